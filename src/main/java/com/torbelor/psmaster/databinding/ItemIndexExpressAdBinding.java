/*
 * Abstract base for the express-ad item binding. It exposes the RoundCornerFrameLayout that holds
 * the ad as the public root field and keeps the bindable ExpressAdViewModel that the concrete
 * subclass reads.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.torbelor.psmaster.main.DiscoverListFragment;
import com.torbelor.psmaster.view.RoundCornerFrameLayout;

public abstract class ItemIndexExpressAdBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerFrameLayout root;

  @Bindable
  protected DiscoverListFragment.ExpressAdViewModel mExpressAdViewModel;

  protected ItemIndexExpressAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerFrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass passes the view found at binding index 1 here, not the layout root.
    this.root = root;
  }
}
