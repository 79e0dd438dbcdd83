/*
 * Abstract base for the hot-text item binding, holding the bindable HotTextViewModel that the
 * concrete subclass displays and observes.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.hottext.HotTextViewModel;

public abstract class ItemHotTextBinding extends ViewDataBinding {
  @Bindable
  protected HotTextViewModel mViewModel;

  protected ItemHotTextBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
