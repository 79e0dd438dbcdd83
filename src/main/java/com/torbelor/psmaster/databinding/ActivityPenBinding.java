/*
 * Base type for the pen screen's binding: it holds final references to ten views of that layout
 * and the bound PenActivity.ViewModel, and leaves setViewModel to a subclass.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityPenBinding extends android.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView cursorColorImage;
  @NonNull
  public final android.widget.ImageView btnUndo;
  @NonNull
  public final com.torbelor.psmaster.view.ColorBar colorBar;
  @NonNull
  public final android.widget.LinearLayout cursorContainer;
  @NonNull
  public final android.widget.ImageView btnRedo;
  @NonNull
  public final android.widget.ImageView imagePreview;
  @NonNull
  public final com.torbelor.psmaster.view.PenCoverImageView penCover;
  @NonNull
  public final android.widget.FrameLayout penCoverContainer;
  @NonNull
  public final com.torbelor.psmaster.view.ZoomableFrameLayout previewContainer;
  @NonNull
  public final android.widget.ImageView penPreviewImage;
  // variables
  @Bindable
  protected com.torbelor.psmaster.smearphoto.PenActivity.ViewModel mViewModel;

  /**
   * A subclass passes views it has already found in the layout, in this parameter order.
   * localFieldCount is passed unchanged to ViewDataBinding.
   */
  protected ActivityPenBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.ImageView cursorColorImage
    , android.widget.ImageView btnUndo
    , com.torbelor.psmaster.view.ColorBar colorBar
    , android.widget.LinearLayout cursorContainer
    , android.widget.ImageView btnRedo
    , android.widget.ImageView imagePreview
    , com.torbelor.psmaster.view.PenCoverImageView penCover
    , android.widget.FrameLayout penCoverContainer
    , com.torbelor.psmaster.view.ZoomableFrameLayout previewContainer
    , android.widget.ImageView penPreviewImage
  ) {
    // The superclass must be set up before the view fields are assigned.
    super(bindingComponent, root, localFieldCount);
    this.cursorColorImage = cursorColorImage;
    this.btnUndo = btnUndo;
    this.colorBar = colorBar;
    this.cursorContainer = cursorContainer;
    this.btnRedo = btnRedo;
    this.imagePreview = imagePreview;
    this.penCover = penCover;
    this.penCoverContainer = penCoverContainer;
    this.previewContainer = previewContainer;
    this.penPreviewImage = penPreviewImage;
  }
  public abstract void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.PenActivity.ViewModel viewModel);
}
