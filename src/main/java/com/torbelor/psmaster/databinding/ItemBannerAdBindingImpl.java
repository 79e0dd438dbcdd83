/*
 * Binding for the banner ad item layout, whose only mapped view is the root FrameLayout. It stores
 * a TemplateCenterBannerAdViewModel passed through setVariable with id 129 and uses the same
 * locked dirty-mask scheme as the other item bindings. Its executeBindings clears the mask without
 * writing any value to a view.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.psmaster.ads.TemplateCenterBannerAdViewModel;

public class ItemBannerAdBindingImpl extends ItemBannerAdBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts;

  @Nullable
  private static final SparseIntArray viewIds;

  static {
    includedLayouts = null;
    viewIds = null;
  }

  // views
  @NonNull
  private final android.widget.FrameLayout rootFrame;

  public ItemBannerAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 1, includedLayouts, viewIds));
  }

  private ItemBannerAdBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
    );
    // The root frame comes from slot 0 of the one-slot array, and its tag is reset to null.
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 0x2, which makes hasPendingBindings report true until executeBindings runs.
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any variable id other than 129 returns false.
    if (129 == variableId) {
      setViewModel((com.torbelor.psmaster.ads.TemplateCenterBannerAdViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable TemplateCenterBannerAdViewModel ViewModel) {
    this.viewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeViewModel((com.torbelor.psmaster.ads.TemplateCenterBannerAdViewModel) object,
            fieldId);
    }
    return false;
  }

  /**
   * Field id 0 sets bit 0x1; every other id returns false.
   */
  private boolean onChangeViewModel(TemplateCenterBannerAdViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is taken and cleared under the lock, and that is all this pass does.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }

  // dirty flag
  private long dirtyFlags = 0xffffffffffffffffL;
}
