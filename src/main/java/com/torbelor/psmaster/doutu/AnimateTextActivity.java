/*
 * Hosts the animated-text editor. It reads the chosen effect id from its launch intent, attaches
 * an editing fragment that acts as the contract's view, and builds a presenter around that
 * fragment. Tapping make runs the presenter's GIF generation on an IO thread, then opens a result
 * screen with the file and its duration; a successful result there closes this screen too. The
 * single subscription field is shared state that blocks concurrent generations and is cleared on
 * success, error and pause.
 */
package com.torbelor.psmaster.doutu;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityAnimateTextBinding;

import java.io.File;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class AnimateTextActivity extends UmengActivity {
  private AnimateTextContract.Presenter presenter;
  private AnimateTextContract.View view;
  /**
   * Non-null only while a generation is in flight; btnMake checks it to ignore repeated taps, and
   * cancelGenerating resets it.
   */
  private Subscription subscription;
  private ActivityAnimateTextBinding binding;

  @Extra
  Integer enumId;

  @Inject
  IJalvitiaDownloadManager downloadManager;

  /**
   * 取消正在生成的gif
   */
  private void cancelGenerating() {
    // Unsubscribing stops a pending result from being delivered, and nulling the field is what
    // lets btnMake start a new run. Loading is hidden even when nothing was running, so onPause
    // can call this unconditionally.
    if (subscription != null) {
      if (!subscription.isUnsubscribed()) {
        subscription.unsubscribe();
      }
      subscription = null;
    }

    view.hideLoading();
  }

  /**
   * 返回按钮事件
   */
  public void btnBackClick(View view) {
    finish();

    StatisticService.sendStatistic(this, "animate_text_template_edit_btn_back");
  }

  /**
   * 制作按钮事件
   */
  public void btnMake(View view) {
    // The parameter named view shadows the field, which is why the field is reached through
    // this.view below.
    if (subscription == null) {
      this.view.setLoadingVisible(true);

      // Generation runs on the IO scheduler while both callbacks run on the main thread, where
      // starting an activity and showing a toast are allowed.
      subscription = presenter.generate()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Action1<File>() {
            @Override
            public void call(File file) {
              long duration = presenter.getDuration(file);
              Intent intent =  new CombResultActivityIntentBuilder(
                  file, duration, -1L, StatisticService.PreviewFrom.animateText, true)
                  .buildIntent(AnimateTextActivity.this);
              // Request code 2 is matched in onActivityResult; clearing afterwards re-enables the
              // button and hides loading.
              startActivityForResult(intent, 2);
              cancelGenerating();
            }
          }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
              Toast.makeText(AnimateTextActivity.this,
                  R.string.generate_animate_text_error, Toast.LENGTH_SHORT).show();
              cancelGenerating();
            }
          });

      // Reported as soon as generation starts, not when it finishes.
      StatisticService.reportTrace(this, presenter.getCurrentEnum().name);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only results from the screen started with code 2 are handled here; RESULT_OK closes the
    // editor as well, and any other result code keeps it open for another try.
    if (requestCode == 2) {
      // 返回成功，则关闭本界面
      if (resultCode == RESULT_OK) {
        finish();
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before the presenter is built below, since the presenter receives
    // downloadManager.
    ComponentManager.getInstance().getApplicationComponent().injectAnimateTextActivity(this);

    // Fills enumId, which becomes null when the intent lacks the extra.
    AnimateTextActivityIntentBuilder.injectExtras(getIntent(), this);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_animate_text);
    AnimateTextPreviewViewModel viewModel = new AnimateTextPreviewViewModel();
    binding.setViewModel(viewModel);

    // 添加Fragment
    AnimateTextFragment fragment = (AnimateTextFragment) getSupportFragmentManager()
        .findFragmentById(R.id.content_frame);
    // After recreation the fragment manager already holds the fragment, so a new one is added only
    // when none is found; either way it gets the same view model as the layout binding.
    if (fragment == null) {
      fragment = new AnimateTextFragmentBuilder(enumId).build();
      ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content_frame);
    }
    fragment.setViewModel(viewModel);
    view = fragment;

    presenter = new AnimateTextPresenter(fragment, this, downloadManager);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Leaving the screen abandons any running generation instead of delivering its result later.
    cancelGenerating();
  }
}
