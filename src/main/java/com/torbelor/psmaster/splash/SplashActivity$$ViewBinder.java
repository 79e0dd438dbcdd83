/*
 * Binds SplashActivity's ad_container view to its frameLayout field. bind fails if the layout
 * lacks that id or the view is not of the field's type, and unbind sets the field back to null.
 */
package com.torbelor.psmaster.splash;

import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class SplashActivity$$ViewBinder<T extends com.torbelor.psmaster.splash.SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ad_container, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.ad_container, "field 'frameLayout'");
  }

  @Override public void unbind(T target) {
    target.frameLayout = null;
  }
}
