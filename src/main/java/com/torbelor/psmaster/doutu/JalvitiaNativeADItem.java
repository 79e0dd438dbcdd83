package com.torbelor.psmaster.doutu;

import android.view.View;

/**
 * The attach and detach callbacks do nothing.
 */
class JalvitiaNativeADItem implements NativeAdInfo.IADItem {
    @Override
    public void onAdAttached(View view) {
        // do nothing
    }

    @Override
    public void onAdDetached(View view) {

    }

    /**
     * An item of the app's own has no ad network to report a showing to.
     */
    @Override
    public void recordImpression(View adView) {
    }

    /**
     * An item of the app's own has no landing page of an ad network to open.
     */
    @Override
    public void handleClick(View adView) {
    }

    @Override
    public void handleIconClick(View adView) {
    }

    /**
     * Pairs a page-view action with a click action for each place the ad can appear.
     */
    enum StatisticFrom {
        BBS("", ""),
        COMMENT("", ""),
        TEMPLATE("", ""),
        RESULT("", "");

        private final String pvAction;
        private final String clickAction;

        StatisticFrom(String pvAction, String clickAction) {

            this.pvAction = pvAction;
            this.clickAction = clickAction;
        }

        public String getClickAction() {
            return clickAction;
        }

        public String getPvAction() {
            return pvAction;
        }
    }
}
