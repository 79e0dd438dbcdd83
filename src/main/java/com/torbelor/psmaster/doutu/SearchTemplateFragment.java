/*
 * Shows template search results for one keyword in a three-column staggered grid, acting as the
 * view half of a presenter contract. onCreate builds a SearchTemplatePresenter, whose constructor
 * passes itself to setPresenter, and setPresenter starts the first search. The presenter then
 * calls back showTemplates, showEmpty, showNoMore or showError. The adapter's load-more hook calls
 * loadMore to fetch the next page. The needsReload and loadOnVisible flags, set by setKeyword and
 * checked in setUserVisibleHint, decide when a fresh search runs, and card clicks and page views
 * are reported through SearchAnalytics.
 */
package com.torbelor.psmaster.doutu;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public class SearchTemplateFragment extends UmengBaseFragment implements SearchTemplateContract.View, ILoadMore, SearchResult {
    /**
     * Filled by SearchTemplateFragmentBuilder.injectArguments, which reads the keyword from the
     * content argument.
     */
    @Arg
    String keyword;
    @Arg
    int templateType;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    private JalvitiaRecyclerViewAdapter adapter;
    private SearchTemplateContract.Presenter presenter;
    /**
     * Set when setKeyword receives a different keyword; doSearch clears it once a search has been
     * handed to the presenter.
     */
    private boolean needsReload;
    /**
     * Starts true so that becoming visible runs a search if none has been sent yet; doSearch
     * clears it.
     */
    private boolean loadOnVisible = true;
    private SearchAnalytics analytics;

    /**
     * Reports a click on a regular template card to analytics as a FIGHT result, while the zb
     * callback below reports ZB results.
     */
    private TemplateCardViewModel.Callback templateCardCallback = new TemplateCardViewModel.Callback() {
        @Override
        public void onTemplateChosen(long templateId) {
            analytics.reportTemplateResultClick(TemplateType.FIGHT, templateId);
        }
    };

    private ZbTemplateCardViewModel.Callback zbTemplateCardCallback = new ZbTemplateCardViewModel.Callback() {
        @Override
        public void onSelected(long templateZbId) {
            analytics.reportTemplateResultClick(TemplateType.ZB, templateZbId);
        }
    };

    @Override
    public void setPresenter(SearchTemplateContract.Presenter presenter) {
        this.presenter = presenter;

        doSearch();
    }

    /**
     * Does nothing until a presenter is attached. Both flags are cleared once search is called,
     * even if the presenter ignores it because a request is still loading or the keyword is empty.
     */
    private void doSearch() {
        if (presenter != null) {
            presenter.search(keyword);
            loadOnVisible = false;
            needsReload = false;
        }
    }

    @Override
    public SearchPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showTemplates(SearchTemplateMixRjo dto, boolean firstPage, String keyword) {
        // oldSize is taken before any clearing so that a later page can report exactly which
        // positions were appended.
        int oldSize = adapter.getItems().size();
        // On the first page the list is rebuilt: a header with the keyword and the server's total
        // count comes first, then the cards.
        if (firstPage) {
            adapter.clearItems();
            SearchNumber searchNumberModel = new SearchNumber(keyword, dto.getTotal(), "模板");
            searchNumberModel.setSpacing(DisplayUtil.dpToPx(11, context));
            adapter.addItem(new SearchNumberViewModel(context, searchNumberModel));

            analytics.reportSearchResultPv(SearchType.TEMPLATE);
        }

        // Template type 1 lists the zb templates before the regular ones
        if (templateType == 1) {
            addZbTemplates(dto);
            addTemplates(dto);
        } else {
            addTemplates(dto);
            addZbTemplates(dto);
        }

        // For a later page only the appended range is announced; for example, 20 items before and
        // 10 cards added gives notifyItemRangeInserted(20, 10).
        if (firstPage) {
            adapter.notifyDataSetChanged();
        } else {
            int newSize = adapter.getItems().size();
            adapter.notifyItemRangeInserted(oldSize, newSize - oldSize);
        }
    }

    /**
     * Wraps each regular template in a card view model; a null list returns before addItems is
     * called, so nothing is added.
     */
    private void addTemplates(SearchTemplateMixRjo dto) {
        List<MakeModuleRjo.Template> templates = dto.getTemplates();
        List data = new ArrayList<>();
        if (templates == null) {
            return;
        }

        for (MakeModuleRjo.Template template : templates) {
            CombTemplateDto templateDto = new CombTemplateDto(template);

            // Auto-play is switched on only when the active network is Wi-Fi and the template
            // shows a play button; otherwise the dto's own setting is left unchanged.
            if (NetworkChecker.getNetworkType(getActivity()) == ConnectivityManager.TYPE_WIFI &&
                templateDto.isShowPlayButton()) {
                templateDto.setAutoPlay(true);
            }

            data.add(new TemplateCardViewModel(context, templateDto, templateCardCallback));
        }

        adapter.addItems(data);
    }

    /**
     * Unlike addTemplates, a null zb list still calls addItems, with an empty list.
     */
    private void addZbTemplates(SearchTemplateMixRjo dto) {
        List<ZbTemplate> zbTemplates = dto.getZbtemplates();
        List data = new ArrayList<>();
        if (zbTemplates != null) {
            for (ZbTemplate zbTemplate : zbTemplates) {
                data.add(new ZbTemplateCardViewModel(zbTemplate, context, zbTemplateCardCallback));
            }
        }

        adapter.addItems(data);
    }

    @Override
    public void showNoMore() {
        adapter.showNoMore();
    }

    /**
     * With nothing in the list, a full error view offers a retry that restarts the search from the
     * first page. With items already shown, the failure is treated as a failed next page: the
     * adapter shows its load error and a toast appears.
     */
    @Override
    public void showError(Throwable error) {
        if (adapter.getItems().isEmpty()) {
            showErrorWithRetry(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.search(keyword);
                }
            });
        } else {
            showLoadError();
            showToast("出错了");
        }
    }

    /**
     * Called through the adapter's load-more listener; the presenter's refresh fetches the page
     * after the last received id and is ignored while a request is in flight.
     */
    @Override
    public void loadMore() {
        presenter.refresh();
    }

    /**
     * Replaces every item with a single no-result entry and resets the adapter's loading state
     * before redrawing.
     */
    @Override
    public void showEmpty() {
        adapter.clearItems();

        adapter.addItem(new NoResultVm("没有找到相关模板", "掌门已哭晕，换个词试试"));
        adapter.resetLoading();
        adapter.notifyDataSetChanged();

        analytics.reportNoResultPv(SearchType.TEMPLATE);
    }

    /**
     * The presenter calls this no-argument form at the start of every new search, so besides the
     * base behaviour it empties the adapter's items.
     */
    @Override
    public void showError() {
        super.showError();

        adapter.clearItems();
    }

    @Override
    public void showLoadError() {
        adapter.showLoadError();
    }

    /**
     * The presenter calls this just before showTemplates on each response that has results.
     */
    @Override
    public void showEnd() {
        adapter.setReady();
    }

    /**
     * A keyword equal to the current one is ignored; a different one is stored and marks a reload,
     * which setUserVisibleHint acts on.
     */
    @Override
    public void setKeyword(String keyword) {
        if (!this.keyword.equals(keyword)) {
            this.keyword = keyword;
            needsReload = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Because && binds tighter than ||, a pending reload runs even when the fragment is being
        // hidden, while loadOnVisible only counts when it becomes visible.
        if (isVisibleToUser && loadOnVisible || needsReload) {
            doSearch();
        }
    }

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The instance is not stored here: the presenter's constructor calls setPresenter on this
        // fragment, which keeps the reference and fires doSearch.
        new SearchTemplatePresenter(this, SearchTemplateRepository.getInstance(context), templateType);
        analytics = SearchAnalytics.getInstance(context.getApplicationContext());
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_recycler_view, parent);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This fragment is the load-more listener. Each addType pairs a view-model id with its
        // layout and a number; the no-result layout is registered without an id.
        adapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(context))
                            .addType(R.id.vm_topic_search_number, R.layout.item_search_number, 79)
                            .addType(R.id.vm_template_card, R.layout.item_template_card, 101)
                            .addType(R.id.vm_zb_template_card, R.layout.item_zb_template_card, 25)
                            .addType(R.layout.item_search_no_result_new, 129)
                            .setLoadMoreListener(this)
                            .build();
        recyclerView.setAdapter(adapter);
        // Three vertical columns, with item animations turned off.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(null);
        // Every scroll state change, including the start of a drag, posts a HiddenKeyboard event
        // on the default EventBus.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                EventBus.getDefault().post(new HiddenKeyboard());
            }
        });
    }
}
