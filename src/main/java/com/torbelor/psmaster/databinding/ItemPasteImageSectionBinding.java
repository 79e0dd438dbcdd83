/*
 * Abstract base for the paste-section binding. It holds the bindable SectionViewModel and exposes
 * no views, so the subclass keeps all of them privately.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.smearphoto.PasteSectionView;

public abstract class ItemPasteImageSectionBinding extends ViewDataBinding {

  // variables
  @Bindable
  protected PasteSectionView.SectionViewModel viewModel;

  protected ItemPasteImageSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
