package com.torbelor.model.ad;

/**
 * Callbacks for a money package ad: open, show and destroy.
 */
public interface IMoneyPackageListener {

    void openAd();

    void destroy();

    void show();
}
