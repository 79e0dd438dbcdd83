/*
 * Base activity that wraps every screen in the shared R.layout.fragment_loading layout. onCreate
 * calls the subclass hooks in a fixed order: initBundle and initFeatures run before
 * super.onCreate. Once the layout is set and its views are found, it calls initContentView into
 * the R.id.content container, binds with ButterKnife and calls onViewReady. It also shows toasts
 * and a loading overlay, tracks resumed state and analytics pages, and on destroy cancels added
 * subscriptions before releaseResources.
 */
package com.torbelor.psmaster;

import activitystarter.ActivityStarter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.torbelor.buguabase.fragmework.JalvitiaException;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseNoFragmentActivity extends AppCompatActivity {
    /**
     * True only between onResume and onPause.
     */
    protected boolean resumed = false;

    private TextView emptyText;
    private ImageView emptyImage;
    private View contentView;
    private View progressBar;
    private View networkErrorContainer;
    private View retryView;
    private View loadingDialog;
    private View loadingDialogCircle;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void showToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    public void showToast(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    public void showToast(int messageRes) {
        showToast(getString(messageRes));
    }

    /**
     * A JalvitiaException carries a string resource id. Any other throwable shows getMessage(), which
     * may be null.
     */
    public void showError(Throwable throwable) {
        if (throwable instanceof JalvitiaException) {
            showToast(getString(((JalvitiaException) throwable).getMessageRes()));
        } else {
            showToast(throwable.getMessage());
        }
    }

    /**
     * Call only after onCreate, since the overlay views are found there. The click listener makes
     * the overlay clickable, so it swallows taps meant for the views below; a tap hides it only
     * when cancelable is true. Each call replaces the previous listener and animation.
     */
    public void showLoading(final boolean cancelable) {
        loadingDialog.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.loading_rotate);
        loadingDialogCircle.setAnimation(anim);
        anim.start();
        loadingDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelable) {
                    hideLoading();
                }
            }
        });
    }

    public void hideLoading() {
        loadingDialog.setVisibility(View.GONE);
        // The animation is null if showLoading never ran, hence the check.
        Animation anim = loadingDialogCircle.getAnimation();
        if (anim != null) anim.cancel();
        loadingDialogCircle.clearAnimation();

    }

    public void onViewReady() {

    }

    protected abstract void releaseResources();

    /**
     * Runs before super.onCreate and before ActivityStarter.fill, so starter fields are not yet
     * filled here.
     */
    protected abstract void initBundle(Bundle savedInstanceState);

    /**
     * Runs before any content view is set, the point at which window features can still be
     * requested.
     */
    protected abstract void initFeatures();

    protected abstract void initContentView(LayoutInflater inflater, ViewGroup view, Bundle savedInstanceState);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initBundle(savedInstanceState);
        initFeatures();
        super.onCreate(savedInstanceState);
        ActivityStarter.fill(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        setContentView(R.layout.fragment_loading);

        contentView = findViewById(R.id.content);
        progressBar = findViewById(R.id.progressBar);
        emptyText = (TextView) findViewById(R.id.emptyText);
        emptyImage = (ImageView) findViewById(R.id.emptyImg);
        networkErrorContainer = findViewById(R.id.network_error_container);
        retryView = findViewById(R.id.tv_network_retry);
        loadingDialog = findViewById(R.id.loadingDialog);
        loadingDialogCircle = findViewById(R.id.loadingDialogCircle);

        // The content container is the parent passed in; binding comes after this call so that
        // views the subclass inflates into it are bound too.
        initContentView(inflater, (FrameLayout) findViewById(R.id.content), savedInstanceState);

        ButterKnife.bind(this);
        onViewReady();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
        releaseResources();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // Pages are reported by class name here because PSMasterApplication turns off automatic
        // activity duration tracking.
        MobclickAgent.onPageEnd(getClass().getName());
        resumed = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getClass().getName());
        resumed = true;

    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    public interface OnDialogDismissListener {
    }
}
