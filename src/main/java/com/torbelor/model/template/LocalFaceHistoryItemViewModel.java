/*
 * List item view model for one stored face image. It exposes the image URI and a cell size shared
 * by all items, shows a check mark in either editing status, and on click either opens the file or
 * toggles its own selection. Selection changes are reported to the listener, which the presenter
 * passes in as itself.
 */
package com.torbelor.model.template;

import android.databinding.Bindable;
import android.net.Uri;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.BR;
import com.torbelor.model.R;
import com.torbelor.model.template.model.LocalFaceHistoryStatus;
import com.torbelor.model.template.model.LocalFaceImage;

import java.io.File;

public class LocalFaceHistoryItemViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
  /**
   * Also returned by getViewType, so every item of this kind reports the same view type.
   */
  public static final int layoutId = R.id.vm_face_history_item;
  /**
   * These sizes are static, so every item in every list shares them.
   */
  public static int itemWidth = 0;
  public static int itemHeight = 0;
  /**
   * Fixed for the item's lifetime; getImageUri and click handling both read its file.
   */
  private final LocalFaceImage image;
  private final ILocalFaceHistoryItemClickListener clickListener;
  private LocalFaceHistoryStatus status = LocalFaceHistoryStatus.NORMAL;
  /**
   * Local to the item; besides click toggles, it is reset to false whenever getCheckVisibility is
   * read in NORMAL.
   */
  private boolean selected = false;

  @Override
  public int getViewType() {
    return layoutId;
  }

  public LocalFaceHistoryItemViewModel(LocalFaceImage image, ILocalFaceHistoryItemClickListener clickListener) {
    this.image = image;
    this.clickListener = clickListener;
  }

  @Bindable
  public int getCheckVisibility() {
    // Has a side effect: a read in NORMAL also clears selected, which is how leaving edit mode
    // drops the item's selection once bindings refresh.
    if(status == LocalFaceHistoryStatus.NORMAL) {
      this.selected = false;
      return View.INVISIBLE;
    } else {
      return View.VISIBLE;
    }
  }

  public int getItemHeight() {
    return itemHeight;
  }

  public Uri getImageUri() {
    // Builds a new file URI from the image file on every call.
    return Uri.fromFile(this.image.file());
  }

  public LocalFaceImage getImage() {
    return this.image;
  }

  @Bindable
  public boolean isSelected() {
    return this.selected;
  }

  public int getItemWidth() {
    return itemWidth;
  }

  public void setStatus(LocalFaceHistoryStatus status) {
    this.status = status;
    notifyPropertyChanged(BR.checkVisibility);
    // selected is notified as well, because the new status can clear it through
    // getCheckVisibility.
    notifyPropertyChanged(BR.selected);
  }

  public void onClick(View v) {
    // In NORMAL a tap opens the image file; in either editing status it flips selected, e.g. false
    // to true, refreshes the binding, then reports the new value so the presenter can add or
    // remove this item.
    if(status == LocalFaceHistoryStatus.NORMAL) {
      clickListener.openFile(image.file());
    } else {
      selected = !selected;
      notifyPropertyChanged(BR.selected);
      clickListener.onItemSelectionChanged(this, selected);
    }
  }

  /**
   * Implemented by the presenter: openFile for taps in NORMAL, onItemSelectionChanged after each
   * toggle in edit mode.
   */
  public interface ILocalFaceHistoryItemClickListener {
    void openFile(File file);
    void onItemSelectionChanged(LocalFaceHistoryItemViewModel item, boolean selected);
  }
}
