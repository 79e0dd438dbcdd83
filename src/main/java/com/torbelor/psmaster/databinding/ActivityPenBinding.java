package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the pen screen's view references and its view model. A subclass supplies the binding
 * logic.
 */
public abstract class ActivityPenBinding extends android.databinding.ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView undoImage;
  @NonNull
  public final android.widget.ImageView redoImage;
  @NonNull
  public final com.torbelor.psmaster.view.ColorBar colorBar;
  @NonNull
  public final android.widget.LinearLayout toolContainer;
  @NonNull
  public final android.widget.ImageView eraseImage;
  @NonNull
  public final android.widget.ImageView penImage;
  @NonNull
  public final com.torbelor.psmaster.view.PenCoverImageView penCoverImage;
  @NonNull
  public final android.widget.FrameLayout penCoverContainer;
  @NonNull
  public final com.torbelor.psmaster.view.ZoomableFrameLayout zoomContainer;
  @NonNull
  public final android.widget.ImageView penPreviewImage;
  // variables
  @Bindable
  protected com.torbelor.psmaster.smearphoto.PenActivity.ViewModel mViewModel;

  /**
   * localFieldCount is passed to the base class and sets how many observable objects the subclass
   * can register.
   */
  protected ActivityPenBinding(Object bindingComponent, View root, int localFieldCount
    , android.widget.ImageView undoImage
    , android.widget.ImageView redoImage
    , com.torbelor.psmaster.view.ColorBar colorBar
    , android.widget.LinearLayout toolContainer
    , android.widget.ImageView eraseImage
    , android.widget.ImageView penImage
    , com.torbelor.psmaster.view.PenCoverImageView penCoverImage
    , android.widget.FrameLayout penCoverContainer
    , com.torbelor.psmaster.view.ZoomableFrameLayout zoomContainer
    , android.widget.ImageView penPreviewImage
  ) {
    // The base class must be set up before the view fields are assigned.
    super(bindingComponent, root, localFieldCount);
    this.undoImage = undoImage;
    this.redoImage = redoImage;
    this.colorBar = colorBar;
    this.toolContainer = toolContainer;
    this.eraseImage = eraseImage;
    this.penImage = penImage;
    this.penCoverImage = penCoverImage;
    this.penCoverContainer = penCoverContainer;
    this.zoomContainer = zoomContainer;
    this.penPreviewImage = penPreviewImage;
  }
  /**
   * Implementations store the model in mViewModel and schedule a rebind. Null is accepted.
   */
  public abstract void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.PenActivity.ViewModel viewModel);
}
