/*
 * Loads and changes the server state of one template for a TemplateContract.View. start fetches
 * like, bookmark and count info. setAdEnabled sends a bookmark or un-bookmark request. Both
 * deliver their results to the view on the main thread. attachView must run before start or
 * setAdEnabled, because every callback dereferences view. Only the info request is added to
 * subscriptions; bookmark requests are not tracked.
 */
package com.torbelor.psmaster.template;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.template.model.TemplateInfoResponse;
import com.torbelor.model.template.network.ITemplateService;

import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class TemplatePresenter implements TemplateContract.Presenter {
    private ITemplateService templateService;
    TemplateContract.View view;
    /**
     * The recommendId the fragment passes in. It is used for info, bookmark and un-bookmark calls.
     */
    private long templateId;
    private ApiService apiService;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    TemplatePresenter(ApiService apiService, long templateId) {
        this.apiService = apiService;
        // The service is created once here and reused by every request.
        this.templateService = this.apiService.createService(ITemplateService.class);
        this.templateId = templateId;
    }

    @Override
    public void attachView(TemplateContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        subscriptions.add(templateService.getTemplateInfo(templateId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<TemplateInfoResponse>() {
                @Override
                public void call(TemplateInfoResponse templateInfoResponse) {
                    // Sets the liked and bookmark state first, then passes the full response to
                    // showTemplateInfo for the counts.
                    view.setLoadingVisible(templateInfoResponse.liked());
                    view.setButtonEnabled(templateInfoResponse.bookmarked());
                    view.showTemplateInfo(templateInfoResponse);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    // A failed info request is only printed, so the view keeps the values from the
                    // argument template.
                    throwable.printStackTrace();
                }
            }));
    }

    @Override
    public void setAdEnabled(final boolean enabled) {
        // 接口请求失败后，收藏的状态也要变为原来的值

        Single<JalvitiaResponse> result = enabled ? templateService.bookmarkTemplate(templateId)
            : templateService.unBookmarkTemplate(templateId);
        // A response with rt false calls nothing on the view, so the change shown before the
        // request stays on screen.
        result.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<JalvitiaResponse>() {
                @Override
                public void call(JalvitiaResponse jalvitiaResponse) {
                    if (jalvitiaResponse.getRt()) {
                        if (enabled) {
                            // showEmpty reports a successful bookmark and showError a successful
                            // un-bookmark.
                            view.showEmpty();
                        } else {
                            view.showError();
                        }
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                // 收藏失败
                    view.setAdVisible(!enabled);
                }
            });
    }

    @Override
    public void unsubscribe() {
        // clear, not unsubscribe, so the start() of a view made again still gets its info. The
        // bookmark request is left to finish, so a bookmark made just before leaving is kept.
        subscriptions.clear();
    }

    /**
     * Accepts a response and does nothing with it.
     */
    static class IgnoreResponse implements Action1<JalvitiaResponse> {
        @Override
        public void call(JalvitiaResponse jalvitiaResponse) {
        }
    }

    /**
     * On error it calls showContent on the presenter's view. presenter must be set before call runs.
     */
    static class ShowContentOnError implements Action1<Throwable> {
        TemplatePresenter presenter;

        @Override
        public void call(Throwable throwable) {
            presenter.view.showContent();
        }
    }
}
