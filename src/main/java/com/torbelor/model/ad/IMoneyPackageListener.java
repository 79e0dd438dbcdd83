package com.torbelor.model.ad;

/**
 * Callbacks for a money package ad: dismissed, hidden (onLoaded), show and the ad loaded.
 */
public interface IMoneyPackageListener {

    void onAdLoaded(String title, String adUrl, String icon);

    void onDismissed();

    void onLoaded();

    void show();
}
