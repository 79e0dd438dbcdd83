// Stand-in for the GDT ad SDK's com.qq.e.ads.banner2.UnifiedBannerView (not served). Plain
// stand-in: an empty view that loads no ad; loadAD tells the listener "no ad".
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    /** Code of the only error the stand-in reports. */
    private static final int NO_AD = 404;

    private final UnifiedBannerADListener listener;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String appId, String posId,
            UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    /** Seconds between refreshes (0 = never); the stand-in never refreshes anyway. */
    public void setRefresh(int seconds) {
    }

    /** Requests nothing: the listener hears at once that there is no ad (unless destroyed). */
    public void loadAD() {
        if (!destroyed && listener != null) {
            listener.onNoAD(new AdError(NO_AD, "no ad: ads are switched off in this build"));
        }
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
