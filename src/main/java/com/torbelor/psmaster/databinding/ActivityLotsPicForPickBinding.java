/*
 * Holds seven views and a LotsPicForPickActivityViewModel reference for a data-bound layout. A
 * subclass passes the views into the constructor and implements setViewModel.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.doutu.LotsPicForPickActivityViewModel;

public abstract class ActivityLotsPicForPickBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView imageView;
  @NonNull
  public final android.widget.TextView textView;
  @NonNull
  public final android.widget.EditText editText;
  @NonNull
  public final android.widget.LinearLayout linearLayout;
  @NonNull
  public final android.widget.RelativeLayout relativeLayout;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final android.widget.FrameLayout frameLayout;
  // variables
  @Bindable
  protected LotsPicForPickActivityViewModel mViewModel;

  /**
   * The views arrive already resolved and are stored once in final fields. _localFieldCount goes
   * to ViewDataBinding as the number of observed objects.
   */
  protected ActivityLotsPicForPickBinding(Object _bindingComponent, View _root, int _localFieldCount
    , android.widget.ImageView imageView
    , android.widget.TextView textView
    , android.widget.EditText editText
    , android.widget.LinearLayout linearLayout
    , android.widget.RelativeLayout relativeLayout
    , android.widget.ProgressBar progressBar
    , android.widget.FrameLayout frameLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
    this.editText = editText;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.progressBar = progressBar;
    this.frameLayout = frameLayout;
  }
  /**
   * The only public way to assign the model; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable LotsPicForPickActivityViewModel viewModel);

}
