package com.torbelor.model.ad;

/**
 * Callbacks for a money package ad: dismissed, hide, show and the ad loaded.
 */
public interface IMoneyPackageListener {

    void onAdLoaded(String title, String adUrl, String icon);

    void onDismissed();

    void hide();

    void show();
}
