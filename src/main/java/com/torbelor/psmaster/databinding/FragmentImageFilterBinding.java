/*
 * Declares the public view fields and the view model slot for the image filter layout, plus static
 * inflate entry points; a subclass supplies setViewModel and the binding logic. The three-argument
 * inflate passes the default binding component to the four-argument form. That form inflates
 * R.layout.fragment_image_filter through ViewDataBinding.inflateInternal and casts the result to
 * this type.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.ImageFilterFragment;

public abstract class FragmentImageFilterBinding extends ViewDataBinding {
  @Bindable
  protected ImageFilterFragment.ViewModel mViewModel;

  @NonNull
  public final FrameLayout threeDOption;

  @NonNull
  public final ImageView btnApply;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout greenMultiplyOption;

  @NonNull
  public final FrameLayout originOption;

  @NonNull
  public final FrameLayout timeFliesOption;

  @NonNull
  public final ImageView preview;

  /**
   * Views are taken by position: the four option fields share the FrameLayout type, and btnApply,
   * btnClose and preview all share ImageView, so a call with misordered arguments still compiles.
   */
  protected FragmentImageFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout threeDOption, ImageView btnApply, ImageView btnClose,
      FrameLayout greenMultiplyOption, FrameLayout originOption, FrameLayout timeFliesOption,
      ImageView preview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.threeDOption = threeDOption;
    this.btnApply = btnApply;
    this.btnClose = btnClose;
    this.greenMultiplyOption = greenMultiplyOption;
    this.originOption = originOption;
    this.timeFliesOption = timeFliesOption;
    this.preview = preview;
  }

  /**
   * The subclass decides how the model drives these views and when the rebind runs.
   */
  public abstract void setViewModel(@Nullable ImageFilterFragment.ViewModel viewModel);

  @NonNull
  public static FragmentImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentImageFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    // The cast holds only when the inflated layout binds to this type; otherwise it throws
    // ClassCastException.
    return (FragmentImageFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_filter, parent, attachToParent, _bindingComponent);
  }
}
