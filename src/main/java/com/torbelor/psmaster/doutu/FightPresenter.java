/*
 * Loads the fight screen's template feed page by page and hands each page to the view. start asks
 * for a fresh first page, loadMore continues from the last id of the previous successful response,
 * and stop cancels every request still running. Each request runs on the io scheduler and is
 * flattened into one list of templates. The list then comes back on the main thread to
 * refreshAction, loadMoreAction or errorAction. Each successful response writes the shared
 * moduleHome and lastId fields.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

import com.torbelor.psmaster.util.SubscriptionUtil;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class FightPresenter implements FightContract.Presenter {
    private final ApiCache<ModuleHomeRjo> cache;
    private final FightContract.View view;
    private final FightRepository repository;
    ModuleHomeRjo moduleHome;
    private Subscription subscription;
    private Context appContext;
    private Long lastId = null;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public FightPresenter(FightContract.View view,
                          FightRepository fightRepository,
                          ApiCache<ModuleHomeRjo> cache,
                          Context appContext) {
        this.view = view;
        // Registers this presenter with the view before any load, so the view can call start or
        // loadMore back.
        this.view.setPresenter(this);
        this.repository = fightRepository;
        this.cache = cache;
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public void loadMore() {
        // Before any successful response lastId is still null, so this call turns into a refresh
        // of the first page.
        fetchTemplates(lastId == null, lastId);
    }

    @Override
    public void start() {
        fetchTemplates(true, null);
    }

    /**
     * Cancels the page requests still running.
     */
    @Override
    public void stop() {
        subscriptions.clear();
    }

    /**
     * A non-empty page is shown and then the end footer is set. An empty or null list, such as a
     * successful response with no templates, shows the no-more state instead.
     */
    private void showTemplates(List<MakeModuleRjo.Template> data, boolean isRefresh) {
        // 渲染列表
        if (data != null && data.size() > 0) {
            view.showTemplates(data, isRefresh);
            view.showEnd();
        } else {
            view.showNoMore();
        }

        // 刷新成功后取消旧订阅
        if (isRefresh && moduleHome != null) {
            SubscriptionUtil.unsubscribe(subscription);
        }
    }

    private void fetchTemplates(final boolean doRefresh, final Long lastId) {
        Subscription subscription = repository.fetchModuleHome(
                doRefresh,
                lastId)
                .flatMap(new Func1<ModuleHomeRjo, Observable<MakeModuleRjo.Template>>() {
                    @Override
                    public Observable<MakeModuleRjo.Template> call(ModuleHomeRjo moduleHomeRjo) {
                        if (moduleHomeRjo.isSuccess()) {
                            FightPresenter.this.moduleHome = moduleHomeRjo;
                            // Writes the field rather than the parameter of the same name that
                            // shadows it, so the next loadMore continues after this page.
                            FightPresenter.this.lastId = moduleHomeRjo.getLastId();
                            return Observable.from(moduleHomeRjo.getTemplates());
                        } else {
                            // An unsuccessful response becomes an error carrying the server
                            // message, so it reaches errorAction and not either success action.
                            throw new IllegalStateException(moduleHomeRjo.getMessage());
                        }
                    }
                })
                .toList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(doRefresh ? refreshAction : loadMoreAction, errorAction);
        // Added to the composite so stop can cancel it; a CompositeSubscription stays usable after
        // clear, so later loads still register.
        subscriptions.add(subscription);
    }

    private Action1<List<MakeModuleRjo.Template>> refreshAction = new Action1<List<MakeModuleRjo.Template>>() {
        @Override
        public void call(List<MakeModuleRjo.Template> templates) {
            showTemplates(templates, true);

        }
    };

    private Action1<List<MakeModuleRjo.Template>> loadMoreAction = new Action1<List<MakeModuleRjo.Template>>() {
        @Override
        public void call(List<MakeModuleRjo.Template> templates) {
            showTemplates(templates, false);
        }
    };

    private Action1<Throwable> errorAction = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            view.showLoadError();
            view.setRefreshing(false);
        }
    };
}
