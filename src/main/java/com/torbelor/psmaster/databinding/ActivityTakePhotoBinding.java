/*
 * Declares six view fields and a bindable TakePhotoActivity.ViewModel for a layout. A subclass
 * finds the views, passes them to the constructor, and implements setViewModel to store and
 * observe the model. The view fields are final and set once, while the model can be replaced at
 * any time through setViewModel.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.esafirm.imagepicker.features.TakePhotoActivity;

public abstract class ActivityTakePhotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView switchCameraButton;

  @NonNull
  public final ImageView retakeButton;

  @NonNull
  public final ImageView flashButton;

  @NonNull
  public final ImageView captureButton;

  @NonNull
  public final FrameLayout previewContainer;

  @NonNull
  public final FrameLayout topPart;

  /**
   * Protected so that an implementing subclass can assign it in setViewModel and read it in its
   * binding pass.
   */
  @Bindable
  protected TakePhotoActivity.ViewModel viewModel;

  protected ActivityTakePhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView switchCameraButton, ImageView retakeButton, ImageView flashButton,
      ImageView captureButton, FrameLayout previewContainer, FrameLayout topPart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchCameraButton = switchCameraButton;
    this.retakeButton = retakeButton;
    this.flashButton = flashButton;
    this.captureButton = captureButton;
    this.previewContainer = previewContainer;
    this.topPart = topPart;
  }

  public abstract void setViewModel(
      @Nullable TakePhotoActivity.ViewModel viewModel);
}
