package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.ButterKnife;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.torbelor.buguabase.ui.JalvitiaFragment;

/**
 * Base fragment of the meme screens. Subclasses put their views into the content area in
 * initContent. Blocking work shows a {@link LoadingDialogFragment}; when it is dismissed (also by
 * the back key) the listener from {@link #createDismissListener()} runs, so a subclass can cancel
 * the work.
 */
public abstract class BaseFragment extends JalvitiaFragment {
    private static final String LOADING_DIALOG_TAG = "loading";

    /**
     * The host activity, set while the fragment is attached.
     */
    protected Context context;

    private LoadingDialogFragment loadingDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentArgs.inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * @return what to do when the loading dialog goes away, or null for nothing
     */
    @Nullable
    protected LoadingDialogFragment.OnDismissListener createDismissListener() {
        return null;
    }

    /**
     * Shows the loading dialog, which a tap outside does not dismiss.
     */
    public void showLoading() {
        showLoading(false);
    }

    /**
     * Shows the loading dialog, unless it is showing already. The back key always dismisses it.
     *
     * @param cancelable whether a tap outside the dialog dismisses it too
     */
    @Override
    public void showLoading(boolean cancelable) {
        FragmentManager fragmentManager = getFragmentManager();
        if (loadingDialog != null || fragmentManager == null || !isAdded()) {
            return;
        }
        final LoadingDialogFragment dialog = LoadingDialogFragment.newInstance(cancelable);
        final LoadingDialogFragment.OnDismissListener listener = createDismissListener();
        dialog.setOnDismissListener(new LoadingDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (loadingDialog == dialog) {
                    loadingDialog = null;
                }
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        loadingDialog = dialog;
        dialog.show(fragmentManager, LOADING_DIALOG_TAG);
    }

    /**
     * Shows or closes the loading dialog.
     */
    public void setLoadingVisible(boolean loadingVisible) {
        if (loadingVisible) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    /**
     * Closes the loading dialog and the in-page loading view.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            LoadingDialogFragment dialog = loadingDialog;
            loadingDialog = null;
            dialog.dismissWhenResumed();
        }
        if (getView() != null) {
            super.hideLoading();
        }
    }

    /**
     * Called as a new load starts: the retry view goes away and the in-page loading view shows
     * until hideLoading.
     */
    public void showError() {
        if (getView() != null) {
            hideErrorWithRetry();
            super.showLoading(false);
        }
    }
}
