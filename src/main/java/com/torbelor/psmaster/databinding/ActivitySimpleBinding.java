package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding with three views and no variables. Everything is taken from the layout at construction
 * and stays fixed.
 */
public abstract class ActivitySimpleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView titleText;

  protected ActivitySimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, FrameLayout contentContainer, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
  }
}
