package com.torbelor.psmaster.preview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * A ViewPager that asks ImageViewTouch children whether they can still scroll horizontally before
 * it claims a swipe for paging.
 */
public class PreviewViewPager extends ViewPager {
  public PreviewViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Lets an {@link ImageViewTouch} child scroll before the pager does.
   */
  @Override
  protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
    if (v instanceof ImageViewTouch) {
      // A true result keeps the drag with the image view; otherwise the normal child scroll check
      // decides.
      return ((ImageViewTouch) v).canScroll(dx) || super.canScroll(v, checkV, dx, x, y);
    }

    return super.canScroll(v, checkV, dx, x, y);
  }
}
