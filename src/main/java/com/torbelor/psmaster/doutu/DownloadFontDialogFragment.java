/*
 * Non-cancellable dialog showing font download progress. Arguments are injected in onCreate, and
 * the fragment is registered on EventBus from onCreate to onDestroy so it receives Progress events
 * on the main thread, which move the bar, the rocket and the percentage. Every dismissal,
 * including the back key, posts CancelDownloading.
 */
package com.torbelor.psmaster.doutu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.psmaster.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@FragmentWithArgs
public class DownloadFontDialogFragment extends DialogFragment {

    @Bind(R.id.progress_indicator)
    ImageView indicator;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.tv)
    TextView tv;

    @Bind(R.id.progress_number)
    TextView progressNumber;

    /**
     * Set from arguments; 0 keeps the text given in the layout.
     */
    @StringRes
    int textId;

    boolean showProgressNumber;

    /**
     * Pixels the rocket can move: parent width minus its own width. It stays 0 until the first
     * layout, so earlier reports do not move the rocket.
     */
    private int indicatorTravel = 0;
    private int progressBarWidth;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Back and outside touches no longer cancel; the key listener set in onResume handles back
        // itself.
        setCancelable(false);

        // Fills textId and showProgressNumber from the arguments bundle written by
        // DownloadFontDialogFragmentBuilder.
        FragmentArgs.inject(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.dialog_common);
        dialog.setContentView(R.layout.dialog_downloading_font_progress);
        // Must follow setContentView, since the views are looked up in the dialog's content.
        ButterKnife.bind(this, dialog);
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);

        // Widths are only known after layout; the listener removes itself so it runs once.
        indicator.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                indicator.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                indicatorTravel = ((ViewGroup) indicator.getParent()).getWidth() - indicator.getWidth();
                progressBarWidth = progressBar.getWidth();
            }
        });

        // The layout must give the indicator an AnimationDrawable, otherwise this cast throws.
        AnimationDrawable rocketAnimation = (AnimationDrawable) indicator.getDrawable();
        rocketAnimation.start();

        if(textId != 0) {
            tv.setText(textId);
        }

        // Only ever sets VISIBLE; when the flag is false the layout's own visibility stays.
        if(showProgressNumber) {
            progressNumber.setVisibility(View.VISIBLE);
        }

        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Tells the download side to stop whenever the dialog goes away, including after it
        // finished.
        EventBus.getDefault().post(new CancelDownloading());
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog d = getDialog();

        if(d != null) {
            d.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true for every key consumes all keys; only back closes the dialog.
                    if(keyCode == KeyEvent.KEYCODE_BACK) {
                        DownloadFontDialogFragment.this.dismiss();
                    }

                    return true;
                }
            });
        }
    }

    /**
     * Moves the bar, the rocket along its track and the percentage to the reported share. Reports
     * that come before the dialog's views exist are skipped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgress(Progress progress) {
        // A max of zero or less would divide by zero, so such reports are dropped too.
        if (progressBar == null || progress.max <= 0) {
            return;
        }

        // Example: max 2000 and progress 500 give ratio 0.25, so a bar with max 100 shows 25, the
        // rocket moves a quarter of its travel and the text reads "25%". Progress above max is
        // capped at 1.
        float ratio = Math.min(1f, progress.progress / progress.max);
        progressBar.setProgress((int) (ratio * progressBar.getMax()));
        indicator.setTranslationX(indicatorTravel * ratio);
        progressNumber.setText((int) (ratio * 100) + "%");
    }

    public static class CancelDownloading {}

    /**
     * Progress event with a fixed max; progress is mutable so a sender can reuse one instance.
     */
    public static class Progress {
        private final float max;
        private float progress;

        public Progress(float max, float progress) {
            this.max = max;
            this.progress = progress;
        }

        public void setProgress(float progress) {
            this.progress = progress;
        }
    }
}
