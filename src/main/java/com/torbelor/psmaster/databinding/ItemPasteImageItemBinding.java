/*
 * Abstract base for the paste-image item binding. It exposes the root FrameLayout and holds the
 * bindable PasteItemViewModel, which the generated subclass reads when binding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.torbelor.psmaster.smearphoto.PasteItemViewModel;

/**
 * @see PasteItemViewModel
 */
public abstract class ItemPasteImageItemBinding extends ViewDataBinding {

  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;
  // variables
  @Bindable
  protected PasteItemViewModel viewModel;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass will register.
   */
  protected ItemPasteImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.FrameLayout rootLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
