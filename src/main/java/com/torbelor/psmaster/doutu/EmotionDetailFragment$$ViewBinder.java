/*
 * Binds the required container view into mContainer, failing at bind time if the layout lacks it,
 * and nulls that field again on unbind.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class EmotionDetailFragment$$ViewBinder<T extends EmotionDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mContainer = null;
  }
}
