/*
 * Holds the preview screen's status and message for data binding, derives the visibilities and the
 * has-text flag the layout binds to, and writes both fields to and reads them from a Parcel.
 */
package com.torbelor.psmaster.doutu;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import com.torbelor.psmaster.BR;

public class AnimateTextPreviewViewModel extends BaseObservable implements Parcelable {
  private Status status = Status.EMPTY;
  private String message;

  public AnimateTextPreviewViewModel() {
  }

  /**
   * Only a change of status updates the fields and fires notifications; calling again with the
   * same status keeps the old message even if a new one is passed.
   */
  public void setStatus(Status status, String message) {
    if (this.status != status) {
      this.status = status;
      this.message = message;

      // 数据绑定生成的属性 id
      notifyPropertyChanged(144);
      notifyPropertyChanged(BR.previewVisibility);
      notifyPropertyChanged(BR.preparingVisibility);
    }
  }

  @Bindable
  public int getPreparingVisibility() {
    return status == Status.PREPARING ? View.VISIBLE : View.INVISIBLE;
  }

  @Bindable
  public int getPreviewVisibility() {
    return status == Status.PREVIEW? View.VISIBLE : View.INVISIBLE;
  }

  @Bindable
  public boolean hasPreviewText() {
    // True only while previewing with a non-empty message; a null message counts as empty.
    return status == Status.PREVIEW && !TextUtils.isEmpty(message);
  }

  // Parcelable
  public static final Parcelable.Creator<AnimateTextPreviewViewModel> CREATOR =
      new Parcelable.Creator<AnimateTextPreviewViewModel>() {
        @Override
        public AnimateTextPreviewViewModel createFromParcel(Parcel parcel) {
          return new AnimateTextPreviewViewModel(parcel);
        }

        @Override
        public AnimateTextPreviewViewModel[] newArray(int i) {
          return new AnimateTextPreviewViewModel[i];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // Status is stored as its ordinal, with -1 for null; the Parcel constructor reads the int and
    // then the string in this same order, so both sides must change together.
    parcel.writeInt(status == null ? -1 : status.ordinal());
    parcel.writeString(message);
  }

  protected AnimateTextPreviewViewModel(Parcel in) {
    int tmpStatus = in.readInt();
    status = tmpStatus == -1 ? null : Status.values()[tmpStatus];
    message = in.readString();
  }

  public enum Status { EMPTY, PREPARING, PREVIEW }
}
