/*
 * Wires CombCustomLocalFragment's annotated view fields and click handlers to its inflated layout
 * through Butter Knife. bind looks up each id in the source view, stores the views that back a
 * field on the target, and attaches a DebouncingOnClickListener. Each listener forwards the click
 * to target.onClick, except the face button's, which calls target.editFace. unbind clears the same
 * fourteen fields, so it pairs with an earlier bind. The fragment uses these fields directly
 * between the two calls.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class CombCustomLocalFragment$$ViewBinder<T extends CombCustomLocalFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, which throws instead of returning null when the
   * layout lacks the id. The quoted description names the field or method, so that error says what
   * was missing. The local variable view is reused for each id in turn.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView converts the found View to the field's declared type (a FrameLayout here), so a
    // layout element of the wrong kind fails at bind time and not later inside the fragment.
    view = finder.findRequiredView(source, R.id.img_container, "field 'mImageContainer'");
    target.mImageContainer = finder.castView(view, R.id.img_container, "field 'mImageContainer'");
    view = finder.findRequiredView(source, R.id.img_template, "field 'mLocalImageView'");
    target.mLocalImageView = finder.castView(view, R.id.img_template, "field 'mLocalImageView'");
    view = finder.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = view;
    // The debouncing listener ignores clicks that arrive before the previous click's re-enable
    // post has run, which filters rapid repeat taps. The handler receives the clicked view, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.color_pick_area, "field 'mColorPickArea'");
    target.mColorPickArea = finder.castView(view, R.id.color_pick_area, "field 'mColorPickArea'");
    view = finder.findRequiredView(source, R.id.btn_change_bg_color, "field 'mBtnChangeBgColor' and method 'onClick'");
    target.mBtnChangeBgColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_change_txt_color, "field 'mBtnChangeTxtColor' and method 'onClick'");
    target.mBtnChangeTxtColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_color_pick_area, "field 'mTextColorPickArea'");
    target.mTextColorPickArea = finder.castView(view, R.id.txt_color_pick_area, "field 'mTextColorPickArea'");
    view = finder.findRequiredView(source, R.id.txt_color_bar, "field 'mTextColorPickBar'");
    target.mTextColorPickBar = finder.castView(view, R.id.txt_color_bar, "field 'mTextColorPickBar'");
    view = finder.findRequiredView(source, R.id.background_options, "field 'mBackgroundOptions'");
    target.mBackgroundOptions = finder.castView(view, R.id.background_options, "field 'mBackgroundOptions'");
    view = finder.findRequiredView(source, R.id.icon_bg_color_1, "field 'mIconBg1'");
    target.mIconBg1 = view;
    view = finder.findRequiredView(source, R.id.icon_bg_color_2, "field 'mIconBg2'");
    target.mIconBg2 = view;
    view = finder.findRequiredView(source, R.id.icon_bg_color_3, "field 'mIconBg3'");
    target.mIconBg3 = view;
    view = finder.findRequiredView(source, R.id.img_bg_color_3, "field 'mImageBgColor'");
    target.mImageBgColor = view;
    view = finder.findRequiredView(source, R.id.radio_stroke, "field 'mRadioStroke' and method 'onClick'");
    target.mRadioStroke = finder.castView(view, R.id.radio_stroke, "field 'mRadioStroke'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining ids have no field on the target, so only a click listener is set and the view
    // itself is not kept.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_new, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bg_color_1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bg_color_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_bg_color_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_stroke, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.area_stroke, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The face button is the only one routed to editFace, which takes no view argument.
    view = finder.findRequiredView(source, R.id.btn_face, "method 'editFace'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.editFace();
      }
    });
  }

  /**
   * Only the fields assigned in bind are nulled; the click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mImageContainer = null;
    target.mLocalImageView = null;
    target.mBtnNext = null;
    target.mColorPickArea = null;
    target.mBtnChangeBgColor = null;
    target.mBtnChangeTxtColor = null;
    target.mTextColorPickArea = null;
    target.mTextColorPickBar = null;
    target.mBackgroundOptions = null;
    target.mIconBg1 = null;
    target.mIconBg2 = null;
    target.mIconBg3 = null;
    target.mImageBgColor = null;
    target.mRadioStroke = null;
  }
}
