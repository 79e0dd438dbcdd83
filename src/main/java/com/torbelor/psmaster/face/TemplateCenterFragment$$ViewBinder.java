/*
 * Connects TemplateCenterFragment to its inflated layout. bind looks up each view by id, stores
 * five of them in the fragment's fields and sends clicks on three views to the fragment's
 * handlers. unbind clears those fields again. findRequiredView fails with an error naming the
 * field or method if the layout lacks an id, so every id used here must exist in the fragment's
 * layout.
 */
package com.torbelor.psmaster.face;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class TemplateCenterFragment$$ViewBinder<T extends TemplateCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.titleRecyclerView = finder.castView(finder.<View>findRequiredView(source, R.id.titleRecyclerView, "field 'titleRecyclerView'"), R.id.titleRecyclerView, "field 'titleRecyclerView'");
    target.templatesViewpager = finder.castView(finder.<View>findRequiredView(source, R.id.templatesViewpager, "field 'templatesViewpager'"), R.id.templatesViewpager, "field 'templatesViewpager'");
    target.classTitle = finder.findRequiredView(source, R.id.title_class, "field 'classTitle'");
    View view;
    view = finder.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'closeClick'");
    target.btnClose = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeClick(clicked);
      }
    });
    target.allClasses = finder.castView(finder.<View>findRequiredView(source, R.id.all_classes, "field 'allClasses'"), R.id.all_classes, "field 'allClasses'");
    // btnBack and bg_expend are looked up only to attach listeners, and no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'backClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.backClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.bg_expend, "method 'expendClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.expendClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the five fields are cleared; the listeners set in bind stay on the views.
    target.titleRecyclerView = null;
    target.templatesViewpager = null;
    target.classTitle = null;
    target.btnClose = null;
    target.allClasses = null;
  }
}
