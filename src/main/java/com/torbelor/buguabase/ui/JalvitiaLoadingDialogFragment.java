/*
 * Dialog fragment that shows the loading layout in an AlertDialog, configured by its arguments
 * Bundle with the keys cancelable, width, height and gravity. onCreate reads those values,
 * onCreateDialog builds the dialog, and onStart applies the size and gravity to the dialog window.
 * On dismissal it notifies the host activity when that activity implements
 * JalvitiaFragment.OnDialogDismissListener.
 */
package com.torbelor.buguabase.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.torbelor.buguabase.R;

public class JalvitiaLoadingDialogFragment extends DialogFragment {
    private boolean cancelable;
    private int dialogWidth;
    private int dialogHeight;
    private int dialogGravity;
    /**
     * When true, onResume dismisses the dialog. It starts false.
     */
    private boolean dismissOnResume = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must return a Bundle. Keys missing from it read as false or 0.
        Bundle arguments = getArguments();

        cancelable = arguments.getBoolean("cancelable");
        // Passed to Window.setLayout, so the value is either a pixel size or a LayoutParams
        // constant such as MATCH_PARENT (-1) or WRAP_CONTENT (-2). A missing key gives 0.
        dialogWidth = arguments.getInt("width");
        dialogHeight = arguments.getInt("height");
        dialogGravity = arguments.getInt("gravity");
        // The same flag goes both to the fragment here and to the dialog builder.
        setCancelable(cancelable);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflated with a null parent, because the AlertDialog provides the container through
        // setView.
        View content = LayoutInflater.from(getContext()).inflate(R.layout.view_loading, null, false);

        return new AlertDialog.Builder(getActivity())
                .setView(content)
                .setCancelable(cancelable)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        // The activity is told only when it implements the listener. Other hosts get no notice.
        if (activity != null && activity instanceof JalvitiaFragment.OnDialogDismissListener) {
            ((JalvitiaFragment.OnDialogDismissListener) activity).onDismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dismissOnResume) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog from onCreateDialog exists by onStart, which is why size and gravity are
        // applied here.
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(dialogWidth, dialogHeight);
                window.setGravity(dialogGravity);
            }
        }
    }
}
