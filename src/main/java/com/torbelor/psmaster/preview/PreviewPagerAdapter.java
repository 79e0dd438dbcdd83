/*
 * Supplies one preview fragment per image in the list it shares with the presenter. It keeps the
 * fragments it has built, by position, so that only the selected page plays.
 */
package com.torbelor.psmaster.preview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.torbelor.model.image.Image;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PreviewPagerAdapter extends FragmentStatePagerAdapter {
  private List<Image> images;
  private Map<Integer, PreviewItemFragment> fragments;
  private int currentPosition;

  PreviewPagerAdapter(FragmentManager fm, List<Image> images) {
    super(fm);
    this.fragments = new HashMap<>();
    this.images = images;
  }

  /**
   * Called when the selected page changes.
   */
  public void onPageChanged(int position) {
    // Swiping from page 0 to page 1 pauses fragment 0, loads fragment 1, then records 1 as
    // current.
    if (fragments.containsKey(currentPosition)) {
      // Leave the previous page before the new one loads its video.
      fragments.get(currentPosition).tryLoadData();
    }

    if (fragments.containsKey(position)) {
      fragments.get(position).loadVideoUri();
    }

    currentPosition = position;
  }

  @Override
  public int getCount() {
    return images.size();
  }

  @Override
  public Fragment getItem(int position) {
    PreviewItemFragment fragment = new PreviewItemFragmentBuilder().setImage(images.get(position)).build();
    fragments.put(position, fragment);

    // currentPosition starts at 0, so the fragment built for page 0 starts loading as soon as it
    // is created.
    if (currentPosition == position) {
      fragment.loadVideoUri();
    }

    return fragment;
  }

  // Recreate every page whenever the data set changes.
  @Override public int getItemPosition(Object object) {
    return POSITION_NONE;
  }
}
