/*
 * Binds FlashActivity's views and click handlers. Bind looks up each required id, stores the cast
 * views in fields and attaches debouncing listeners that pass clicks on to the activity. Unbind
 * clears the four fields but leaves the listeners on the views.
 */
package com.torbelor.psmaster.flash;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class FlashActivity$$ViewBinder<T extends com.torbelor.psmaster.flash.FlashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The flash view is found under the id target, whose name does not match the field's.
    view = finder.findRequiredView(source, R.id.target, "field 'mFlashView'");
    target.mFlashView = finder.castView(view, R.id.target, "field 'mFlashView'");
    view = finder.findRequiredView(source, R.id.change_text, "field 'mChangeTextIv' and method 'changeText'");
    target.mChangeTextIv = finder.castView(view, R.id.change_text, "field 'mChangeTextIv'");
    // Butter Knife's debouncing listener drops a click that comes too soon after another, so rapid
    // taps reach changeText only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.changeText();
        }
      });
    view = finder.findRequiredView(source, R.id.eye, "field 'mEyeIv' and method 'onEyeClick'");
    target.mEyeIv = finder.castView(view, R.id.eye, "field 'mEyeIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onEyeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnSwitch, "field 'mSwitchIv' and method 'switchClick'");
    target.mSwitchIv = finder.castView(view, R.id.btnSwitch, "field 'mSwitchIv'");
    // switchClick, backClick and saveClick receive the clicked view, while changeText and
    // onEyeClick take no argument.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.switchClick(p0);
        }
      });
    // Back and save are bound only for their clicks and have no fields.
    view = finder.findRequiredView(source, R.id.back, "method 'backClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.save, "method 'saveClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.saveClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.mFlashView = null;
    target.mChangeTextIv = null;
    target.mEyeIv = null;
    target.mSwitchIv = null;
  }
}
