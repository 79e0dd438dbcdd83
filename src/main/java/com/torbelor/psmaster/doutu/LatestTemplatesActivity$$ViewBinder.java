/*
 * Wires LatestTemplatesActivity's views. bind finds the title text view, failing if it is absent,
 * and makes the back view call back() through a debouncing listener that ignores rapid repeat
 * taps. unbind clears the title field.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class LatestTemplatesActivity$$ViewBinder<T extends com.torbelor.psmaster.doutu.LatestTemplatesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the title field is cleared; the back view keeps its listener.
    target.titleTv = null;
  }
}
