/*
 * Binds the previous and finish buttons of an EditFaceStepTwoFragment to clickPrevious and
 * clickFinish through debouncing click listeners, so rapid repeat taps are dropped. No view fields
 * are bound, so unbind has nothing to clear.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class EditFaceStepTwoFragment$$ViewBinder<T extends EditFaceStepTwoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view makes findRequiredView fail, with this description naming the method.
    view = finder.findRequiredView(source, R.id.previous, "method 'clickPrevious'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPrevious();
      }
    });
    view = finder.findRequiredView(source, R.id.finish, "method 'clickFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFinish();
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
