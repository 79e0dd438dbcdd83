package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.esafirm.imagepicker.features.TakePhotoActivity;

/**
 * Binding for the camera screen layout. It holds six views fixed at construction and a
 * TakePhotoActivity.ViewModel supplied later.
 */
public abstract class ActivityTakePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final FrameLayout controlsContainer;

  @Bindable
  protected TakePhotoActivity.ViewModel viewModel;

  protected ActivityTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraButton, ImageView galleryButton, ImageView switchCameraButton,
      ImageView closeButton, FrameLayout previewContainer, FrameLayout controlsContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.switchCameraButton = switchCameraButton;
    this.closeButton = closeButton;
    this.previewContainer = previewContainer;
    this.controlsContainer = controlsContainer;
  }

  public abstract void setViewModel(
      @Nullable TakePhotoActivity.ViewModel viewModel);
}
