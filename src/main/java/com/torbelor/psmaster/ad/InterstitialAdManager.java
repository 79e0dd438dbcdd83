/*
 * An injectable manager built through its no-argument constructor, whose prepare and release calls
 * have no effect.
 */
package com.torbelor.psmaster.ad;

import android.app.Activity;

import javax.inject.Inject;

public class InterstitialAdManager {
    @Inject
    public InterstitialAdManager() {

    }

    public void prepare(Activity activity) {
    }

    public void release() {

    }
}
