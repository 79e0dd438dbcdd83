/*
 * Abstract binding for the add-local paste item. It exposes the root FrameLayout and holds the
 * bindable AddLocalPasteViewModel that the implementation class observes.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

import com.torbelor.psmaster.smearphoto.AddLocalPasteViewModel;

public abstract class ItemAddLocalPasteImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @Bindable
  protected AddLocalPasteViewModel viewModel;

  /**
   * The subclass passes in the FrameLayout it mapped from slot 0.
   */
  protected ItemAddLocalPasteImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
  }
}
