/*
 * Abstract base for the input-content recommendation item binding, holding the bindable
 * InputContentRecommendItemViewModel that the concrete subclass displays.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.doutu.InputContentRecommendItemViewModel;

public abstract class ItemInputContentRecommendBinding extends ViewDataBinding {
  @Bindable
  protected InputContentRecommendItemViewModel mViewModel;

  protected ItemInputContentRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
