package com.torbelor.psmaster.doutu;

import android.view.View;

/**
 * Lets the ad item handle its own click. adInfo must be set first.
 */
class CombResultFragment$25 implements View.OnClickListener {
    NativeAdInfo adInfo;

    @Override
    public void onClick(View view) {
        adInfo.getIadItem().handleClick(view);
    }
}
