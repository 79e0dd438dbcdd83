package com.torbelor.psmaster.doutu;

import android.view.View;

class FightFragment$7 implements FightGroupAdViewModel.IModuleAdMethod {
  /**
   * Must be set before the ad is bound or clicked, or these calls throw.
   */
  NativeAdInfo adInfo;
  
  @Override
  public void onAdClicked(long itemId, View adView) {
    adInfo.getIadItem().handleClick(adView);
  }
  
  @Override
  public void onAdBound(View adView) {
    adInfo.getIadItem().recordImpression(adView);
  }
}
