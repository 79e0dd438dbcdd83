/*
 * Declares the view references and three view model slots for the local face history layout: a
 * delete container frame, a cancel image button, delete and edit text buttons, and a recycler
 * view. A concrete subclass implements one setter per view model and decides how each model drives
 * these views. The static inflate methods build an instance from
 * R.layout.fragment_local_face_history, and the three-argument form passes the default binding
 * component on to the four-argument one.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbelor.model.template.LocalFaceHistoryBtnCancelViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnDeleteViewModel;
import com.torbelor.model.template.LocalFaceHistoryBtnEditViewModel;
import com.torbelor.psmaster.R;

public abstract class FragmentLocalFaceHistoryBinding extends ViewDataBinding {
  @Bindable
  protected LocalFaceHistoryBtnCancelViewModel mCancelViewModel;

  @Bindable
  protected LocalFaceHistoryBtnEditViewModel mEditViewModel;

  @Bindable
  protected LocalFaceHistoryBtnDeleteViewModel mDeleteViewModel;

  @NonNull
  public final FrameLayout deleteContainer;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass passes views positionally. btnDelete and btnEdit are both TextView, so swapping
   * them compiles but binds the wrong views.
   */
  protected FragmentLocalFaceHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout deleteContainer, ImageView btnCancel, TextView btnDelete,
      TextView btnEdit, RecyclerView recyclerView) {
    // _localFieldCount tells the base class how many observed slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteContainer = deleteContainer;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnEdit = btnEdit;
    this.recyclerView = recyclerView;
  }

  /**
   * Each setter replaces one model independently of the other two.
   */
  public abstract void setCancelViewModel(@Nullable LocalFaceHistoryBtnCancelViewModel cancelViewModel);

  public abstract void setEditViewModel(@Nullable LocalFaceHistoryBtnEditViewModel editViewModel);

  public abstract void setDeleteViewModel(@Nullable LocalFaceHistoryBtnDeleteViewModel deleteViewModel);

  @NonNull
  public static FragmentLocalFaceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses whatever component DataBindingUtil currently holds as default, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLocalFaceHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    // The result is cast to this type; if the layout binds to another binding class, this throws
    // ClassCastException.
    return (FragmentLocalFaceHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_local_face_history, parent, attachToParent, _bindingComponent);
  }
}
