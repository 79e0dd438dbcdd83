/*
 * Shows a small centered dialog whose content is a LoadingView and reports dismissal to an
 * optional listener. The touch-outside flag travels in the fragment arguments, is read in onCreate
 * and applied in onCreateDialog, while cancelling with back is always enabled. dismissWhenResumed
 * either dismisses at once or sets a flag that onResume acts on, so a dismiss asked for while the
 * fragment is not resumed happens when it next resumes.
 */
package com.torbelor.psmaster.doutu;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.torbelor.buguabase.ui.LoadingView;
import com.torbelor.psmaster.R;

public class LoadingDialogFragment extends DialogFragment {
    private boolean cancelableOnTouchOutside;
    /**
     * Kept only in this field, not in the arguments, so a fragment recreated by the system has no
     * listener until one is set again.
     */
    private OnDismissListener dismissListener;
    private boolean dismissPending = false;

    public static LoadingDialogFragment newInstance(boolean cancelableOnTouchOutside) {
        Bundle bundle = new Bundle(1);
        bundle.putBoolean("cancelable", cancelableOnTouchOutside);
        LoadingDialogFragment dialogFragment = new LoadingDialogFragment();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    public void setOnDismissListener(LoadingDialogFragment.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void dismissWhenResumed() {
        if(this.isResumed()) {
            this.dismiss();
        }
        else {
            this.dismissPending = true;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the fragment to have been built through newInstance, since the flag is read
        // from its arguments.
        this.cancelableOnTouchOutside = this.getArguments().getBoolean("cancelable");
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        android.app.AlertDialog dialog = (new android.app.AlertDialog.Builder(this.getActivity())).setView(new LoadingView(this.getActivity())).create();
        dialog.setCanceledOnTouchOutside(this.cancelableOnTouchOutside);
        dialog.setCancelable(true);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if(this.dismissListener != null) {
            this.dismissListener.onDismiss();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(this.dismissPending) {
            this.dismiss();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        if(this.getDialog() != null) {
            Window win = this.getDialog().getWindow();
            // Width comes from the loading_progress_dialog_size dimension and height wraps the
            // content; this runs in onStart, when the dialog's window exists.
            win.setLayout(this.getResources().getDimensionPixelOffset(R.dimen.loading_progress_dialog_size),
                    WindowManager.LayoutParams.WRAP_CONTENT);
            win.setGravity(Gravity.CENTER);
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
