// Stand-in for the GDT ad SDK's com.qq.e.ads.banner2.UnifiedBannerADListener (not served).
// Plain stand-in: the callbacks the app's banner listeners implement; the stand-in banner only
// ever calls onNoAD.
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError adError);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();

    void onADOpenOverlay();

    void onADCloseOverlay();
}
