/*
 * Loads one discovered template by recommendId and shows it in a TemplateFragment. While loading
 * it shows a loading view; a failed request swaps it for an error view whose reload button shows
 * loading again and repeats the request. The request's subscription is kept so onDestroy can
 * cancel it.
 */
package com.torbelor.psmaster.template;

import activitystarter.Arg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.util.SubscriptionUtil;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SingleTemplateActivity extends BaseActivity {
    /**
     * Template id this screen loads; SingleTemplateActivityStarter reads and writes it as an extra
     * and in saved state.
     */
    @Arg
    long recommendId;
    @Inject
    ApiService apiService;
    @Bind(R.id.loading)
    View mLoadingView;
    @Bind(R.id.network_error)
    ViewGroup mNetworkErrorView;
    private Subscription mSubscription;

    @OnClick(R.id.reload)
    void onReloadClick() {
        showLoading();
        loadTemplate();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_template);

        // Injection has to happen before loadTemplate, which uses apiService.
        ComponentManager.getInstance().getApplicationComponent().injectSingleTemplateActivity(this);

        loadTemplate();
    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected void onDestroy() {
        // Cancels any request still running so its callbacks do not touch views after destruction.
        SubscriptionUtil.unsubscribe(mSubscription);
        super.onDestroy();
    }

    private void loadTemplate() {
        // The request runs on the io scheduler and its result or error is handled on the main
        // thread, where the views are changed.
        mSubscription = apiService.createService(ITemplateService.class).getTemplate(recommendId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<DiscoverTemplate>() {
                    @Override
                    public void call(DiscoverTemplate template) {
                        showTemplate(template);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showNetworkError();
                    }
                });
    }

    private void showNetworkError() {
        mLoadingView.setVisibility(View.GONE);
        mNetworkErrorView.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        mNetworkErrorView.setVisibility(View.GONE);
        mLoadingView.setVisibility(View.VISIBLE);
    }

    private void showTemplate(DiscoverTemplate template) {
        mLoadingView.setVisibility(View.GONE);
        // The fragment is added only if R.id.content is empty, so an already attached fragment is
        // reused and a second copy is not added.
        TemplateFragment fragment = (TemplateFragment) getSupportFragmentManager()
                .findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = new TemplateFragmentBuilder(template).build();
            addFragment(fragment, R.id.content);
        }
    }
}
