/*
 * Abstract base for the icon item binding, holding the bindable ImageToolbar.IconItem that the
 * concrete subclass reads and observes.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.smearphoto.ImageToolbar;

public abstract class ItemIconBinding extends ViewDataBinding {
  @Bindable
  protected ImageToolbar.IconItem mIconItem;

  protected ItemIconBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
