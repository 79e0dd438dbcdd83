package com.torbelor.model.ad;

/**
 * Callbacks for a money package ad: dismissed, hidden (onLoaded) and show.
 */
public interface IMoneyPackageListener {

    void onDismissed();

    void onLoaded();

    void show();
}
