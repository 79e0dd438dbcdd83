/*
 * Loads a paged list of discover templates for the attached view and inserts native ad views into
 * it at fixed list positions. switchTemplateType must run before start, because fetchTemplates
 * throws without a type and loadNativeAd reads its name; loadPage sets the ad offset used by the
 * next ad load. refreshFirstPage, reached from start and loadMore, cancels any next-page request,
 * resets the ad counters, reloads ads and fetches from a null cursor, while refresh fetches the
 * following page from nextCursor. Both paths end in handlePage, which moves the cursor and
 * counters and calls checkAds; the ad callback also calls checkAds, so ads are placed whichever
 * response arrives first.
 */
package com.torbelor.model.template;

import android.view.View;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.model.AppInfo;
import com.torbelor.model.network.JalvitiaServerError;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.network.DiscoverTemplateResponse;
import com.torbelor.model.template.network.ITemplateService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DiscoverTemplatePresenter extends BasePresenter<DiscoverTemplateContract.View>
        implements DiscoverTemplateContract.Presenter {
    /**
     * List positions where ads are inserted, in ascending order; its length, ten, is also the
     * number of ads requested from the loader.
     */
    private static final int[] adPositions = new int[]{6, 16, 26, 36, 46, 56, 66, 76, 86, 96};
    /**
     * True after a page that returned at least one template; an empty or null page sets it false,
     * and refresh then does nothing.
     */
    private boolean hasMore = false;
    /**
     * Keeps refresh from starting a second page request while one is pending; cleared on success
     * or error, or when refreshFirstPage cancels the request.
     */
    private boolean loading = false;
    /**
     * Cursor for the next page, taken from the last response's getLastId; null asks for the first
     * page.
     */
    private Long nextCursor = null;
    private ArrayList<DiscoverTemplate> templates = new ArrayList<>();
    private final ITemplateService templateService;
    private final AppInfo appInfo;
    private final DiscoverTemplateContract.ILoadNativeAd nativeAdLoader;
    private DiscoverTemplateContract.DiscoverTemplateType templateType;
    private List<View> adViews = new ArrayList<>();
    /**
     * Number of list items shown so far, templates plus inserted ads; reset to 0 on each
     * first-page refresh.
     */
    private int loadedCount = 0;
    /**
     * Index into adPositions and adViews of the next ad slot to fill.
     */
    private int adIndex = 0;
    // 刷新时会取消进行中的加载更多请求
    private Subscription refreshSubscription;
    private Subscription loadMoreSubscription;
    private Subscription nativeAdSubscription;
    /**
     * Start offset handed to the ad loader; it stays 0 until loadPage is called.
     */
    private int nativeAdStart;

    public DiscoverTemplatePresenter(ITemplateService
                                             templateService, AppInfo appInfo, DiscoverTemplateContract.ILoadNativeAd
                                             nativeAdLoader) {
        this.templateService = templateService;
        this.appInfo = appInfo;
        this.nativeAdLoader = nativeAdLoader;
    }

    @Override
    public void start() {
        view.hideRefreshing();
        refreshFirstPage();
    }

    @Override
    public void switchTemplateType(DiscoverTemplateContract.DiscoverTemplateType discoverTemplateType) {
        this.templateType = discoverTemplateType;
    }

    @Override
    public void loadPage(int start) {
        nativeAdStart = start;
    }

    /**
     * 刷新第一页数据
     */
    private void refreshFirstPage() {
        // A first-page request already in flight wins, and a second call is ignored rather than
        // restarted.
        if (refreshSubscription != null && !refreshSubscription.isUnsubscribed()) {
            return;
        }

        // A pending next-page response would append to a list that is about to be replaced, so it
        // is cancelled and the loading guard cleared so that later pages can still load.
        if (loadMoreSubscription != null && !loadMoreSubscription.isUnsubscribed()) {
            loadMoreSubscription.unsubscribe();
            loading = false;
        }

        Logger.t("DiscoverTemplatePresenter").d("刷新数据");
        // The counters restart with the list, so ads are placed again from position 6.
        loadedCount = 0;
        adIndex = 0;
        loadNativeAd();
        refreshSubscription = fetchTemplates(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(templateResponse -> {
                    view.refreshList();

                    // Throwing inside the success callback passes the error to the error callback
                    // below, so a failed response shows the error and the empty view without
                    // touching templates.
                    if (!templateResponse.getRt()) {
                        throw new JalvitiaServerError(templateResponse.message());
                    }

                    // The first page replaces the kept list, which onTemplateClicked passes on to
                    // the view.
                    templates.clear();
                    templates.addAll(templateResponse.getTemplates());
                    view.showRecommended(templateResponse.getTemplates());
                    handlePage(templateResponse);

                }, throwable -> {
                    Logger.e(throwable, "");
                    view.showError(throwable);
                    view.refreshList();
                    view.showEmptyView();
                });
        addSubscription(refreshSubscription);
    }

    @Override
    public void loadMore() {
        view.hideRefreshing();
        refreshFirstPage();
    }

    @Override
    public void refresh() {
        // Asks for the next page only when the last page was non-empty and no page request is
        // pending.
        if (!hasMore || loading) {
            return;
        }

        loading = true;
        loadMoreSubscription = fetchTemplates(nextCursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(templateResponse -> {
                    view.refreshList();

                    if (!templateResponse.getRt()) {
                        throw new JalvitiaServerError(templateResponse.message());
                    }

                    // Later pages are appended to the kept list and handed to the view as new
                    // items only.
                    templates.addAll(templateResponse.getTemplates());
                    view.showNewTemplates(templateResponse.getTemplates());
                    handlePage(templateResponse);
                    loading = false;
                }, throwable -> {
                    Logger.e(throwable, "");
                    view.showError(throwable);
                    view.refreshList();
                    loading = false;
                });
    }

    @Override
    public void onTemplateClicked(DiscoverTemplate template) {
        view.showTemplates(templates, template);
    }

    /**
     * 加载原生广告
     */
    private void loadNativeAd() {
        Logger.t(templateType.name()).d("loadNativeAd");
        // Only one ad request runs at a time, so an earlier request cannot overwrite the new set
        // of views.
        if (nativeAdSubscription != null && !nativeAdSubscription.isUnsubscribed()) {
            nativeAdSubscription.unsubscribe();
        }

        nativeAdSubscription = nativeAdLoader
                .loadNativeAds(adPositions.length, nativeAdStart,
                        templateType == DiscoverTemplateContract.DiscoverTemplateType.RECOMMEND
                                ? DiscoverTemplateContract.NativeAdEnum.RECOMMEND
                                : DiscoverTemplateContract.NativeAdEnum.DISCOVER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(views -> {
                    // Replaces the ad set, then tries to place ads at once in case templates have
                    // already arrived.
                    adViews.clear();
                    adViews.addAll(views);
                    Logger.t(templateType.name()).d("adItems:" + adViews.size());
                    checkAds();
                }, throwable -> {
                    Logger.e(throwable, "读取原生广告");
                });
        addSubscription(nativeAdSubscription);
    }

    /**
     * 处理加载的结果
     */
    private void handlePage(DiscoverTemplateResponse templateResponse) {
        List<DiscoverTemplate> templates = templateResponse.getTemplates();

        // A null or empty page ends paging; the cursor and counters keep their values.
        if (templates != null && templates.size() > 0) {
            hasMore = true;
            nextCursor = templateResponse.getLastId();
            loadedCount += templates.size();
            checkAds();
        } else {
            hasMore = false;
        }
    }

    /**
     * 在合适的位置处插入广告
     */
    private void checkAds() {
        Logger.t(templateType.name()).d("checkAds" + adIndex);
        // An ad is inserted only once more items than its position are shown and its view has
        // loaded. For example, with 20 templates and ten ads: 20 > 6 puts ad 0 at 6 (count 21), 21
        // > 16 puts ad 1 at 16 (count 22), and 22 > 26 fails, so the recursion stops until more
        // items arrive.
        if (adIndex < adPositions.length
                && loadedCount > adPositions[adIndex]
                && adViews.size() > adIndex) {

            Logger.t(templateType.name()).d("添加广告" + adIndex);
            view.addNativeAdView(adViews.get(adIndex), adPositions[adIndex]);
            // The inserted ad counts as a list item, so later positions are measured against the
            // list that already contains ads.
            loadedCount++;
            adIndex++;

            checkAds();
        }
    }

    private Observable<DiscoverTemplateResponse> fetchTemplates(Long nextCursor) {
        if (templateType == null) {
            throw new IllegalStateException("Set DiscoverTemplateType " +
                    "first.");
        }

        switch (templateType) {
            case RECOMMEND:
                return templateService.getRecommendTemplates(nextCursor);
            case NEW:
                // The new-templates request also sends the app's version name.
                return templateService.getDiscoverNewTemplates(nextCursor, appInfo.getVersionName());
            default:
                throw new IllegalStateException("Unknown type");
        }
    }
}
