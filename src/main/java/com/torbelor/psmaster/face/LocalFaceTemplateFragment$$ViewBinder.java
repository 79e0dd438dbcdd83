package com.torbelor.psmaster.face;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class LocalFaceTemplateFragment$$ViewBinder<T extends com.torbelor.psmaster.face.LocalFaceTemplateFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.templates, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.templates, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.result, "field 'resultView'");
    target.resultView = finder.castView(view, R.id.result, "field 'resultView'");
    view = finder.findRequiredView(source, R.id.moreTemplates, "field 'moreTemplates' and method 'onClick'");
    target.moreTemplates = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.rvMoreTemplates, "field 'moreTemplatesRecyclerView'");
    target.moreTemplatesRecyclerView = finder.castView(view, R.id.rvMoreTemplates, "field 'moreTemplatesRecyclerView'");
    view = finder.findRequiredView(source, R.id.back, "method 'backClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnCloseMoreTemplates, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnShowMoreTemplates, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.next, "method 'onNextClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onNextClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.resultView = null;
    target.moreTemplates = null;
    target.moreTemplatesRecyclerView = null;
  }
}
