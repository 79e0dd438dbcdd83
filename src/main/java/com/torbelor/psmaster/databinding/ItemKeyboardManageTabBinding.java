/*
 * Abstract base for the keyboard-manage tab item binding. It exposes the tab's ImageView as the
 * public tabIcon field and holds the bindable KeyboardManageTabViewModel for a concrete subclass
 * to read.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.torbelor.psmaster.doutu.KeyboardManageTabViewModel;

public abstract class ItemKeyboardManageTabBinding extends ViewDataBinding {
  @NonNull
  public final ImageView tabIcon;

  @Bindable
  protected KeyboardManageTabViewModel mViewModel;

  protected ItemKeyboardManageTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView tabIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIcon = tabIcon;
  }
}
