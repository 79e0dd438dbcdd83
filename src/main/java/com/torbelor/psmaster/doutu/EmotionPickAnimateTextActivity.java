/*
 * Screen for making an animated text GIF. onCreate injects the download manager, binds the layout,
 * reuses or adds the text fragment, and builds the presenter from the fragment and that manager.
 * btnMake runs a single generation off the main thread and returns the file to the caller as this
 * screen's result. Leaving the screen or finishing a generation releases the subscription and
 * hides the loading view.
 */
package com.torbelor.psmaster.doutu;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.databinding.ActivityPickAnimateTextBinding;

import java.io.File;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class EmotionPickAnimateTextActivity extends UmengActivity {
    private ActivityPickAnimateTextBinding binding;
    private AnimateTextContract.Presenter presenter;
    private Subscription subscription;
    private AnimateTextContract.View animateTextView;

    @Inject
    IJalvitiaDownloadManager downloadManager;

    public void btnBackClick(View v) {
        finish();
    }

    public void btnMake(View v) {
        // A non-null subscription means a generation is still running, so repeated taps do nothing
        // until releaseResources clears it.
        if (subscription != null) {
            return;
        }
        // 生成文字GIF
        animateTextView.setLoadingVisible(true);
        // Generation runs on the io scheduler and its result arrives on the main thread, where
        // setResult, finish and toasts can run.
        subscription = presenter.generate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File result) {
                        // The result is set before finish so the calling screen receives the file.
                        Intent intent = EmotionPickFragment.createAnimateResult(result);
                        setResult(Activity.RESULT_OK, intent);
                        finish();

                        releaseResources();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(
                            Throwable throwable) {
                        // On failure a toast is shown and the screen stays open, so the user can
                        // try again once the subscription is cleared.
                        Toast.makeText(EmotionPickAnimateTextActivity.this, R
                                .string.generate_animate_text_error, Toast.LENGTH_SHORT).show();
                        releaseResources();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 closes this screen only when the other screen returns OK; other codes go
        // to the superclass.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before the presenter is built, because the presenter takes
        // downloadManager.
        ComponentManager.getInstance().getApplicationComponent()
                .injectEmotionPickAnimateTextActivity(this);

        binding = DataBindingUtil.setContentView(this, R.layout
                .activity_pick_animate_text);
        AnimateTextPreviewViewModel model = new AnimateTextPreviewViewModel();
        binding.setViewModel(model);

        AnimateTextFragment animateTextFragment =
                (AnimateTextFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.content_frame);
        // On recreation the fragment manager has restored the fragment, so a new one is added only
        // when none exists; otherwise two would stack in content_frame.
        if (animateTextFragment == null) {
            animateTextFragment =
                    new AnimateTextFragmentBuilder(AnimateTextEnum.EMPTY.getId())
                            .build();
            ActivityUtils.addFragment(getSupportFragmentManager(),
                    animateTextFragment, R.id.content_frame);
        }

        animateTextView = animateTextFragment;
        animateTextFragment.setViewModel(model);

        presenter = new AnimateTextPresenter(animateTextFragment,
                this, downloadManager);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Leaving the screen cancels a running generation, so its result never calls setResult or
        // finish later.
        releaseResources();
    }

    /**
     * Nulling the subscription re-enables btnMake. hideLoading runs even when nothing was
     * subscribed.
     */
    private void releaseResources() {
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
            subscription = null;
        }

        animateTextView.hideLoading();
    }
}
