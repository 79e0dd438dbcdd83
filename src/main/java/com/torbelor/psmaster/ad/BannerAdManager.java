/*
 * Shows one banner ad inside a container the caller supplies, and logs what the ad SDK reports.
 * showBanner tears down any earlier banner and builds a new UnifiedBannerView with this object as
 * its listener. It then puts the view in the container and starts the load. The receive and no-ad
 * callbacks only write to the log, and destroyBanner releases the current view.
 */
package com.torbelor.psmaster.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.orhanobut.logger.Logger;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

public class BannerAdManager extends AbstractBannerADListener implements UnifiedBannerADListener {
    private final Activity activity;
    private UnifiedBannerView bannerView;

    public BannerAdManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * The earlier view is detached and destroyed before the field is replaced, so its SDK
     * resources are released rather than left behind.
     */
    public void showBanner(ViewGroup container) {
        if (bannerView != null) {
            container.removeView(bannerView);
            bannerView.destroy();
        }

        this.bannerView = new UnifiedBannerView(activity, "YOUR_AD_APP_ID",
                "YOUR_BANNER_POS_ID", this);
        bannerView.setRefresh(0);
        // Clearing the container ensures the new banner is its only child, even if other views
        // were added outside this manager.
        container.removeAllViews();
        container.addView(this.bannerView);
        bannerView.loadAD();
    }

    @Override
    public void onADReceiv() {
        Logger.t("模板Banner广告").d("onADReceiv");
    }

    @Override
    public void onADReceive() {
        Logger.t("模板Banner广告").d("onADReceive");
    }

    @Override
    public void onNoAD(AdError e) {
        Logger.t("模板Banner广告").e(e.getErrorMsg());
    }

    public void destroyBanner() {
        if (bannerView != null) {
            Logger.t("模板Banner广告").d("destroy");
            bannerView.destroy();
        }
    }
}
