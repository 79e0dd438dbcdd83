/*
 * Drives the template-group view from the repository with RxJava. start requests a clean first
 * page and loadMore requests the next one; each is fetched on the io scheduler and delivered on
 * the main thread. Results go to a refresh or load-more handler, errors report a load failure and
 * stop the spinner, and stop drops any requests still in flight.
 */
package com.torbelor.psmaster.doutu;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class TemplateGroupPresenter implements TemplateGroupContract.Presenter {
    private final TemplateGroupContract.View view;
    private final TemplateGroupRepository repository;
    private CompositeSubscription subscriptions = new CompositeSubscription();

    public TemplateGroupPresenter(TemplateGroupContract.View view,
        TemplateGroupRepository repository) {
        this.view = view;
        this.view.setPresenter(this);

        this.repository = repository;
    }

    private Action1<List<Template>> refreshAction = new Action1<List<Template>>() {
        @Override
        public void call(List<Template> rj) {
            handleResult(rj, true);
        }
    };

    private Action1<List<Template>> loadMoreAction = new Action1<List<Template>>() {
        @Override
        public void call(List<Template> rj) {
            handleResult(rj, false);
        }
    };

    private Action1<Throwable> errorAction = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            view.showLoadError();
            view.showError(throwable);
            view.setRefreshing(false);
        }
    };

    @Override
    public void loadMore() {
        requestData(false);
    }

    private void handleResult(List<Template> rj, boolean isClean) {
        if(isClean) {
            view.setHeaderData(repository.getAnnounce(), repository.getUpdate());
        }

        // A non-empty page is shown and the footer is made ready for another page; an empty page
        // marks the end. For example, a refresh that returns 0 templates still clears the list
        // down to the header, then shows the no-more footer.
        if(rj.size() > 0) {
            view.showTemplates(rj, isClean);
            view.showEnd();
        } else {
            if(isClean) {
                // A clean load with no items still replaces the old list.
                view.showTemplates(rj, true);
            }
            view.showNoMore();
        }
    }

    @Override
    public void start() {
        requestData(true);
    }

    /**
     * Drops the requests in flight; start can run again afterwards.
     */
    @Override
    public void stop() {
        subscriptions.clear();
    }

    /**
     * Both kinds of request share errorAction; isRefresh decides whether the repository resets its
     * paging and which success handler runs.
     */
    private void requestData(boolean isRefresh) {
        Subscription subscribe =
            repository.fetchTemplates(isRefresh).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isRefresh ? refreshAction : loadMoreAction, errorAction);
        subscriptions.add(subscribe);
    }
}
