/*
 * Base activity that fills starter arguments on create, binds views when a layout id is set, and
 * reports sessions to MobclickAgent on pause and resume. On destroy it calls the subclass's
 * releaseResources and then drops its Rx subscriptions. Helpers let subclasses build a full-size
 * root container, add fragments into it, and adjust the status bar color and system UI flags.
 */
package com.torbelor.psmaster;

import activitystarter.ActivityStarter;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity {
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private boolean stateSaved = false;

    /**
     * commit() schedules the transaction rather than running it, and it throws
     * IllegalStateException once onSaveInstanceState has run, so call this before that point.
     */
    protected void addFragment(Fragment fragment, @IdRes int viewId) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(viewId, fragment);
        transaction.commit();

    }
    
    protected abstract void releaseResources();

    protected void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The color is drawn only when the window draws system bar backgrounds and is not
            // translucent, hence the flag changes first; below API 21 nothing happens.
            Window window = getWindow();

            // clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(color);
        }
    }

    /**
     * Builds the container with id R.id.root that addFragment can target. It goes through
     * setContentView(View), so the ButterKnife binding in the layout-id override does not run.
     */
    protected void initRootLayout() {
        FrameLayout rootLayout = new FrameLayout(this);
        rootLayout.setId(R.id.root);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        setContentView(rootLayout);
    }

    protected void setFullscreenUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Only layout flags are set, so the bars stay visible and content drawn under them
            // must handle its own insets.
            View decorView = getWindow().getDecorView();
            // Lay out behind the system bars, with a light status bar.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    public enum StatusBarTextColor {
        LIGHT, DARK
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStarter.fill(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclass cleanup runs after the framework's onDestroy and before the subscriptions are
        // cancelled.
        releaseResources();
        subscriptions.unsubscribe();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // Binding right after inflation fills @Bind fields, as in DebugJumpActivity, before the
        // subclass touches them.
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }
}
