/*
 * Base binding for the no-more search row: it holds the NoMoreVm variable marked @Bindable and
 * passes the root and local field count to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ItemSearchNoMoreBinding extends ViewDataBinding {
  @Bindable
  protected com.torbelor.psmaster.search.SearchFragment.NoMoreVm mNoMoreVm;


  protected ItemSearchNoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
