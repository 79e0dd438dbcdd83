// Stand-in for the GDT ad SDK's com.qq.e.ads.banner.AbstractBannerADListener (not served).
// Plain stand-in: a banner listener base whose optional callbacks do nothing; a subclass gives
// onNoAD and onADReceiv.
package com.qq.e.ads.banner;

import com.qq.e.comm.util.AdError;

public abstract class AbstractBannerADListener {
    public abstract void onNoAD(AdError adError);

    public abstract void onADReceiv();

    public void onADExposure() {
    }

    public void onADClosed() {
    }

    public void onADClicked() {
    }

    public void onADLeftApplication() {
    }

    public void onADOpenOverlay() {
    }

    public void onADCloseOverlay() {
    }
}
