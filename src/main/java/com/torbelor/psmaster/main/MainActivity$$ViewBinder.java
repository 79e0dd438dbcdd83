/*
 * Wires MainActivity to its layout: for each id, bind looks up the view in source, stores it in
 * the matching field, and gives the five tab buttons a debounced listener that forwards taps to
 * the activity's onClick. bind must run after the content view exists, and unbind later clears the
 * same seven fields.
 */
package com.torbelor.psmaster.main;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from source, using the quoted description to
    // name the field in the error; castView then converts the view to the field's declared type,
    // SimpleDraweeView for this one.
    view = finder.findRequiredView(source, R.id.btnMoneyPackage, "field 'btnMoneyPackage'");
    target.btnMoneyPackage = finder.castView(view, R.id.btnMoneyPackage, "field 'btnMoneyPackage'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    // The five tab buttons all follow this pattern: each is stored as a plain View and wired to
    // the single onClick, which tells them apart by id.
    view = finder.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onClick'");
    target.btnHome = view;
    // DebouncingOnClickListener ignores further clicks, on any bound view, until the current one
    // has been handled, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnTemplate, "field 'btnTemplate' and method 'onClick'");
    target.btnTemplate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnProfile, "field 'btnProfile' and method 'onClick'");
    target.btnProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnFight, "field 'btnFight' and method 'onClick'");
    target.btnFight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btnBbs, "field 'btnBbs' and method 'onClick'");
    target.btnBbs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so the activity keeps no view references after
    // unbinding; the listeners stay on the views themselves.
    target.btnMoneyPackage = null;
    target.viewPager = null;
    target.btnHome = null;
    target.btnTemplate = null;
    target.btnProfile = null;
    target.btnFight = null;
    target.btnBbs = null;
  }
}
