/*
 * Binds the image paste fragment. It stores the board, section view, target view and two container
 * views on target, maps apply and cancel to applyClick and cancelClick, and sends close and
 * show-library taps to one onClick. source is the view the fragment looks these ids up in, so bind
 * has to follow its creation. unbind clears all five fields so target holds no views afterwards.
 */
package com.torbelor.psmaster.smearphoto;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class ImagePasteFragment$$ViewBinder<T extends com.torbelor.psmaster.smearphoto.ImagePasteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.board, "field 'board'");
    target.board = finder.castView(view, R.id.board, "field 'board'");
    view = finder.findRequiredView(source, R.id.sectionView, "field 'pasteSectionView'");
    target.pasteSectionView = finder.castView(view, R.id.sectionView, "field 'pasteSectionView'");
    view = finder.findRequiredView(source, R.id.target, "field 'targetView'");
    target.targetView = finder.castView(view, R.id.target, "field 'targetView'");
    view = finder.findRequiredView(source, R.id.targetContainer, "field 'targetContainer'");
    // targetContainer and imagePasteLib are stored as plain Views without castView, so they get no
    // type check.
    target.targetContainer = view;
    view = finder.findRequiredView(source, R.id.imagePasteLib, "field 'imagePasteLib'");
    target.imagePasteLib = view;
    view = finder.findRequiredView(source, R.id.btnApply, "method 'applyClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.applyClick();
        }
      });
    view = finder.findRequiredView(source, R.id.btnCancel, "method 'cancelClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.cancelClick();
        }
      });
    // Close and show-library both call onClick, which gets the tapped View to tell them apart.
    view = finder.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnShowPasteLib, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * All five stored fields are cleared; listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.board = null;
    target.pasteSectionView = null;
    target.targetView = null;
    target.targetContainer = null;
    target.imagePasteLib = null;
  }
}
