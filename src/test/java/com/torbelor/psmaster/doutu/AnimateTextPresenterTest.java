/*
 * Runs the animated-text presenter with Rx made synchronous. Applying an effect reports preview
 * status. generate writes a GIF whose frame count matches the info shown and whose colours invert
 * between frames 0 and 2. Storing the GIF twice gives the same positive id. RecordingView keeps
 * the last info and status passed to it.
 */
package com.torbelor.psmaster.doutu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;

import com.jalvitia.fight.gif.GifUtil;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimateTextPresenterTest {
    /**
     * Keeps the last animation info and status, ignores the other view calls and turns showError
     * into a failure.
     */
    private static class RecordingView implements AnimateTextContract.View {
        AnimateTextInfo info;
        AnimateTextPreviewViewModel.Status status;

        @Override public void showAnimation(IAnimateText animateText, AnimateTextInfo info) {
            this.info = info;
        }
        @Override public void showStatus(AnimateTextPreviewViewModel.Status status) {
            this.status = status;
        }
        @Override public void setPresenter(AnimateTextContract.Presenter presenter) {
        }
        @Override public void showToast(String error) {
        }
        @Override public void showToast(int resId) {
        }
        @Override public void showError(Throwable throwable) {
            // Throwing here makes a presenter error fail the test instead of being dropped.
            throw new AssertionError(throwable);
        }
        @Override public void setLoadingVisible(boolean loadingVisible) {
        }
        @Override public void showLoading() {
        }
        @Override public void showError() {
        }
        @Override public void hideLoading() {
        }
    }

    @Before
    public void runRxAtOnce() {
        EmotionDbHelper.open(RuntimeEnvironment.getApplication()); // the app's start, which a plain Application skips
        // IO work runs on the calling thread, so generate finishes before its result is read.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // An earlier test in the same sandbox may have fixed the default hook and scheduler.
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        // The main-thread scheduler is immediate too, so view callbacks happen before the
        // assertions run.
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
    }

    @After
    public void resetRx() {
        // Undoing every hook keeps later tests in the same sandbox on the default schedulers.
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
    }

    @Test
    public void makesTheChosenEffectIntoAGifAndStoresItOnceAsAnEmotion() {
        RecordingView view = new RecordingView();
        // The third constructor argument is null.
        AnimateTextPresenter presenter =
                new AnimateTextPresenter(view, RuntimeEnvironment.getApplication(), null);

        presenter.applyEnum(AnimateTextEnum.BLACK_WHITE_SHAKE, "斗图");
        assertEquals(AnimateTextPreviewViewModel.Status.PREVIEW, view.status);

        File gif = presenter.generate().toBlocking().single();
        GifUtil decoded = new GifUtil();
        decoded.decode(gif.getAbsolutePath());
        // The GIF holds exactly the frames the shown animation info reports.
        assertEquals(view.info.getFrameCount(), decoded.getFrameCount());
        // White on black at the start of the loop, black on white half way through.
        assertTrue(Color.red(decoded.getFrame(0).getPixel(2, 2)) < 40);
        assertTrue(Color.red(decoded.getFrame(2).getPixel(2, 2)) > 215);

        // getDuration returns the stored emotion's id here. A second call for the same file must
        // give the same id, so the GIF is stored once.
        long emotionId = presenter.getDuration(gif);
        assertTrue(emotionId > 0);
        assertEquals(emotionId, presenter.getDuration(gif));
    }
}
