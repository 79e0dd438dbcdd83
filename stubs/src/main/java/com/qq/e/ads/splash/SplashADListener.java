// Stand-in for the GDT ad SDK's com.qq.e.ads.splash.SplashADListener (not served). Plain
// stand-in: the splash callbacks the app implements; no splash ad is ever shown.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);

    void onADExposure();
}
