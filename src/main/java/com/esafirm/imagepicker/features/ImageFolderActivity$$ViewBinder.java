/*
 * Connects an ImageFolderActivity to the views of its layout. bind looks up each view by id and
 * casts it into the matching target field. It also gives three views click listeners that call
 * methods on the activity. unbind clears the fields again. The field names do not always follow
 * the ids: mainLayout, for example, holds the view with id folderList.
 */
package com.esafirm.imagepicker.features;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.esafirm.imagepicker.R;

// Generated code from Butter Knife. Do not modify!
public class ImageFolderActivity$$ViewBinder<T extends com.esafirm.imagepicker.features.ImageFolderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only labels the error that findRequiredView raises when the layout
    // has no view with this id. A missing required view stops binding at that step.
    view = finder.findRequiredView(source, R.id.folderList, "field 'mainLayout'");
    target.mainLayout = finder.castView(view, R.id.folderList, "field 'mainLayout'");
    view = finder.findRequiredView(source, R.id.rvFolder, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rvFolder, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv_empty_images, "field 'emptyTextView'");
    target.emptyTextView = finder.castView(view, R.id.tv_empty_images, "field 'emptyTextView'");
    // This view both fills btnHistory and handles clicks. It is looked up once, and the same view
    // object then gets the listener on the following lines.
    view = finder.findRequiredView(source, R.id.btnHistoryHeads, "field 'btnHistory' and method 'btnHistoryClick'");
    target.btnHistory = finder.castView(view, R.id.btnHistoryHeads, "field 'btnHistory'");
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // btnHistoryClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnHistoryClick();
        }
      });
    // The back view and the take-photo view only get listeners. No field keeps them, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.ivBackHeads, "method 'btnBackClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnBackClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rlTakePhotoHeads, "method 'btnTakePhotoClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.btnTakePhotoClick();
        }
      });
  }

  /**
   * Only the five fields are set to null here. The click listeners stay on their views and still
   * refer to target.
   */
  @Override public void unbind(T target) {
    target.mainLayout = null;
    target.recyclerView = null;
    target.progressBar = null;
    target.emptyTextView = null;
    target.btnHistory = null;
  }
}
