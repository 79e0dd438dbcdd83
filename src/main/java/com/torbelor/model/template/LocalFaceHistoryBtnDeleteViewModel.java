/*
 * Data-binding view model for the delete button: a click forwards the delete view id to the
 * injected listener, the editing flag comes from the status, and an offset pushed from outside is
 * exposed for binding.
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

public class LocalFaceHistoryBtnDeleteViewModel extends BaseObservable {
  public final static int deleteViewId = R.id.localFaceHistoryBtnDelete;
  private LocalFaceHistoryStatus status = LocalFaceHistoryStatus.NORMAL;
  private final INoDataViewOnClickListener clickListener;
  /**
   * Plain int set by setOffset and returned unchanged by getOffsetVisibility; it starts at 0.
   */
  private int offset;

  @Inject
  public LocalFaceHistoryBtnDeleteViewModel(INoDataViewOnClickListener clickListener) {
    this.clickListener = clickListener;
  }

  public void onClick(View v) {
    clickListener.onNoDataClick(deleteViewId);
  }

  /**
   * True only for EDITING; both NORMAL and EDITING_NONE give false.
   */
  @Bindable
  public boolean isEditing() {
    return status == LocalFaceHistoryStatus.EDITING;
  }

  @Bindable
  public int getOffsetVisibility() {
    return offset;
  }

  public void setStatus(LocalFaceHistoryStatus status) {
    this.status = status;
    // Only the editing property is notified, since the status feeds nothing else here.
    notifyPropertyChanged(BR.editing);
  }

  public void setOffset(int offset) {
    this.offset = offset;
    // Called on every animation frame, so each frame notifies its bindings once.
    notifyPropertyChanged(BR.offsetVisibility);
  }
}
