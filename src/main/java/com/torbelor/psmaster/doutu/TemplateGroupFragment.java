/*
 * Shows a template group as a three-column grid with pull-to-refresh and a load-more footer. One
 * items list backs the adapter: showTemplates either rebuilds it under a header row or appends a
 * page, and showFightTemplates replaces it with local cards under a spacer. Cell widths are
 * computed from the screen width once, and both the card view models and the spacing decoration
 * use them. The presenter is set from outside and starts on activity creation and on each refresh.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

@FragmentWithArgs
public class TemplateGroupFragment extends UmengBaseFragment implements TemplateGroupContract.View,
    SwipeRefreshLayout.OnRefreshListener, LoadMoreAdapterWrapper.ILoadMore{

    /**
     * Set by the presenter's constructor; it must be set before onActivityCreated calls start.
     */
    private TemplateGroupContract.Presenter presenter;
    @Bind(R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.swipe_refresh) SwipeRefreshLayout swipeRefreshLayout;
    @Arg String title;
    @Arg boolean isRecommend;
    @Arg boolean isLocalMore;
    private LoadMoreAdapterWrapper<List<IJalvitiaListItem>, JalvitiaRecyclerViewAdapter> adapterWrapper;
    /**
     * Saved by setHeaderData and read when a clean page rebuilds the header row, so it must arrive
     * before that showTemplates call.
     */
    private LatestTemplateRjo.Announcement announce;
    private Update update;
    private List<IJalvitiaListItem> items = new ArrayList<>();
    private int screenWidth;
    /**
     * Pixel width of one card, set in computeSizes and handed to every card view model.
     */
    private int itemWidth;

    public TemplateGroupFragment() {
    }

    @Override
    public void showEnd() {
        adapterWrapper.setReady();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_recycler_view_with_refresh, container);
    }

    @Override
    public void showLoadError() {
        adapterWrapper.showLoadError();
    }

    @Override
    public void showNoMore() {
        adapterWrapper.showNoMore();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showError(Throwable e) {
        showToast("出错了");
    }

    @Override
    public void setPresenter(TemplateGroupContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setHeaderData(LatestTemplateRjo.Announcement announce, Update update) {
        this.announce = announce;
        this.update = update;
    }

    @Override
    public void showTemplates(List<Template> rj, boolean isClean) {
        swipeRefreshLayout.setRefreshing(false);
        // A clean load drops every row and starts again from the header; otherwise the page is
        // appended after the existing rows.
        if(isClean) {
            items.clear();
            items.add(new TemplateGroupTopViewModel(announce, update));
        }
        for (Template template : rj) {
            items.add(new TemplateViewModel(context, itemWidth, template, this));
        }
        refreshAdapter();
    }

    private void addSpace(int dpSpace) {
        items.add(new ItemSpaceViewModel(DisplayUtil.dpToPx(dpSpace, context)));
    }

    private void refreshAdapter() {
        // The wrapper is the adapter attached to the RecyclerView, so it is the one notified after
        // the inner adapter receives the new list.
        adapterWrapper.getWrappedAdapter()
            .replaceItems(items);
        adapterWrapper.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        swipeRefreshLayout.setOnRefreshListener(this);

        JalvitiaRecyclerViewAdapter adapter = new JalvitiaRecyclerViewAdapter.Builder(items, LayoutInflater.from(context))
            .addType(R.id.vm_template_group_top, R.layout.item_template_group_top,
                9)
            .addType(R.id.vm_template, R.layout.item_zb_template_card, 25)
            .addType(R.id.vm_fight_template, R.layout.item_fight_template, 83)
            .addType(R.id.vm_item_space, R.layout.item_doutu_space, 54)
            .build();

        adapterWrapper = new LoadMoreAdapterWrapper<>(adapter, this, recyclerView);

        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions are those of the wrapper, the attached adapter. Template and
                // fight-template cards take one of three spans, so three fit in a row; the header,
                // the spacer and any other type fill the whole row.
                int type = adapterWrapper.getItemViewType(position);

                switch (type) {
                    case R.id.vm_fight_template:
                    case R.id.vm_template:
                        return 1;
                    default:
                        return 3;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapterWrapper);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                RecyclerView.State state) {
                GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams)view
                    .getLayoutParams();
                if(layoutParams.getSpanSize() == 3) return;

                int spanIndex = layoutParams.getSpanIndex();

                int leftPx = DisplayUtil.dpToPx(11, context);
                int spacePx = DisplayUtil.dpToPx(12, context);
                int adapterPosition = parent.getChildAdapterPosition(view);

                // A column slot is screenWidth / 3 wide but a card is itemWidth wide, so totalPx
                // is the shift per span index. At density 3 and screenWidth 1080: itemWidth =
                // (1080 - 144) / 3 = 312 and totalPx = 312 + 36 - 360 = -12, so columns 0, 1 and 2
                // get left offsets of 33, 21 and 9 px.
                int totalPx = itemWidth + spacePx - screenWidth / 3;

                outRect.left = leftPx + totalPx * spanIndex;
                // Positions 0 to 3 get no top gap; after a full-width first row, these are the
                // first row of cards.
                if(adapterPosition > 3) {
                    outRect.top = DisplayUtil.dpToPx(14, context);
                }
            }
        });
        recyclerView.setBackgroundColor(Color.WHITE);
    }

    private void computeSizes() {
        // Must run before setupRecyclerView, because itemWidth feeds the decoration and every card
        // built later.
        this.screenWidth = DisplayUtil.getScreenWidth(this.getActivity().getWindowManager().getDefaultDisplay());
        this.itemWidth =
            (this.screenWidth - DisplayUtil.dpToPx(48, context)) / 3;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        computeSizes();
        setupRecyclerView();
        // Posted so the spinner is switched on after the view is laid out; local lists fetch
        // nothing and skip it.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if(isLocalMore) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(true);
            }
        });
        view.findViewById(R.id.bg_title).setVisibility(View.GONE);
        view.findViewById(R.id.title).setVisibility(View.GONE);
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        presenter.start();
    }

    @Override
    public void onRefresh() {
        presenter.start();
    }

    @Override
    public void showFightTemplates(List<MakeModuleRjo.Template> templates) {
        // Local templates replace all rows: a 12 dp spacer first, then one card per entry, with no
        // header row.
        items.clear();
        addSpace(12);

        for (MakeModuleRjo.Template templateData : templates) {
            items.add(new FightTemplateViewModel(templateData, context, itemWidth));
        }

        refreshAdapter();
        swipeRefreshLayout.setRefreshing(false);
    }
}
