/*
 * Shows a pull-to-refresh, three-column grid of templates grouped under name headers, with ad rows
 * before some groups and a floating button that returns to the top. onCreate injects dependencies
 * and builds a FightPresenter around this view. onViewCreated measures the screen before
 * setupRecyclerView, because the column width and the decoration read those sizes, and
 * onActivityCreated then starts the presenter. Pages arrive through showTemplates, which either
 * rebuilds the item list or appends to it. loadMore asks the presenter for the next page.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ad.NativeAdManager;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FightFragment extends com.torbelor.psmaster.BaseFragment implements FightContract.View,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * 「回到顶部」按钮
     */
    @Bind(R.id.to_top)
    View toTopView;
    @Bind(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    ApiService apiService;
    @Inject
    MoneyPackageManager moneyPackageManager;

    private FightContract.Presenter presenter;
    /**
     * Flat adapter list in display order: the top and tools items, then for each group an optional
     * ad, the group header and at most six templates.
     */
    private List<IJalvitiaListItem> items = new ArrayList<>();
    /**
     * Only the template view models actually placed in items, in the same order, without headers
     * or ads.
     */
    private List<FightTemplateViewModel> templateModels = new ArrayList<>();
    /**
     * 是否可以显示或隐藏「回到顶部」按钮
     */
    private boolean canToggleToTop = true;
    /**
     * 没有更多数据后，滚动到底部时显示「回到顶部」按钮
     */
    private boolean pendingToTop = false;
    /**
     * The SharedPreferences file handed to each new FightTopViewModel on refresh.
     */
    private SharedPreferences preferences;
    /**
     * Pixels of scrolling that must build up past the 1.8-screen mark before the button toggles;
     * set from 30dp in initContent.
     */
    private int toTopThreshold;
    /**
     * 用于判断「回到顶部」按钮显示或隐藏的实际滚动距离
     */
    private int scrollOffset;
    private int screenHeight;
    private int screenWidth;
    /**
     * 模板封面的宽度
     */
    private int itemWidth;
    /**
     * 此 Fragment 的组数数目
     */
    private int groupCount;
    /**
     * 每个组的开始位置，NOTE:每组的头部（如 title, menu 等）导致 IJalvitiaListItem 的 index 与数据真实
     * 的 index 不一致。
     */
    private List<Integer> groupStartIndexes;

    /**
     * 是否有更多
     */
    private boolean hasMore;

    /**
     * 上一组记录的组名，用来判断是否有新组
     */
    private String lastGroupName;

    /**
     * Built in setupRecyclerView; showLoadError, showNoMore and showEnd all need it to exist
     * first.
     */
    private JalvitiaRecyclerViewAdapter adapter;

    private FightTemplateViewModel.Callback templateCallback = new FightTemplateViewModel.Callback() {
        @Override
        public void onTemplateSelected(FightTemplateViewModel viewModel, long id) {
            templateModels.indexOf(viewModel);
        }
    };

    /**
     * 广告插入点的索引
     */
    private static final int[] adThresholds = new int[] {
            2, 7, 12, 17, 22, 27, 32, 37, 42, 47,
            52, 57, 62, 67, 72, 77, 82, 87, 92, 97,
            102, 107, 112, 117, 122, 127, 132, 137, 142, 147,
            152, 157, 162, 167, 172, 177, 182, 187, 192, 197
    };

    /**
     * Index in adThresholds of the next threshold to pass; reset to 0 together with groupCount on
     * refresh.
     */
    private int adGroupIndex = 0;

    /**
     * Called for each new group before groupCount counts it, so groupCount is the number of groups
     * already placed. With thresholds 2 and 7, the first true comes for the third group
     * (groupCount 2) and the next for the eighth (groupCount 7). Each call passes at most one
     * threshold. Once all 40 are used, it always returns false.
     */
    private boolean shouldInsertAd() {
        if (adGroupIndex < adThresholds.length && groupCount >= adThresholds[adGroupIndex]) {
            adGroupIndex++;
            return true;
        }

        return false;
    }

    /**
     * 刷新适配器
     */
    private void refreshAdapter() {
        // A full notifyDataSetChanged follows, so every visible row is rebound after each page,
        // not only the new rows.
        adapter.replaceItems(items);
        adapter.notifyDataSetChanged();
    }

    private void hideToTopButton() {
        // scrollOffset is zeroed below so the next toggle needs a fresh threshold's worth of
        // scrolling; canToggleToTop returns to true only when this animation ends.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.to_top_button_hide);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toTopView.clearAnimation();
                canToggleToTop = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        toTopView.startAnimation(animation);
        // The view turns GONE right after the animation starts, so the scroll logic treats the
        // button as hidden during the fade.
        toTopView.setVisibility(View.GONE);
        scrollOffset = 0;
    }

    private void setupRecyclerView() {
        // 设置下拉刷新事件
        swipeRefreshLayout.setOnRefreshListener(this);

        // Every type id that showTemplates or the top items can produce must be registered here,
        // or the adapter has no layout for it.
        adapter = new JalvitiaRecyclerViewAdapter.Builder(items, LayoutInflater.from(getContext()))
                .addType(R.id.vm_fight_top, R.layout.item_fight_top, 99)
                .addType(R.id.vm_pic_tools, R.layout.item_pic_tools, 129)
                .addType(R.id.vm_fight_group_name, R.layout.item_fight_group_name, 121)
                .addType(R.id.vm_fight_template, R.layout.item_fight_template, 83)
                .addType(R.id.vm_fight_ad, R.layout.item_fight_ad, 55)
                .addType(R.id.vm_fight_tab_ad, R.layout.item_fight_tab_ad, 129)
                .setLoadMoreListener(this).build();

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Templates take one of the three columns; headers, tools, ads and any other type
                // fill a whole row.
                int type = adapter.getItemViewType(position);
                if (type != R.id.vm_fight_template) {
                    return 3;
                }

                return 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                // Full-width rows get no offset; only template cells are spaced.
                if (params.getSpanSize() == 3) {
                    return;
                }

                int spanIndex = params.getSpanIndex();
                // 左边距
                int paddingStart = DisplayUtil.dpToPx(13, getContext());
                // 模板之间的间距
                int margin = DisplayUtil.dpToPx(14, getContext());

                // This shifts each cell so that equal gaps sit between the items. Suppose the
                // screen is 1080 wide and DisplayUtil.dpToPx gives 39, 42 and 162 for 13, 14 and 54.
                // Then itemWidth is 306, and the left offsets are 39, 27 and 15. The items then
                // start at 39, 387 and 735, leaving gaps of 42 and a right edge of 39.
                outRect.left = paddingStart +
                        (spanIndex) * (itemWidth + margin - screenWidth / 3);
                // Every template cell, including those in a group's first row, gets a 14dp gap
                // above it.
                outRect.top = DisplayUtil.dpToPx(14, getContext());
            }
        });
        // 根据滚动距离显示或隐藏「回到顶部」按钮
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // While a hide started by an upward scroll is animating, toggling pauses so
                // repeated scroll events do not restart it.
                if (!canToggleToTop) {
                    return;
                }
                // 滚动未超过 1.8 屏时，向上滚动即隐藏按钮；
                // 超过后按累计的滚动距离显示或隐藏按钮
                if (recyclerView.computeVerticalScrollOffset() <  screenHeight * 1.8) {
                    if (toTopView.getVisibility() == View.VISIBLE) {
                        if (dy < 0) {
                            canToggleToTop = false;
                            hideToTopButton();
                        }
                    }
                } else {
                    // 累计滚动距离
                    if (toTopView.getVisibility() == View.GONE && dy < 0 ||
                            toTopView.getVisibility() == View.VISIBLE && dy > 0) {
                        scrollOffset += dy;
                    }

                    // Example with a 90px threshold: the button is hidden, and scrolling up 40
                    // then 60 gives -100, below -90, so it shows and the offset resets to 0.
                    // Downward scrolls while it is hidden add nothing.
                    if (scrollOffset < -toTopThreshold) {
                        showToTopButton();
                    } else if (scrollOffset > toTopThreshold) {
                        hideToTopButton();
                    }
                }

                // After showNoMore, any scroll event that ends at the bottom shows the button,
                // whatever the branch above decided.
                if (pendingToTop && DisplayUtil.isAtBottom(recyclerView)) {
                    showToTopButton();
                }
            }
        });
        // Independent of the button: the money package is scheduled to show when scrolling stops
        // and hidden while the list moves.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                switch (newState) {
                    // 0, 1 and 2 are RecyclerView's idle, dragging and settling states.
                    case 0:
                        moneyPackageManager.scheduleShow();
                        break;
                    case 1:
                    case 2:
                        moneyPackageManager.notifyHidden();
                }
            }
        });
    }

    /**
     * 计算布局尺寸等
     */
    private void computeLayoutMetrics() {
        // Must run before setupRecyclerView and before any template view model is built, since
        // both use itemWidth.
        screenHeight = DisplayUtil.getScreenHeight(getActivity().getWindowManager().getDefaultDisplay());
        screenWidth = DisplayUtil.getScreenWidth(getActivity().getWindowManager().getDefaultDisplay());
        // 54dp is the 13dp left padding, two 14dp gaps and the 13dp right padding; if dpToPx(54)
        // is 162 on a 1080px screen, itemWidth is (1080 - 162) / 3 = 306.
        itemWidth = (screenWidth - DisplayUtil.dpToPx(54, getContext())) / 3;
    }

    private void setRefreshingAsync(final Boolean isRefreshing) {
        // View.post runs the change on the UI thread, so presenter callbacks from other threads
        // can use it.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(isRefreshing);
            }
        });
    }

    /**
     * 展示「移到顶部」按钮
     */
    private void showToTopButton() {
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.to_top_button_show);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                toTopView.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        toTopView.startAnimation(animation);
        // As in the hide path, visibility changes at once and scrollOffset restarts from zero.
        toTopView.setVisibility(View.VISIBLE);
        scrollOffset = 0;
    }

    @OnClick(R.id.title)
    public void classifyClick(View view) {
        startActivity(new Intent(getActivity(), CombClassifyActivity.class));
    }

    @Override
    public void showLoadError() {
        setRefreshingAsync(false);
        adapter.showLoadError();
    }

    @Override
    public void showNoMore() {
        adapter.showNoMore();
        swipeRefreshLayout.setRefreshing(false);

        // From here on, reaching the bottom of the list shows the button through the scroll
        // listener.
        pendingToTop = true;
        showToTopButton();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the first page once the activity exists; onViewCreated has already turned the
        // spinner on.
        presenter.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the presenter is built, because RemoteDataSource receives
        // apiService.
        ComponentManager.getInstance().getApplicationComponent().injectFightFragment(this);

        RemoteDataSource remoteDataSource = new RemoteDataSource(getContext(), apiService);
        FightRepository repository = new FightRepository(remoteDataSource);
        ApiCache cache = new ApiCache<>(getContext());
        // The new presenter is not kept here; the presenter field is assigned only in
        // setPresenter.
        new FightPresenter(this, repository, cache, getContext());
        preferences = getContext().getSharedPreferences("newBestTopic", Context.MODE_PRIVATE);
    }

    public static class RefreshDot {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reruns the same start call as the first load rather than loadMore.
        presenter.start();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        computeLayoutMetrics();
        setupRecyclerView();
        // The spinner stays on until showTemplates or showLoadError turns it off.
        setRefreshingAsync(true);
    }

    @Override
    public void showEnd() {
        adapter.setReady();
    }

    @OnClick(R.id.bg_search)
    public void searchClick(View view) {
        startActivity(new SearchActivityIntentBuilder(SearchType.TEMPLATE)
                .createIntent(getContext()));
    }

    @OnClick(R.id.to_top)
    void toTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMore() {
        presenter.loadMore();
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_recycler_view_with_refresh, container);
        toTopThreshold = DisplayUtil.dpToPx(30, getContext());
    }

    @Override
    public void setPresenter(FightContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void appendGroup(List<FightTemplateViewModel> group, FightGroupNameViewModel groupNameViewModel, List<MakeModuleRjo.Template> gtemplates) {
        // A group shows at most its first six templates. Its header gets the whole template list
        // and is enabled only when some templates were cut. A group of 9 adds 6 cells and an
        // enabled header holding all 9. A group of 4 adds 4 cells and a disabled header.
        items.addAll(group.subList(0, Math.min(group.size(), 6)));
        templateModels.addAll(group.subList(0, Math.min(group.size(), 6)));
        groupNameViewModel.setTemplates(gtemplates);
        groupNameViewModel.setEnabled(group.size() > 6);
    }

    @Override
    public void showTemplates(List<MakeModuleRjo.Template> templates, boolean refresh) {
        setRefreshingAsync(false);

        FightGroupNameViewModel groupNameViewModel = null;

        // A refresh clears items, group state and ad counters, then seeds the two fixed top items;
        // groupStartIndexes is created only here, so the first call must be a refresh.
        if (refresh) {
            hasMore = false;
            this.items.clear();
            this.templateModels.clear();
            lastGroupName = null;
            groupStartIndexes = new ArrayList<>();
            this.items.add(new FightTopViewModel(getContext(), preferences));
            this.items.add(new PicToolsViewModel(getContext()));
            adGroupIndex = 0;
            groupCount = 0;
        }

        List<FightTemplateViewModel> templateViewModels = new ArrayList<>();
        List<MakeModuleRjo.Template> subtemplates = new ArrayList<>();

        for (int i = 0; i < templates.size(); i++) {
            MakeModuleRjo.Template template = templates.get(i);
            String groupName = template.getGroupName();
            // A template opens a group when its name is non-null and differs from the previous
            // one; null names and repeats stay in the current group.
            if (groupName != null && !groupName.equals(lastGroupName)) {
                // 有新组
                if (groupNameViewModel != null) {
                  appendGroup(templateViewModels, groupNameViewModel, subtemplates);
                }

                // Taken before the ad and header are added, so the index points at the ad when
                // there is one, otherwise at the header.
                groupStartIndexes.add(this.items.size());

                lastGroupName = groupName;

                templateViewModels = new ArrayList<>();
                subtemplates = new ArrayList<>();

                groupNameViewModel = new FightGroupNameViewModel(getContext(), groupName);

                // An ad, when due, goes directly above the new group's header.
                if (shouldInsertAd()) {
                    this.items.add(
                            new DoutuTabAdViewModel(
                                    getContext(),
                                    new NativeAdManager(getActivity().getApplication()),
                                    DiscoverTemplateContract.NativeAdEnum.COMMENTS1));
                }

                this.items.add(groupNameViewModel);

                groupCount++;
            }

            // Autoplay is only ever switched on here, and only when NetworkChecker reports type 1.
            if (NetworkChecker.getNetworkType(getActivity()) == 1) {
                if (template.isShowPlayButton()) {
                    template.setAutoPlay(true);
                }
            }
            templateViewModels.add(new FightTemplateViewModel(template, getContext(), itemWidth, templateCallback));
            subtemplates.add(template);

            // The last template flushes the open group and records items.size() once more, so
            // groupStartIndexes ends with a marker after the final group. An empty list skips the
            // loop, and on refresh only the two top items remain.
            if (i == templates.size() - 1 && groupNameViewModel != null) {
                appendGroup(templateViewModels, groupNameViewModel, subtemplates);
                groupStartIndexes.add(this.items.size());
            }
        }

        refreshAdapter();
    }

    /**
     * adInfo must be set before the adapter calls either method; clicks and impressions go
     * straight to its ad item.
     */
    static class AdItemForwarder implements FightGroupAdViewModel.IModuleAdMethod {
        NativeAdInfo adInfo;

        @Override
        public void onAdClicked(long itemId, View adView) {
            adInfo.getIadItem().handleClick(adView);
        }

        @Override
        public void onAdBound(View adView) {
            adInfo.getIadItem().recordImpression(adView);
        }
    }
}
