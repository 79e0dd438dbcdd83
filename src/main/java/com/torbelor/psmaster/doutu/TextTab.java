/*
 * Fragment that splits an array of animate-text choices into pages of six, shows them in a
 * ViewPager with a page indicator, and keeps one choice selected. setEnums, setCallback and
 * setInitialId must be called before the view is created, because onViewCreated builds the pages
 * and immediately selects the initial id, which calls the callback. Page view models report picks
 * through onAnimateTextSelected. That method notifies the callback, marks the choice on every page
 * and jumps to the page holding it.
 */
package com.torbelor.psmaster.doutu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.PageAnimateTextEnumBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextTab extends UmengBaseFragment
    implements AnimateTextPageViewModel.OnAnimateTextChangeListener {
  private AnimateTextEnum[] enums;
  private int initialId;

  @Bind(R.id.view_pager) ViewPager viewPager;
  @Bind(R.id.indicator) KeyboardIndicator indicator;
  private List<AnimateTextPageViewModel> pageModels = new ArrayList<>();
  private Map<AnimateTextEnum, Integer> pageIndexes = new HashMap<>();
  private AnimateTextEnum current = AnimateTextEnum.EMPTY;
  private Callback callback;

  /**
   * Besides returning the slice, records the page of each enum for later jumps. For example, with
   * 14 enums page 2 copies indexes 12 and 13.
   */
  private AnimateTextEnum[] sliceEnums(int page) {
    final int pageSize = 6;
    int from = page * pageSize;
    int to = Math.min(from + pageSize, enums.length);
    AnimateTextEnum[] result = new AnimateTextEnum[to - from];
    System.arraycopy(enums, from, result, 0, to - from);

    for (AnimateTextEnum e : result) {
      pageIndexes.put(e, page);
    }

    return result;
  }

  private int getPageCount() {
    // Ceiling division by the page size: 14 enums give 3 pages, and 12 give exactly 2.
    return enums.length  / 6 + (enums.length % 6 == 0 ? 0 : 1);
  }

  public void applyAnimateText(AnimateTextEnum animateText) {
    for (AnimateTextPageViewModel pageViewModel : pageModels) {
      pageViewModel.setSelected(animateText);
    }
  }

  public void setInitialId(int initialId) {
    this.initialId = initialId;
  }

  public AnimateTextEnum getCurrent() {
    return current;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    int pageCount = getPageCount();

    // Clearing keeps a recreated view from stacking duplicate pages. pageIndexes entries are
    // simply overwritten.
    pageModels.clear();

    for (int i = 0; i < pageCount; ++i) {
      pageModels.add(new AnimateTextPageViewModel(sliceEnums(i), this));
    }

    indicator.setPageCount(pageCount);
    viewPager.setAdapter(adapter);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Passes the fractional scroll offset so the indicator moves with the swipe, not only on
        // page change.
        indicator.updatePosition(position, positionOffset);
      }

      @Override
      public void onPageSelected(int position) {
        indicator.setPosition(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    // The initial choice must be among the enums, since its page is looked up in pageIndexes.
    onAnimateTextSelected(AnimateTextEnum.parseId(initialId));
  }

  @Override
  protected void initContent(LayoutInflater inflater, ViewGroup vg, Bundle saved) {
    inflater.inflate(R.layout.fragment_animate_text, vg);
  }

  public void setEnums(AnimateTextEnum[] enums) {
    this.enums = enums;
  }

  @Override
  public void onAnimateTextSelected(AnimateTextEnum animateText) {
    // The callback is notified before current changes.
    callback.onSelected(animateText);
    current = animateText;

    applyAnimateText(current);
    viewPager.setCurrentItem(pageIndexes.get(current));
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public interface Callback {
    void onSelected(AnimateTextEnum animateTextEnum);
  }

  /**
   * Each page is inflated and attached to the container, and its root view serves as the page key.
   * isViewFromObject matches by identity, and destroyItem removes that same view.
   */
  private PagerAdapter adapter = new PagerAdapter() {
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public int getCount() {
      return pageModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
      PageAnimateTextEnumBinding binding = DataBindingUtil.inflate(
          LayoutInflater.from(getActivity()),
          R.layout.page_animate_text_enum,
          container,
          true
      );
      binding.setViewModel(pageModels.get(position));

      return binding.getRoot();
    }
  };
}
