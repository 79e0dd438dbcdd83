/*
 * Base binding for a hot-text item: it exposes its single TextView as a public final field and
 * holds the HotTextViewModel variable marked @Bindable for the implementing class to read when
 * binding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.torbelor.psmaster.smearphoto.HotTextViewModel;

public abstract class ItemSmearHotTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;
  @Bindable
  protected HotTextViewModel mHotTextViewModel;


  protected ItemSmearHotTextBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
