/*
 * Connects a RewardActivity's layout to its view fields and click handlers. bind looks up each
 * view in source by resource id, stores the avatar, name and six reward views on target, and
 * routes clicks to target's onClick or backClick. unbind clears the eight stored fields. bind must
 * run after the layout exists, because every lookup is required.
 */
package com.torbelor.psmaster.payment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

// Generated code from Butter Knife. Do not modify!
public class RewardActivity$$ViewBinder<T extends com.torbelor.psmaster.payment.RewardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails with an error that quotes the description string when the id
   * is missing from source, so one absent view ends the whole bind. castView then casts to the
   * field's declared type and fails the same way if the types don't match.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatarView'");
    target.avatarView = finder.castView(view, R.id.avatar, "field 'avatarView'");
    view = finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name, "field 'nameView'");
    // This view is both stored and listened to, so the description names the field and the method
    // together for the error message.
    view = finder.findRequiredView(source, R.id.reward1, "field 'reward1' and method 'onClick'");
    target.reward1 = finder.castView(view, R.id.reward1, "field 'reward1'");
    // A debouncing listener drops any click that arrives after an earlier debounced click but
    // before the re-enable task posted to the view's queue has run. A quick double tap therefore
    // reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // All six reward views call the same target.onClick, so the View passed in is the only thing
    // that tells them apart.
    view = finder.findRequiredView(source, R.id.reward10, "field 'reward10' and method 'onClick'");
    target.reward10 = finder.castView(view, R.id.reward10, "field 'reward10'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reward2, "field 'reward2' and method 'onClick'");
    target.reward2 = finder.castView(view, R.id.reward2, "field 'reward2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reward20, "field 'reward20' and method 'onClick'");
    target.reward20 = finder.castView(view, R.id.reward20, "field 'reward20'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reward5, "field 'reward5' and method 'onClick'");
    target.reward5 = finder.castView(view, R.id.reward5, "field 'reward5'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.reward50, "field 'reward50' and method 'onClick'");
    target.reward50 = finder.castView(view, R.id.reward50, "field 'reward50'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // btnBack and btnReward are listened to but not stored, so unbind has nothing to clear for
    // them. btnReward also goes to onClick, which makes seven views that share it.
    view = finder.findRequiredView(source, R.id.btnBack, "method 'backClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btnReward, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the fields are nulled. The listeners set in bind stay on their views and still hold
   * target, so a click after unbind still reaches it.
   */
  @Override public void unbind(T target) {
    target.avatarView = null;
    target.nameView = null;
    target.reward1 = null;
    target.reward10 = null;
    target.reward2 = null;
    target.reward20 = null;
    target.reward5 = null;
    target.reward50 = null;
  }
}
