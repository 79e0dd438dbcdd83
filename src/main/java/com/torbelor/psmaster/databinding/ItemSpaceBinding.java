/*
 * Base binding for a spacer item: it holds the SpaceItem variable marked @Bindable and passes the
 * root and local field count to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.view.SpaceItem;

public abstract class ItemSpaceBinding extends ViewDataBinding {
  @Bindable
  protected SpaceItem mSpaceItem;


  protected ItemSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
