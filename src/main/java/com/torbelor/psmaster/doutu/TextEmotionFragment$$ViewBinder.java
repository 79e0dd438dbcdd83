/*
 * Connects TextEmotionFragment's annotated fields to views in its layout and routes clicks to its
 * handlers. bind() looks up each required view by id, casts it and stores it on the target. For
 * the four clickable views it attaches a debouncing listener: the image container calls
 * onBgClick(), and the color, align and hot-line labels all call click(v), which tells them apart
 * by id. unbind() clears the same five fields.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class TextEmotionFragment$$ViewBinder<T extends TextEmotionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every id listed here must exist.
    view = (View) finder.findRequiredView(source, R.id.img_container, "field 'mImageContainer' and method 'onBgClick'");
    target.mImageContainer = finder.castView(view, R.id.img_container, "field 'mImageContainer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBgClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.color, "field 'colorTv' and method 'click'");
    target.colorTv = finder.castView(view, R.id.color, "field 'colorTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.align, "field 'alignTv' and method 'click'");
    target.alignTv = finder.castView(view, R.id.align, "field 'alignTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.hot_line, "field 'hotLineTv' and method 'click'");
    target.hotLineTv = finder.castView(view, R.id.hot_line, "field 'hotLineTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.click(v);
      }
    });
    // tabContainer is bound without a listener, because no click handler is declared for it.
    view = (View) finder.findRequiredView(source, R.id.tab_container, "field 'tabContainer'");
    target.tabContainer = finder.castView(view, R.id.tab_container, "field 'tabContainer'");
  }

  /**
   * Nulling the fields stops the target from holding views after they are released.
   */
  @Override
  public void unbind(T target) {
    target.mImageContainer = null;
    target.colorTv = null;
    target.alignTv = null;
    target.hotLineTv = null;
    target.tabContainer = null;
  }
}
