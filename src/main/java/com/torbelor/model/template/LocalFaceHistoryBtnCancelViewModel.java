/*
 * Data-binding view model for the cancel button: a click forwards the button's view id to the
 * injected listener, and the bound visibility follows the status set from outside.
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

public class LocalFaceHistoryBtnCancelViewModel extends BaseObservable {
  public static final int cancelViewId = R.id.localFaceHistoryBtnCancel;
  private LocalFaceHistoryStatus status = LocalFaceHistoryStatus.NORMAL;
  private final INoDataViewOnClickListener clickListener;

  @Inject
  public LocalFaceHistoryBtnCancelViewModel(INoDataViewOnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void onClick(View v) {
    clickListener.onNoDataClick(cancelViewId);
  }

  /**
   * Visible only in NORMAL; any other status returns INVISIBLE, which keeps the button's layout
   * space.
   */
  @Bindable
  public int getVisibility() {
    if(status == LocalFaceHistoryStatus.NORMAL) {
      return View.VISIBLE;
    } else {
      return View.INVISIBLE;
    }
  }

  public void setStatus(LocalFaceHistoryStatus status) {
    this.status = status;
    // Bound views re-read getVisibility only after this notification, so a status change without
    // it would not show.
    notifyPropertyChanged(BR.visibility);
  }
}
