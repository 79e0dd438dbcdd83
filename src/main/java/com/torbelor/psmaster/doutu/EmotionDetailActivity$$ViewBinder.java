/*
 * Wires EmotionDetailActivity's views and click handlers. bind looks up each view id in the given
 * source, stores the views the activity keeps as fields, and attaches listeners that call the
 * activity's handler methods. Every lookup is required, so a layout missing any of these ids fails
 * at bind time rather than later. unbind clears only the stored fields; the listeners, which hold
 * the target, stay on their views.
 */
package com.torbelor.psmaster.doutu;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class EmotionDetailActivity$$ViewBinder<T extends EmotionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error; castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.icon_star, "field 'mStarIcon'");
    target.mStarIcon = finder.castView(view, R.id.icon_star, "field 'mStarIcon'");
    view = finder.findRequiredView(source, R.id.txt_star, "field 'mStarText'");
    target.mStarText = finder.castView(view, R.id.txt_star, "field 'mStarText'");
    view = finder.findRequiredView(source, R.id.btn_star, "field 'mBtnStar'");
    // mBtnStar, originContainer and mBtnSimilar are plain View fields, so the found view is
    // assigned without a cast.
    target.mBtnStar = view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // This view is both a field and a click target, so one lookup serves both and its description
    // names each.
    view = finder.findRequiredView(source, R.id.user_name, "field 'userNameTv' and method 'toUserHomePage'");
    target.userNameTv = finder.castView(view, R.id.user_name, "field 'userNameTv'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click's posted reset
    // has run, so very quick repeats call the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUserHomePage();
      }
    });
    view = finder.findRequiredView(source, R.id.origin_type, "field 'originType'");
    target.originType = finder.castView(view, R.id.origin_type, "field 'originType'");
    view = finder.findRequiredView(source, R.id.origin_name, "field 'originName' and method 'toOriginPage'");
    target.originName = finder.castView(view, R.id.origin_name, "field 'originName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toOriginPage();
      }
    });
    view = finder.findRequiredView(source, R.id.origin_container, "field 'originContainer'");
    target.originContainer = view;
    view = finder.findRequiredView(source, R.id.btn_similar, "field 'mBtnSimilar' and method 'toSimilarPage'");
    target.mBtnSimilar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSimilarPage();
      }
    });
    view = finder.findRequiredView(source, R.id.big_show_with, "field 'withTv'");
    target.withTv = finder.castView(view, R.id.big_show_with, "field 'withTv'");
    // From here on the views are only click targets: no field is assigned, so unbind has nothing
    // of theirs to clear.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "method 'send'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.send();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_download, "method 'download'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.download();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_edit, "method 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.edit();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_report, "method 'report'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.report();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete, "method 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.delete();
      }
    });
  }

  /**
   * Nulls the same ten fields that bind assigned, so the activity stops referencing its views;
   * listeners set in bind are not removed.
   */
  @Override
  public void unbind(T target) {
    target.mStarIcon = null;
    target.mStarText = null;
    target.mBtnStar = null;
    target.mViewPager = null;
    target.userNameTv = null;
    target.originType = null;
    target.originName = null;
    target.originContainer = null;
    target.mBtnSimilar = null;
    target.withTv = null;
  }
}
