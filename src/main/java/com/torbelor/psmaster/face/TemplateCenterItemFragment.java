/*
 * Shows one tab's templates as a three-column staggered grid with pull-to-refresh and load-more,
 * with the tab id arriving as the templatesId argument. onCreate creates the banner manager,
 * injects the presenter and ad helpers, and attaches the presenter. initContent builds the
 * multi-type adapter, whose load-more callback asks the presenter for more items. onViewCreated
 * wires the grid, the refresh listener, the top spacing and the scroll listener, and shouldLoad
 * starts the presenter. The presenter answers through showListItems and showList and opens a
 * template through showTemplate, while ad view models are destroyed on refresh and in onDestroy.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.TemplateCenterDataSourceModule;
import com.torbelor.model.template.TemplateCenterItemContract;
import com.torbelor.model.template.TemplateCenterItemModule;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.model.TemplateCenterItem;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ad.BannerAdManager;
import com.torbelor.psmaster.ad.NativeAdManager;
import com.torbelor.psmaster.ads.TemplateCenterAdViewModel;
import com.torbelor.psmaster.ads.TemplateCenterBannerAdViewModel;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.template.TemplateActivityStarter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@FragmentWithArgs
public class TemplateCenterItemFragment extends BaseFragment implements TemplateCenterItemContract.View, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    TemplateCenterItemContract.Presenter presenter;

    @Inject
    MoneyPackageManager moneyPackageManager;

    @Inject
    NativeAdManager nativeAdManager;

    /**
     * Built in onCreate from the activity and shared by every banner row that showListItems adds
     * on refresh.
     */
    private BannerAdManager bannerAdManager;

    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.templatesRecyclerView)
    RecyclerView templatesRecyclerView;

    private JalvitiaRecyclerViewAdapter templatesAdapter;

    /**
     * Tab id read from the arguments; TemplateCenterItemFragmentBuilder requires it.
     */
    @Arg
    long templatesId;

    private List<TemplateCenterAdViewModel> adViewModels = new ArrayList<>();

    public TemplateCenterItemFragment() {

    }

    @Override
    protected boolean shouldLoad() {
        presenter.start();
        return true;
    }

    @Override
    public long getTabId() {
        return templatesId;
    }

    @Override
    public void showList() {
        // Stops the pull-to-refresh spinner.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers template rows and three kinds of ad row. The load-more callback only forwards
        // to presenter.loadMore.
        templatesAdapter = new JalvitiaRecyclerViewAdapter.Builder(inflater).addType(
                R.id.vm_template_center_template,
                R.layout.item_template_center_template,
                129
        ).addType(
            R.id.vm_discover_ad,
            R.layout.item_template_ad,
            129
        ).addType(
            R.id.vm_template_center_banner,
                R.layout.item_banner_ad,
                129
        ).addType(
            R.id.vm_template_center_ad,
            R.layout.item_template_center_ad,
            129
        ).setLoadMoreListener(new JalvitiaRecyclerViewAdapter.ILoadMore() {
            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        }).build();
        inflater.inflate(R.layout.fragment_template_center_item, container, true);
    }

    @Override
    public void showListItems(List<IJalvitiaListItem> itemList, boolean isRefresh) {
        // An empty or missing page marks the end of the list and returns early. A refresh that
        // yields nothing therefore does not replace the old rows here, and it neither clears ads
        // nor adds a banner.
        if (itemList == null || itemList.size() == 0) {
            templatesAdapter.showNoMore();
            templatesAdapter.notifyDataSetChanged();
            return;
        }

        if (isRefresh) {
            clearAdViewModels();
        }

        List<IJalvitiaListItem> newItems = new ArrayList<>();
        int index;
        // index counts rows only for the log line below and does not change what is inserted. On a
        // load-more onto an adapter that reports 11 items, it logs 11, 12, and so on.
        if (!isRefresh) {
            index = templatesAdapter.getItemCount() + 0;
        } else {
            index = 0;
        }
        for (IJalvitiaListItem item : itemList) {
            Logger.t("插入广告").d("index = " + index);
            newItems.add(item);
            index++;
        }
        // A refresh replaces all rows and puts one banner row at position 0, so ten templates give
        // eleven rows. A load-more appends only the templates, with no banner.
        if (isRefresh) {
            newItems.add(0, new TemplateCenterBannerAdViewModel(bannerAdManager));
            templatesAdapter.setItems(newItems);
        } else {
            templatesAdapter.addItemsOnly(newItems);
        }
        templatesAdapter.finishLoading();
        templatesAdapter.notifyDataSetChanged();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        templatesAdapter.showLoadError();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bannerAdManager = new BannerAdManager(getActivity());
        TemplateCenterItemModule centerModule = new TemplateCenterItemModule(new IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter>() {
            @Override
            public IJalvitiaListItem createItem(TemplateCenterItem item, TemplateCenterItemContract.Presenter p) {
                // The hosting activity must implement TemplateCenterTemplateViewModel.IItemSize;
                // otherwise this cast throws ClassCastException as soon as the first item is
                // converted.
                return new TemplateCenterTemplateViewModel(getActivity(), item, p, (TemplateCenterTemplateViewModel.IItemSize) getActivity());
            }
        });
        TemplateCenterItemComponent itemComponent =
                ComponentManager.getInstance().getApplicationComponent().plus(
                        centerModule, new TemplateCenterDataSourceModule()
                );
        // Injection must come before attachView, which calls the injected presenter.
        itemComponent.inject(this);
        presenter.attachView(this);

        Logger.t("TemplateContentItemFragment").d("Presenter: %s", presenter.toString());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Banner and ad cleanup happen in onDestroy, not onDestroyView, so the ads survive when
        // the view is rebuilt within the same fragment.
        bannerAdManager.destroyBanner();
        clearAdViewModels();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unsubscribe();
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout.setOnRefreshListener(this);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);
        templatesRecyclerView.setLayoutManager(layoutManager);

        templatesRecyclerView.setAdapter(templatesAdapter);

        templatesRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // -1 means the padding has not been read yet. It is loaded from resources on the first
            // offset call and then cached.
            private int topOffset = -1;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (topOffset < 0) {
                    topOffset = getResources().getDimensionPixelOffset(R.dimen.template_center_item_vertical_padding);
                }
                // Only adapter positions 0 to 3 get the top padding. After a refresh, those are
                // the banner and the first three templates.
                if (parent.getChildAdapterPosition(view) < 4) {
                    outRect.top = topOffset;
                }
            }
        });

        templatesRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the money package is scheduled to show. While the list is
                // being dragged or is settling, the manager is told it is hidden.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        moneyPackageManager.scheduleShow();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        moneyPackageManager.notifyHidden();
                        break;
                }
            }
        });
    }

    @Override
    public void showTemplate(DiscoverTemplate template) {
        // The single template is wrapped in a list before Gson serializes it, so the stored JSON
        // is an array with one element.
        final List<DiscoverTemplate> templateList = new ArrayList<>();
        templateList.add(template);
        String jsonData = ApiService.createGson().toJson(templateList);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the value is already in place when the template activity starts.
        getContext().getSharedPreferences("discover_template", Context.MODE_PRIVATE)
            .edit().putString("data", jsonData).apply();

        TemplateActivityStarter.start(getActivity(), template);
    }

    /**
     * Each view model's ad is destroyed before the list is emptied, so no model is dropped while
     * it still holds its ad.
     */
    private void clearAdViewModels() {
        for (TemplateCenterAdViewModel viewModel : adViewModels) {
            viewModel.destroyAd();
        }
        adViewModels.clear();
    }
}
