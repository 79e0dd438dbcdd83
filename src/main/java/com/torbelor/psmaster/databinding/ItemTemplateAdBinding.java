/*
 * Base binding whose only state is the AdViewModel variable of DiscoverListFragment, marked
 * @Bindable; the constructor passes the component, root and local field count straight to
 * ViewDataBinding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.main.DiscoverListFragment;

public abstract class ItemTemplateAdBinding extends ViewDataBinding {
  @Bindable
  protected DiscoverListFragment.AdViewModel mAdViewModel;


  protected ItemTemplateAdBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
