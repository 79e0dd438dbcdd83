/*
 * Abstract binding for the banner ad item; it holds the bindable TemplateCenterBannerAdViewModel
 * and has no public view fields.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.ads.TemplateCenterBannerAdViewModel;

public abstract class ItemBannerAdBinding extends ViewDataBinding {

  @Bindable
  protected TemplateCenterBannerAdViewModel viewModel;

  /**
   * Views are left to the subclass.
   */
  protected ItemBannerAdBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
