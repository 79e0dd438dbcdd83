/*
 * Base binding for the search-number row: it holds the SearchNumberViewModel variable marked
 * @Bindable and passes the root and local field count to ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.doutu.SearchNumberViewModel;

public abstract class ItemSearchNumberBinding extends ViewDataBinding {
  @Bindable
  protected SearchNumberViewModel mSearchNumberViewModel;


  protected ItemSearchNumberBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
