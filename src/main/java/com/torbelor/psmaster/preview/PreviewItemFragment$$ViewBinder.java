/*
 * Finds the page fragment's root layout and video preview view by id in the inflated source,
 * failing with the field name if either is absent. unbind clears both references.
 */
package com.torbelor.psmaster.preview;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.VideoPreviewView;

public class PreviewItemFragment$$ViewBinder<T extends PreviewItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.video_preview, "field 'video'");
    target.video = finder.castView(view, R.id.video_preview, "field 'video'");
  }

  @Override
  public void unbind(T target) {
    target.root = null;
    target.video = null;
  }
}
