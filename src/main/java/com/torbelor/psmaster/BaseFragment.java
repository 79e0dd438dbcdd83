/*
 * Base fragment that loads data lazily. onViewCreated and setUserVisibleHint each set a flag and
 * call tryLoadData, which calls shouldLoad once both flags hold, in whichever order they arrive.
 * It also injects fragment arguments, binds views, reports page start and end under getPageName,
 * and cancels added subscriptions on destroy.
 */
package com.torbelor.psmaster;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.torbelor.buguabase.ui.JalvitiaFragment;
import com.umeng.analytics.MobclickAgent;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends JalvitiaFragment {
    protected boolean viewCreated = false;
    protected boolean userVisible = false;
    protected boolean dataLoaded = false;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    protected boolean shouldLoad() {
        return true;
    }

    /**
     * dataLoaded stores shouldLoad's return, so a subclass that returns false is asked again on
     * the next trigger; once it returns true, no further calls happen.
     */
    private void tryLoadData() {
        if (viewCreated && userVisible && !dataLoaded) {
            dataLoaded = shouldLoad();
        }
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Defaults to the fully qualified class name; override it to report a different page.
     */
    protected String getPageName() {
        return getClass().getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentArgs.inject(this);
    }

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        viewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        tryLoadData();
    }
}
