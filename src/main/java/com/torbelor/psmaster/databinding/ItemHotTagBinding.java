/*
 * Abstract base for the hot-tag item binding, holding the bindable SearchFragment.TagVm that the
 * concrete subclass reads and observes.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.search.SearchFragment;

public abstract class ItemHotTagBinding extends ViewDataBinding {
  @Bindable
  protected SearchFragment.TagVm mTagVm;

  protected ItemHotTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
