/*
 * Declares five final view fields and a bindable AnimateTextPreviewViewModel for a layout. The
 * subclass passes the views into the constructor once and implements setViewModel to store and
 * observe the model.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbelor.psmaster.doutu.AnimateTextPreviewViewModel;

public abstract class ActivityPickAnimateTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView menu;

  @NonNull
  public final TextView btnMake;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final TextView txtTitle;

  /**
   * Protected so that the subclass can assign the model in setViewModel and read it during its
   * binding pass.
   */
  @Bindable
  protected AnimateTextPreviewViewModel viewModel;

  protected ActivityPickAnimateTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, ImageView menu, TextView btnMake,
      FrameLayout titleContainer, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.menu = menu;
    this.btnMake = btnMake;
    this.titleContainer = titleContainer;
    this.txtTitle = txtTitle;
  }

  public abstract void setViewModel(@Nullable AnimateTextPreviewViewModel viewModel);
}
