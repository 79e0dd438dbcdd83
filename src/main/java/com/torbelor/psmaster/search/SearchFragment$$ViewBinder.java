/*
 * Binds the search fragment's layout to its fields and click handler. bind looks up each view by
 * id in source, casts it and stores it on the target. It routes the cancel and clear-history
 * buttons to target.onClick. unbind nulls the same five fields, so the fragment no longer holds
 * views once its layout is gone.
 */
package com.torbelor.psmaster.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView needs every id to exist in source; the quoted text names the field in the
    // failure message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit, "field 'editText'");
    view = finder.findRequiredView(source, R.id.tag_recycler_view, "field 'tagRecyclerView'");
    target.tagRecyclerView = finder.castView(view, R.id.tag_recycler_view, "field 'tagRecyclerView'");
    view = finder.findRequiredView(source, R.id.history_recycler_view, "field 'historyRecyclerView'");
    target.historyRecyclerView = finder.castView(view, R.id.history_recycler_view, "field 'historyRecyclerView'");
    view = finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
    // btnClear is declared as a plain View, so it is stored without the castView step the other
    // fields use.
    target.btnClear = view;
    // Both buttons share the fragment's single onClick, which tells them apart by view id; the
    // debouncing listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_clear_history, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.editText = null;
    target.tagRecyclerView = null;
    target.historyRecyclerView = null;
    target.btnClear = null;
  }
}
