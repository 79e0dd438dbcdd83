/*
 * Binds TextPasteFragment's board, target container and target image view from a view tree by id,
 * and clears those fields on unbind. bind must run before the fragment reads these fields, and
 * after unbind they are null again.
 */
package com.torbelor.psmaster.smearphoto;

import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class TextPasteFragment$$ViewBinder<T extends com.torbelor.psmaster.smearphoto.TextPasteFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails at once if the id is missing from source, so the layout must contain board,
   * targetContainer and target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.board, "field 'board'");
    target.board = finder.castView(view, R.id.board, "field 'board'");
    view = finder.findRequiredView(source, R.id.targetContainer, "field 'targetContainer'");
    target.targetContainer = finder.castView(view, R.id.targetContainer, "field 'targetContainer'");
    view = finder.findRequiredView(source, R.id.target, "field 'targetImageView'");
    target.targetImageView = finder.castView(view, R.id.target, "field 'targetImageView'");
  }

  @Override public void unbind(T target) {
    target.board = null;
    target.targetContainer = null;
    target.targetImageView = null;
  }
}
