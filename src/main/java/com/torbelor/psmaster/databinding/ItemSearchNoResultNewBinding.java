/*
 * Base binding for the no-result search row: it exposes the title TextView and the LinearLayout
 * root as public final fields, and holds the NoResultVm variable marked @Bindable that the
 * implementing class reads when it binds.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.psmaster.doutu.NoResultVm;

public abstract class ItemSearchNoResultNewBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;
  @Bindable
  protected NoResultVm mNoResultVm;

  @NonNull
  public final LinearLayout layoutRoot;

  protected ItemSearchNoResultNewBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView titleView
      , LinearLayout layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.layoutRoot = layoutRoot;
  }
}
