/*
 * Looks up the four progress views of the dialog by id and stores them in the fragment's fields;
 * unbind clears them. findRequiredView fails when an id is absent, castView checks the view type,
 * and the quoted text names the field in the error message.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

public class DownloadFontDialogFragment$$ViewBinder<T extends com.torbelor.psmaster.doutu.DownloadFontDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_indicator, "field 'indicator'");
    target.indicator = (ImageView) finder.castView(view, R.id.progress_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.tv, "field 'tv'");
    target.tv = (TextView) finder.castView(view, R.id.tv, "field 'tv'");
    view = finder.findRequiredView(source, R.id.progress_number, "field 'progressNumber'");
    target.progressNumber = (TextView) finder.castView(view, R.id.progress_number, "field 'progressNumber'");
  }

  /**
   * After this, DownloadFontDialogFragment.onProgress sees a null progressBar and ignores further
   * reports.
   */
  @Override public void unbind(T target) {
    target.indicator = null;
    target.progressBar = null;
    target.tv = null;
    target.progressNumber = null;
  }
}
