package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbelor.psmaster.doutu.AnimateTextPreviewViewModel;

/**
 * Binding for the animated text picker layout. Its views are fixed at construction, while the view
 * model is set later through setViewModel and may be null.
 */
public abstract class ActivityPickAnimateTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView menuButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView titleLabel;

  /**
   * Written only by setViewModel in the subclass. It is null until one is set.
   */
  @Bindable
  protected AnimateTextPreviewViewModel viewModel;

  protected ActivityPickAnimateTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ImageView menuButton, TextView confirmButton,
      FrameLayout titleContainer, TextView titleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.menuButton = menuButton;
    this.confirmButton = confirmButton;
    this.titleContainer = titleContainer;
    this.titleLabel = titleLabel;
  }

  public abstract void setViewModel(@Nullable AnimateTextPreviewViewModel viewModel);
}
