/*
 * Data-binding view model for the edit button: a click sends the edit view id to the injected
 * listener, and the current status is exposed as a bindable property.
 */
package com.torbelor.model.template;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.torbelor.buguabase.fragmework.INoDataViewOnClickListener;
import com.torbelor.model.BR;
import com.torbelor.model.R;
import com.torbelor.model.template.model.LocalFaceHistoryStatus;

import javax.inject.Inject;

public class LocalFaceHistoryBtnEditViewModel extends BaseObservable {
  public final static int editViewId = R.id.localFaceHistoryBtnEdit;
  private LocalFaceHistoryStatus status = LocalFaceHistoryStatus.NORMAL;
  private final INoDataViewOnClickListener clickListener;

  @Inject
  public LocalFaceHistoryBtnEditViewModel(INoDataViewOnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void onClick(View v) {
    clickListener.onNoDataClick(editViewId);
  }

  /**
   * Returns the raw status, so bindings can react to all three values, not only NORMAL.
   */
  @Bindable
  public LocalFaceHistoryStatus getStatus() {
    return this.status;
  }

  public void setStatus(LocalFaceHistoryStatus status) {
    this.status = status;
    // Bindings observing status re-read getStatus only after this call.
    notifyPropertyChanged(BR.status);
  }
}
