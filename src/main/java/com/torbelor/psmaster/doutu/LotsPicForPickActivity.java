/*
 * Hosts the pick flow: a text field first and then, once the view model saves the text, the
 * results fragment. onCreate registers on EventBus, reads the startContent extra and binds the
 * layout to a view model. initResultFragment, called on save, reuses or adds the fragment and
 * wires a new presenter to it. The fragment's CloseLoadingPage and SelectedNumChange events come
 * back here on the main thread and update the view model.
 */
package com.torbelor.psmaster.doutu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ActivityLotsPicForPickBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class LotsPicForPickActivity extends UmengActivity {

  /**
   * 关闭加载页
   */
  public static class CloseLoadingPage {
  }

  public static class SelectedNumChange {
    /**
     * Total of pictures chosen, including earlier ones.
     */
    public int count;

    public SelectedNumChange(int count) {
      this.count = count;
    }
  }

  private LotsPicOneClickResultContract.Presenter presenter;
  private LotsPicForPickActivityViewModel viewModel;
  @Extra
  String startContent;
  private LotsPicForPicFragment resultFragment;

  public void initResultFragment(String startContent) {
    // Reuses a fragment already in result_container, such as one restored after recreation, rather
    // than adding a second one.
    resultFragment = (LotsPicForPicFragment) getSupportFragmentManager()
      .findFragmentById(R.id.result_container);

    if (resultFragment == null) {
      resultFragment = new LotsPicForPicFragment();
      ActivityUtils.addFragment(getSupportFragmentManager(), resultFragment, R.id.result_container);
    }
    // A new presenter is made on every call and handed to the fragment, so the fragment always
    // talks to the latest presenter.
    presenter = new LotsPicOneClickResultPresenter(this, resultFragment, startContent);
    resultFragment.setPresenter(presenter);
  }

  @Override
  public void finish() {
    // Unregisters before finishing, so no further events reach a closing activity.
    EventBus.getDefault().unregister(this);

    super.finish();
    // Called after super.finish so the close-to-bottom animation replaces the default transition.
    overridePendingTransition(R.anim.activity_close_to_bottom, 0);
  }

  @Override
  protected void onDestroy() {
    // After finish there is nothing left to unregister, and without finish this is the only
    // unregister. The check covers both cases.
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
    super.onDestroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EventBus.getDefault().register(this);
    LotsPicForPickActivityIntentBuilder.injectExtras(getIntent(), this);

    ActivityLotsPicForPickBinding binding =
      DataBindingUtil.setContentView(this, R.layout.activity_lots_pic_for_pick);
    viewModel = new LotsPicForPickActivityViewModel(this, binding, startContent);
    binding.setViewModel(viewModel);
  }

  /**
   * The first pictures are in, so the loading page over them goes.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCloseLoadingPage(CloseLoadingPage event) {
    viewModel.closeLoadingPage();
  }

  /**
   * The finish button counts the pictures chosen so far.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onSelectedNumChange(SelectedNumChange event) {
    viewModel.setImageCount(event.count);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Sends one statistic that depends on whether the text was saved, then returns the default
    // handling's result so back still works.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (!viewModel.isSaved()) {
        StatisticService.sendStatistic(LotsPicForPickActivity.this,
          "keyboard_random_template_edit_close");
      } else {
        StatisticService.sendStatistic(LotsPicForPickActivity.this,
          "keyboard_random_template_share_close");
      }
    }
    return super.onKeyDown(keyCode, event);
  }
}
