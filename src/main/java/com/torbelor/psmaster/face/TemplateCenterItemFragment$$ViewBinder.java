package com.torbelor.psmaster.face;

import android.view.View;

import butterknife.ButterKnife;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class TemplateCenterItemFragment$$ViewBinder<T extends com.torbelor.psmaster.face.TemplateCenterItemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.templatesRecyclerView, "field 'templatesRecyclerView'");
    target.templatesRecyclerView = finder.castView(view, R.id.templatesRecyclerView, "field 'templatesRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.templatesRecyclerView = null;
  }
}
