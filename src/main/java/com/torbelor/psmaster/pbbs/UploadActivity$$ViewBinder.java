/*
 * Wires the upload screen's layout to its activity. bind looks up each view by resource id in
 * source, stores it in the matching field of target, and attaches click listeners that forward to
 * the activity's handlers; unbind clears those fields again. The six image slots all share
 * onImageClick and the six delete buttons all share onBtnDeleteClick, so those handlers must tell
 * the slots apart by the clicked view's id. Every lookup is required, so bind only works once the
 * layout holding all these ids is in place.
 */
package com.torbelor.psmaster.pbbs;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class UploadActivity$$ViewBinder<T extends UploadActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup; each block finds the view, casts it to the field's
   * declared type, stores it, and only then attaches the listener, so the field is already set
   * before any click can reach the handler.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised when the id is missing from source,
    // naming the field or method that could not be bound.
    view = finder.findRequiredView(source, R.id.edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit, "field 'editText'");
    view = finder.findRequiredView(source, R.id.pre_pic_1, "field 'prePic1' and method 'onImageClick'");
    target.prePic1 = finder.castView(view, R.id.pre_pic_1, "field 'prePic1'");
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a quick
    // double tap on a slot opens the image picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pre_pic_2, "field 'prePic2' and method 'onImageClick'");
    target.prePic2 = finder.castView(view, R.id.pre_pic_2, "field 'prePic2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pre_pic_3, "field 'prePic3' and method 'onImageClick'");
    target.prePic3 = finder.castView(view, R.id.pre_pic_3, "field 'prePic3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.after_pic_1, "field 'afterPic1' and method 'onImageClick'");
    target.afterPic1 = finder.castView(view, R.id.after_pic_1, "field 'afterPic1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.after_pic_2, "field 'afterPic2' and method 'onImageClick'");
    target.afterPic2 = finder.castView(view, R.id.after_pic_2, "field 'afterPic2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.after_pic_3, "field 'afterPic3' and method 'onImageClick'");
    target.afterPic3 = finder.castView(view, R.id.after_pic_3, "field 'afterPic3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    // Delete buttons are bound the same way as the image slots; all six route to onBtnDeleteClick,
    // which picks the list index from the clicked view's id.
    view = finder.findRequiredView(source, R.id.btn_delete_pre_1, "field 'btnDeletePre1' and method 'onBtnDeleteClick'");
    target.btnDeletePre1 = finder.castView(view, R.id.btn_delete_pre_1, "field 'btnDeletePre1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnDeleteClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete_pre_2, "field 'btnDeletePre2' and method 'onBtnDeleteClick'");
    target.btnDeletePre2 = finder.castView(view, R.id.btn_delete_pre_2, "field 'btnDeletePre2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnDeleteClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete_pre_3, "field 'btnDeletePre3' and method 'onBtnDeleteClick'");
    target.btnDeletePre3 = finder.castView(view, R.id.btn_delete_pre_3, "field 'btnDeletePre3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnDeleteClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete_after_1, "field 'btnDeleteAfter1' and method 'onBtnDeleteClick'");
    target.btnDeleteAfter1 = finder.castView(view, R.id.btn_delete_after_1, "field 'btnDeleteAfter1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnDeleteClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete_after_2, "field 'btnDeleteAfter2' and method 'onBtnDeleteClick'");
    target.btnDeleteAfter2 = finder.castView(view, R.id.btn_delete_after_2, "field 'btnDeleteAfter2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnDeleteClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_delete_after_3, "field 'btnDeleteAfter3' and method 'onBtnDeleteClick'");
    target.btnDeleteAfter3 = finder.castView(view, R.id.btn_delete_after_3, "field 'btnDeleteAfter3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnDeleteClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onBtnNextClick'");
    // btnNext is declared as a plain View on the activity, so it is stored without a cast.
    target.btnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnNextClick(p0);
      }
    });
    // btnBack and bg_click have no field on the activity; only their click listeners are attached,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'onBtnBackClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBtnBackClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bg_click, "method 'onBgClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onBgClick(p0);
      }
    });
  }

  /**
   * Clears each bound field so the activity no longer holds the views; the click listeners set in
   * bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.editText = null;
    target.prePic1 = null;
    target.prePic2 = null;
    target.prePic3 = null;
    target.afterPic1 = null;
    target.afterPic2 = null;
    target.afterPic3 = null;
    target.btnDeletePre1 = null;
    target.btnDeletePre2 = null;
    target.btnDeletePre3 = null;
    target.btnDeleteAfter1 = null;
    target.btnDeleteAfter2 = null;
    target.btnDeleteAfter3 = null;
    target.btnNext = null;
  }
}
