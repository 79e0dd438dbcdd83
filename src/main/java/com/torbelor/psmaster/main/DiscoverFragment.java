/*
 * Shows a two-page discover screen: a ViewPager with the recommend list at page 0 and the new list
 * at page 1, plus two tab views that switch pages. An indicator bar slides between the positions
 * of indicator1 and indicator2 as the pages scroll. onViewCreated waits for the first layout, then
 * sizes and places the indicator from indicator1 and stores indicatorOffset, the gap between the
 * two markers. The page listener scales that gap by scroll progress. Tapping the search background
 * opens SearchActivity.
 */
package com.torbelor.psmaster.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.search.SearchActivity;

public class DiscoverFragment extends BaseFragment {
  @Bind(R.id.viewPager) ViewPager viewPager;
  @Bind(R.id.discoverNew) View discoverNew;
  @Bind(R.id.recommend) View recommend;
  @Bind(R.id.indicator) View indicator;
  @Bind(R.id.indicator1) View indicator1;
  @Bind(R.id.indicator2) View indicator2;

  /**
   * Pixel distance between the left edges of indicator1 and indicator2. It stays 0 until the first
   * layout sets it, so any scrolling before then leaves the indicator where it is.
   */
  int indicatorOffset;

  @Override
  protected void initContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    // The layout is attached directly to parent rather than returned as a detached view.
    inflater.inflate(R.layout.fragment_discover, parent, true);
  }

  /**
   * The tab-to-page mapping here must match getItem: recommend is page 0 and discoverNew is page
   * 1.
   */
  @OnClick({R.id.discoverNew, R.id.recommend, R.id.bg_search}) public void onClick(View view) {
    switch (view.getId()) {
      case R.id.recommend:
        viewPager.setCurrentItem(0, true);
        break;
      case R.id.discoverNew:
        viewPager.setCurrentItem(1, true);
        break;
      case R.id.bg_search:
        getActivity().startActivity(new Intent(getContext(), SearchActivity.class));
        break;
    }
  }

  @Override
  public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    indicator.getViewTreeObserver()
        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            // The listener is removed on its first call, so the size, margin and offset are set
            // once and later layouts keep them.
            indicator.getViewTreeObserver().removeOnGlobalLayoutListener(this);

            int[] location = new int[2];
            // These positions are window coordinates, so the root's left edge is subtracted below
            // to get an offset from the root.
            view.getLocationInWindow(location);
            int offsetLeft = location[0];
            indicator1.getLocationInWindow(location);
            int indicator1OffsetLeft = location[0];
            indicator2.getLocationInWindow(location);
            int indicator2OffsetLeft = location[0];

            // For example, markers at window x 40 and 220 give 180 px, the distance the indicator
            // travels from page 0 to page 1.
            indicatorOffset = indicator2OffsetLeft - indicator1OffsetLeft;

            // The cast holds only while indicator's parent is a ConstraintLayout; any other parent
            // throws ClassCastException here.
            ViewGroup.MarginLayoutParams marginLayoutParams =
                (ConstraintLayout.LayoutParams) indicator.getLayoutParams();

            // 根据indicator1的大小设定
            marginLayoutParams.width = indicator1.getWidth();
            marginLayoutParams.height = indicator1.getHeight();

            // With the root at x 0 and indicator1 at 40, the margin is 40, which places the
            // indicator over indicator1 before any translation.
            marginLayoutParams.leftMargin = indicator1OffsetLeft - offsetLeft;

            indicator.setLayoutParams(marginLayoutParams);

            // Applies the current page's shift; for example, page 1 moves the indicator one full
            // offset, over indicator2.
            indicator.setTranslationX(viewPager.getCurrentItem() * indicatorOffset);
          }
        });

    viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
      @Override
      public Fragment getItem(int position) {
        switch (position) {
          case 0:
            return new DiscoverListFragmentBuilder(
                DiscoverTemplateContract.DiscoverTemplateType.RECOMMEND).build();
          case 1:
            return new DiscoverListFragmentBuilder(
                DiscoverTemplateContract.DiscoverTemplateType.NEW).build();
          default:
            throw new IllegalStateException("Invalid position.");
        }
      }

      @Override
      public int getCount() {
        return 2;
      }
    });

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the left page of the pair on screen. At position 0, halfway to page 1
        // (offset 0.5) with a 180 px gap, the indicator moves 0.5 * 180 = 90 px.
        if (position == 0) {
          indicator.setTranslationX(positionOffset * indicatorOffset);
        } else if (position == 1) {
          // With only two pages, position 1 comes with offset 0, so this holds the indicator a
          // full indicatorOffset to the right, over indicator2.
          indicator.setTranslationX((1 - positionOffset) * indicatorOffset);
        }
      }

      @Override
      public void onPageSelected(int position) {
        // This keeps the tab selected states in step with the page, whether the change came from a
        // tap or a swipe.
        if (position == 0) {
          recommend.setSelected(true);
          discoverNew.setSelected(false);
        } else if (position == 1) {
          discoverNew.setSelected(true);
          recommend.setSelected(false);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // ViewPager does not call onPageSelected for the initial page, so page 0's tab is marked
    // selected here.
    recommend.setSelected(true);
  }
}
