/*
 * Connects a CombResultFragment to its inflated views. bind looks up each required id in source,
 * casts three of the views into the fragment's preview, ad-frame and saved-to label fields, and
 * gives seven buttons click listeners that call the fragment's matching methods. unbind later
 * clears those three fields.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

/**
 * The fragment's fields and handler methods have no access modifier. This binder can only reach
 * them because it is in the same package as CombResultFragment.
 */
public class CombResultFragment$$ViewBinder<T extends CombResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels this view in the error raised when a required view is
    // missing. Each id bound here must exist in whichever layout the fragment inflates.
    view = (View) finder.findRequiredView(source, R.id.image_preview, "field 'pic'");
    target.pic = (SimpleDraweeView) finder.castView(view, R.id.image_preview, "field 'pic'");
    view = (View) finder.findRequiredView(source, R.id.ad_frame, "field 'adFrame'");
    target.adFrame = (FrameLayout) finder.castView(view, R.id.ad_frame, "field 'adFrame'");
    view = (View) finder.findRequiredView(source, R.id.save_to_tv, "field 'saveToTv'");
    target.saveToTv = (TextView) finder.castView(view, R.id.save_to_tv, "field 'saveToTv'");
    view = (View) finder.findRequiredView(source, R.id.btnReward, "method 'reward'");
    // DebouncingOnClickListener drops a click that comes in right after another, so a fast double
    // tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.reward();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_finish, "method 'home'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.home();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.share_to_qq, "method 'qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.qq();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.share_to_qzone, "method 'qZone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.qZone();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.share_to_wechat, "method 'weChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.weChat();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.share_to_moments, "method 'moments'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.moments();
      }
    });
  }

  /**
   * Only the view fields are cleared. The click listeners keep their reference to target for as
   * long as the views themselves exist.
   */
  @Override public void unbind(T target) {
    target.pic = null;
    target.adFrame = null;
    target.saveToTv = null;
  }
}
