/*
 * Looks up the preview view and the two tab views by id in the bound source, stores them on the
 * fragment's fields, and routes clicks to the fragment. Clicks on the text and gif views both go
 * to click(View), and a click on the preview container goes to previewContainerClick().
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class AnimateTextFragment$$ViewBinder<T extends AnimateTextFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The preview field must exist in the layout under R.id.preview; the lookup is by id, with the
    // quoted name used in its error message.
    target.preview = finder.castView(finder.findRequiredView(source, R.id.preview, "field 'preview'"), R.id.preview, "field 'preview'");
    View view;
    view = finder.findRequiredView(source, R.id.text, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.gif, "method 'click'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.click(v);
      }
    });
    view = finder.findRequiredView(source, R.id.preview_container, "method 'previewContainerClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View v) {
        target.previewContainerClick();
      }
    });
    // The order matters: index 0 is the text tab and index 1 is the gif tab, and
    // AnimateTextFragment.onViewCreated selects tabs by these indices.
    target.tabs = finder.listOf(
        finder.<View>findRequiredView(source, R.id.text, "field 'tabs'"), 
        finder.<View>findRequiredView(source, R.id.gif, "field 'tabs'"));
  }

  @Override
  public void unbind(T target) {
    // Only the two fields are cleared; the click listeners stay attached to the views.
    target.preview = null;
    target.tabs = null;
  }
}
