/*
 * Connects the views of CombRewardActivity's layout to its fields and click handler. bind looks up
 * each view by id and casts it into the matching field. The six reward options, the balance button
 * and the reward button each get a debounced listener that forwards the click to target.onClick,
 * which tells them apart by view id. unbind sets the fields back to null so the activity no longer
 * holds the views.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class CombRewardActivity$$ViewBinder<T extends CombRewardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView throws with the given description
    // when the id is absent from source, so a layout missing any of these ids stops binding.
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'simpleDraweeView'");
    target.simpleDraweeView = finder.castView(view, R.id.avatar, "field 'simpleDraweeView'");
    view = finder.findRequiredView(source, R.id.reward1, "field 'reward1' and method 'onClick'");
    target.reward1 = finder.castView(view, R.id.reward1, "field 'reward1'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.reward2, "field 'reward2' and method 'onClick'");
    target.reward2 = finder.castView(view, R.id.reward2, "field 'reward2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.reward5, "field 'reward5' and method 'onClick'");
    target.reward5 = finder.castView(view, R.id.reward5, "field 'reward5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.reward10, "field 'reward10' and method 'onClick'");
    target.reward10 = finder.castView(view, R.id.reward10, "field 'reward10'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.reward20, "field 'reward20' and method 'onClick'");
    target.reward20 = finder.castView(view, R.id.reward20, "field 'reward20'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.reward50, "field 'reward50' and method 'onClick'");
    target.reward50 = finder.castView(view, R.id.reward50, "field 'reward50'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The balance text gets a field but no listener, since its id is not in the activity's click
    // set.
    view = finder.findRequiredView(source, R.id.balance, "field 'tvBalance'");
    target.tvBalance = finder.castView(view, R.id.balance, "field 'tvBalance'");
    view = finder.findRequiredView(source, R.id.btnBalanceReward, "field 'btnBalanceReward' and method 'onClick'");
    target.btnBalanceReward = finder.castView(view, R.id.btnBalanceReward, "field 'btnBalanceReward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // btnReward is bound only for its click, with no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btnReward, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only fields are cleared; the listeners set in bind stay attached to their views.
    target.simpleDraweeView = null;
    target.reward1 = null;
    target.reward2 = null;
    target.reward5 = null;
    target.reward10 = null;
    target.reward20 = null;
    target.reward50 = null;
    target.tvBalance = null;
    target.btnBalanceReward = null;
  }
}
