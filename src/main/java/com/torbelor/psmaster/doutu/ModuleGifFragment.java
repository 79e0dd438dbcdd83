/*
 * Shows one GIF template list, latest or popular according to listType, and pages through it from
 * the server. onActivityCreated builds the API, the swipe layout and a recycler whose adapter
 * shares the templates list, then asks for the first page. A pull calls onRefresh and the
 * load-more wrapper calls onLoadMore; both become requests that run on an IO thread and return
 * their results on the main thread. The first-page handler replaces the shared list and lastId,
 * and the next-page handler advances lastId and appends through the wrapper. Both subscriptions
 * are cancelled in onDestroyView.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.util.SubscriptionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * GIF 模板列表页，分为最新表情榜和人气表情榜
 */
public class ModuleGifFragment extends UmengBaseFragment
        implements CustomPullrefreshLayout.OnRefreshListener,
        LoadMoreAdapterWrapper.ILoadMore{

    /**
     * Assigned by ModuleGifFragment$$ViewBinder from the layout inflated in initContent.
     */
    @Bind(R.id.module_hot_swipe_refresh) CustomPullrefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.module_hot_recycler_view) RecyclerView mRecyclerView;
    private ModuleGifAdapter adapter;
    /**
     * The adapter reads this same list object, so it is only changed in place and the change is
     * then announced through loadMoreWrapper.
     */
    private List<MakeModuleRjo.Template> templates = new ArrayList<>();
    private IMakeModeApi api;
    private LoadMoreAdapterWrapper<GifListRjo, ModuleGifAdapter> loadMoreWrapper;
    /**
     * Kept so that onDestroyView can cancel a request that is still in flight.
     */
    private Subscription firstPageSubscription;
    private Subscription nextPageSubscription;
    /**
     * Paging cursor: 0 at start and after reset, replaced by every successful page, and sent by
     * requestNextPage; the first page sends null instead.
     */
    private long lastId;
    /**
     * Set in initContent, which runs before onActivityCreated passes it to the adapter.
     */
    private int itemHeight;

    /**
     * 在最新表情榜中为 0，人气表情榜中为 1
     */
    private int listType = 0;

    /**
     * @param listType 在最新表情榜中为 0，人气表情榜中为 1
     */
    public void setListType(int listType) {
        // Needs adapter, which initRecyclerView creates during onActivityCreated. A value other
        // than 0 or 1 is stored but leaves the adapter's type unchanged, and both request methods
        // then send nothing.
        this.listType = listType;
        if (listType == 0) {
            adapter.setGifType(ModuleGifAdapter.FromGifType.LATEST);
        } else if (listType == 1){
            adapter.setGifType(ModuleGifAdapter.FromGifType.HOT);
        }
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_module_gif, container);
        initItemHeight();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: the API must exist before any request, and initRecyclerView must run
        // before requestFirstPage because that call and its handlers use adapter and
        // loadMoreWrapper.
        initApi();
        showLoading();
        initSwipeRefresh();
        initRecyclerView();
        requestFirstPage();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Sends a page-view statistic each time the fragment is attached.
        StatisticService.sendDynamicPv(context);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the views go away, so a late response no longer reaches
        // mSwipeRefreshLayout or the wrapper.
        SubscriptionUtil.unsubscribe(firstPageSubscription);
        SubscriptionUtil.unsubscribe(nextPageSubscription);
        super.onDestroyView();
    }

    /**
     * Empties the list and its paging cursor, so the previous type's templates are gone before
     * the next refresh loads the new type.
     */
    public void reset() {
        lastId = 0;
        templates.clear();
        loadMoreWrapper.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // A pull always reloads the first page of the current type, which replaces any pages
        // already loaded.
        requestFirstPage();
    }

    @Override
    public void onLoadMore() {
        requestNextPage();
    }

    /**
     * 按屏幕宽度计算图片尺寸
     */
    private void initItemHeight() {
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        int screenWidth = DisplayUtil.getScreenWidth(defaultDisplay);
        // For example, a screen 1080 pixels wide gives 1080 * 0.28 = 302.4, which the cast
        // truncates to 302.
        itemHeight = (int) (screenWidth * 0.28);
    }

    private void initApi() {
        api = ApiService.getInstance(context).createService(IMakeModeApi.class);
    }

    private void initRecyclerView() {
        // Passes the fragment's own templates list, so a later clear or addAll on that list
        // changes what the adapter shows.
        adapter = new ModuleGifAdapter(getActivity(), templates, ModuleGifAdapter.FromType.GIF);
        adapter.setImageSize(itemHeight);
        // The wrapper receives this fragment as its ILoadMore, which is how onLoadMore is reached.
        // The recycler is given the wrapper rather than the bare adapter.
        loadMoreWrapper = new LoadMoreAdapterWrapper<>(adapter, this, mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(loadMoreWrapper);
    }

    private void initSwipeRefresh() {
        mSwipeRefreshLayout.setIsNoFooter(false);
        // Pull gestures arrive in onRefresh.
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Sends the stored lastId. Each callback checks listType again, so a response that arrives
     * after the list type has changed is dropped. An error is logged and shows the footer's load
     * error, whose click asks for the page again.
     */
    private void requestNextPage() {
        // Only types 0 and 1 have a case; any other value sends no request.
        switch (listType) {
            case 0:
                // The request runs on the IO scheduler and its callbacks run on the main thread,
                // so the handlers can touch views.
                nextPageSubscription = api.getGifLatestModule(lastId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<GifListRjo>() {
                            @Override
                            public void call(GifListRjo rjo) {
                                // 列表类型已切换时忽略返回结果
                                if (listType == 0) {
                                    handleLoadMoreResult(rjo);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                loadMoreWrapper.showLoadError();
                            }
                        });
                break;
            case 1:
                nextPageSubscription = api.getGifPopularModule(lastId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<GifListRjo>() {
                            @Override
                            public void call(GifListRjo rjo) {
                                if (listType == 1) {
                                    handleLoadMoreResult(rjo);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                loadMoreWrapper.showLoadError();
                            }
                        });
                break;
        }
    }

    private void requestFirstPage() {
        switch (listType) {
            case 0:
                // Passes the current type number to the adapter before the request goes out.
                adapter.setShowUsedTime(0);
                // null asks for the first page, whereas requestNextPage sends lastId.
                firstPageSubscription = api.getGifLatestModule(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<GifListRjo>() {
                            @Override
                            public void call(GifListRjo rjo) {
                                // Drops the reply if the type changed while it was in flight, so
                                // it cannot overwrite the new type's list.
                                if (listType == 0) {
                                    handleRefreshResult(rjo);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                // On failure only the spinner and the loading view are cleared;
                                // the list and lastId stay as they were.
                                mSwipeRefreshLayout.setRefreshing(false);
                                hideLoading();
                            }
                        });
                break;
            case 1:
                adapter.setShowUsedTime(1);
                firstPageSubscription = api.getGifPopularModule(null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<GifListRjo>() {
                            @Override
                            public void call(GifListRjo rjo) {
                                if (listType == 1) {
                                    handleRefreshResult(rjo);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                                mSwipeRefreshLayout.setRefreshing(false);
                                hideLoading();
                            }
                        });
                break;
        }
    }

    /**
     * A successful page updates lastId even when empty. An empty page ends loading more, and a
     * non-empty page re-arms it and appends. On failure lastId is kept and the footer shows its load
     * error, so its click asks for the same page again.
     */
    public void handleLoadMoreResult(GifListRjo rjo) {
        if (rjo.isSuccess()) {
            lastId = rjo.getLastId();

            if (rjo.getTemplates().size() == 0) {
                loadMoreWrapper.showNoMore();
            } else {
                loadMoreWrapper.setReady();
                loadMoreWrapper.addData(rjo);
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.get_comb_template_error, rjo.getMessage()),
                    Toast.LENGTH_SHORT).show();
            loadMoreWrapper.showLoadError();
        }

        // Cleared on every outcome, including failure.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * On success, lastId and the list contents are replaced in place, and an empty page turns
     * load-more off while a non-empty page re-arms it. notifyDataSetChanged goes to the wrapper
     * because the recycler holds the wrapper. On failure a toast shows the server message and the
     * old list stays. The spinner and the loading view are cleared in both cases.
     */
    private void handleRefreshResult(GifListRjo rjo) {
        if (rjo.isSuccess()) {
            lastId = rjo.getLastId();
            templates.clear();
            templates.addAll(rjo.getTemplates());
            // Auto play is set only on Wi-Fi and is checked once per refresh; templates added
            // later through load-more are not marked here.
            if (NetworkChecker.getNetworkType(getActivity()) == ConnectivityManager.TYPE_WIFI) {
                for (MakeModuleRjo.Template template : templates) {
                    if (template.isShowPlayButton()) {
                        template.setAutoPlay(true);
                    }
                }
            }

            if (rjo.getTemplates().size() == 0) {
                loadMoreWrapper.showNoMore();
            } else {
                loadMoreWrapper.setReady();
            }

            loadMoreWrapper.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(), getString(R.string.get_comb_template_error, rjo.getMessage()),
                    Toast.LENGTH_SHORT).show();
        }

        mSwipeRefreshLayout.setRefreshing(false);
        hideLoading();
    }
}
