/*
 * Hooks the close view of InpaintHelpActivity's layout to its close method through a debouncing
 * click listener. No field is bound, so unbind is empty.
 */
package com.torbelor.psmaster.smearphoto.inpaint;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class InpaintHelpActivity$$ViewBinder<T extends com.torbelor.psmaster.smearphoto.inpaint.InpaintHelpActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.close();
        }
      });
  }

  /**
   * Empty because bind stores no views in the target.
   */
  @Override public void unbind(T target) {
  }
}
