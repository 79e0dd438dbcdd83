package com.torbelor.psmaster.doutu;

import android.view.View;

/**
 * This holds one native ad's display fields and its attach callbacks. No setters appear here; the
 * fields are only read through getters.
 */
public class NativeAdInfo {
  private IADItem iadItem;

  public IADItem getIadItem() {
    return iadItem;
  }

  private AdItem adItem;

  public AdItem getAdItem() {
    return adItem;
  }

  private String subtitle;

  public String getSubtitle() {
    return subtitle;
  }

  private String imageUrl;

  public String getImageUrl() {
    return imageUrl;
  }

  private String actionText;

  public String getActionText() {
    return actionText;
  }

  private String title;

  public String getTitle() {
    return title;
  }

  /**
   * Called when the ad's view is attached to or detached from the screen, shown, or tapped on its
   * body or its icon.
   */
  public static interface IADItem {
    void onAdAttached(View adView);

    void onAdDetached(View adView);

    void recordImpression(View adView);

    void handleClick(View adView);

    void handleIconClick(View adView);
  }
}
