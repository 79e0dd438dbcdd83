/*
 * Binds EditFaceFragment's blur view, image container and progress bar to its fields, and sends
 * clicks on the image container to clickBg. Each id is looked up as required, so a layout missing
 * one of them fails during bind with the quoted field name in the message. unbind only clears the
 * three field references.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.view.PathBlurView;

public class EditFaceFragment$$ViewBinder<T extends EditFaceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic, "field 'pathBlurView'");
    target.pathBlurView = finder.castView(view, R.id.pic, "field 'pathBlurView'");
    view = finder.findRequiredView(source, R.id.image_container, "field 'imageContainer' and method 'clickBg'");
    target.imageContainer = finder.castView(view, R.id.image_container, "field 'imageContainer'");
    // The debouncing listener drops rapid repeat clicks, so clickBg runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBg();
      }
    });
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
  }

  @Override
  public void unbind(T target) {
    target.pathBlurView = null;
    target.imageContainer = null;
    target.progressBar = null;
  }
}
