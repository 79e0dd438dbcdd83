/*
 * Connects PsMasterInfo to its layout with ButterKnife. bind looks up the switch and both edit
 * texts into the target's fields and attaches the back and done handlers. unbind clears those
 * fields again.
 */
package com.torbelor.psmaster.pbbs;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;
import com.suke.widget.SwitchButton;

public class PsMasterInfo$$ViewBinder<T extends PsMasterInfo> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent; the last argument names the member in that error
    // message.
    view = finder.findRequiredView(source, R.id.money_switch, "field 'moneySwitchButton'");
    target.moneySwitchButton = finder.castView(view, R.id.money_switch, "field 'moneySwitchButton'");
    view = finder.findRequiredView(source, R.id.edit_text1, "field 'moneyText'");
    target.moneyText = finder.castView(view, R.id.edit_text1, "field 'moneyText'");
    view = finder.findRequiredView(source, R.id.edit_text2, "field 'qqText'");
    target.qqText = finder.castView(view, R.id.edit_text2, "field 'qqText'");
    view = finder.findRequiredView(source, R.id.btnBack, "method 'back'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap cannot
    // run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnDone, "method 'done'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.done(v);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.moneySwitchButton = null;
    target.moneyText = null;
    target.qqText = null;
  }
}
