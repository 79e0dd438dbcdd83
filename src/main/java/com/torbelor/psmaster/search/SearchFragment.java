/*
 * Drives the search screen, where a text box and tappable keywords lead to a two-column staggered
 * grid of template results. User actions go to an injected presenter, which calls back through the
 * SearchTemplateContract.View methods to fill three adapters: tags, hot keywords and results. The
 * presenter is injected and attached in onCreate. Its start call waits until the results list has
 * had its first layout, because each template item needs the column width worked out from that
 * layout. Scrolling to the last item asks the presenter for more. A banner ad subscription lives
 * from view creation until the view is destroyed.
 */
package com.torbelor.psmaster.search;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.SearchTemplateContract;
import com.torbelor.model.template.SearchTemplateModule;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.model.util.TextUtil;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ads.ChatAd;
import com.torbelor.psmaster.ads.ChatAdManager;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.main.DiscoverListFragment;
import com.torbelor.psmaster.template.SearchTemplateComponent;
import com.torbelor.psmaster.template.TemplateActivityStarter;
import com.torbelor.psmaster.util.KeyboardUtil;
import com.torbelor.psmaster.util.SubscriptionUtil;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SearchFragment extends BaseFragment implements SearchTemplateContract.View{
    @Inject
    SearchTemplateContract.Presenter presenter;

    @Inject
    ChatAdManager chatAdManager;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.tag_recycler_view)
    RecyclerView tagRecyclerView;
    @Bind(R.id.history_recycler_view)
    RecyclerView historyRecyclerView;
    @Bind(R.id.edit)
    EditText editText;

    @Bind(R.id.btn_clear)
    View btnClear;

    /**
     * Built in initContent and handed to the lists in onViewCreated, so they must exist before the
     * view is set up.
     */
    private JalvitiaRecyclerViewAdapter templateAdapter;
    private JalvitiaRecyclerViewAdapter tagAdapter;
    private JalvitiaRecyclerViewAdapter historyAdapter;

    /**
     * A subcomponent of the application component, built once per fragment in onCreate; it
     * supplies presenter and chatAdManager.
     */
    private SearchTemplateComponent searchComponent;

    /**
     * Half the gap between grid items, in pixels, read in initContent and used both sides of each
     * column in the width formula.
     */
    private int spaceSize;
    /**
     * Pixel width of one result column; stays 0 until the first layout pass of recyclerView
     * computes it.
     */
    private int templateWidth;

    /**
     * Kept so onDestroyView can stop the ad callback, which touches the results list, before the
     * views go away.
     */
    private Subscription adSubscription;

    /**
     * Shared handler for the two buttons bound by the view binder; ids outside these two are
     * ignored.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_clear_history})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                // 关闭页面
                getActivity().finish();
                break;
            case R.id.btn_clear_history:
                // 清空历史
                presenter.clearHistory();
                break;
            default:
                break;
        }
    }

    @Override
    public void showSuggestions(List<String> data) {
        // Each keyword becomes a tappable TagVm, and setItems replaces the previous list rather
        // than appending to it.
        List<IJalvitiaListItem> vms = new ArrayList<>();
        for (String keyword : data) {
            vms.add(new TagVm(keyword));
        }

        tagAdapter.setItems(vms);
        tagAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyResult() {
        // 得给点提示啊喂
        hideLoading();
    }

    @Override
    public void showHotKeywords(List<String> data) {
        // Hot keywords fill the two-column history grid as HistoryVm items, replacing any earlier
        // entries.
        List<IJalvitiaListItem> vms = new ArrayList<>();
        for (String keyword : data) {
            vms.add(new HistoryVm(keyword));
        }

        historyAdapter.setItems(vms);
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchHistory() {
        Toast.makeText(getContext(), "出错了", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRelatedTemplates(ArrayList<DiscoverTemplate> relatedTemplates, DiscoverTemplate selected) {
        // The whole related list is serialized with the app's Gson setup and stored under key
        // "data" in the private "discover_template" preferences before the selected template's
        // screen opens; apply writes to disk in the background.
        String relatedTemplatesJson = ApiService.createGson().toJson(relatedTemplates);

        getContext().getSharedPreferences("discover_template", Context.MODE_PRIVATE)
                .edit()
                .putString("data", relatedTemplatesJson)
                .apply();

        // 选中的 Template
        TemplateActivityStarter.start(getActivity(), selected);
    }

    @Override
    public void showPopupMenu(View adView, int position) {
        // A native express ad view is rendered before it is wrapped and inserted into the results
        // at the requested position.
        if (adView instanceof NativeExpressADView) {
            ((NativeExpressADView) adView).render();
        }

        templateAdapter.insertItem(position, new DiscoverListFragment.ExpressAdViewModel(adView, templateWidth,
                800, 1200));
        templateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showSearchResults(List<DiscoverTemplate> templates) {
        // Each template is wrapped in a TemplateItem and then in an AdViewModel sized to the
        // current column width; the list replaces old results and the list view is made visible.
        List<IJalvitiaListItem> vms = new ArrayList<>();
        for (DiscoverTemplate t : templates) {
            vms.add(new DiscoverListFragment.AdViewModel(new TemplateItem(t), templateWidth));
        }

        templateAdapter.setItems(vms);
        templateAdapter.notifyDataSetChanged();
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideSearchHistory() {
        hideLoading();
    }

    @Override
    public void showMoreResults(List<DiscoverTemplate> templates) {
        // Unlike showSearchResults, new pages are appended to the existing results.
        List<IJalvitiaListItem> vms = new ArrayList<>();
        for (DiscoverTemplate t : templates) {
            vms.add(new DiscoverListFragment.AdViewModel(new TemplateItem(t), templateWidth));
        }

        // An empty page means the end was reached, so a single NoMoreVm footer is added instead;
        // the decoration below gives it extra spacing.
        if (vms.isEmpty()) {
            // 返回来的数据为空，说明没有更多了
            templateAdapter.addItem(new NoMoreVm());
        } else {
            templateAdapter.addItems(vms);
        }

        templateAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before attachView, since presenter is null until
        // searchComponent.inject fills it.
        searchComponent = ComponentManager.getInstance().getApplicationComponent()
                .plus(new SearchTemplateModule());
        searchComponent.inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the presenter's work is stopped only when the fragment
        // itself is destroyed, not just its view.
        presenter.unsubscribe();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Tags wrap onto new lines as space runs out; auto-measure lets the list size itself to
        // its content.
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        tagRecyclerView.setLayoutManager(layoutManager);
        tagRecyclerView.setAdapter(tagAdapter);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        historyRecyclerView.setLayoutManager(gridLayoutManager);
        historyRecyclerView.setAdapter(historyAdapter);

        // Two vertical spans; the scroll listener's position array and the decoration's "position
        // < 2" both depend on this count of 2.
        final StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(staggeredLayoutManager);
        recyclerView.setAdapter(templateAdapter);

        // 布局完成后计算每项的宽度，再开始加载
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override public void onGlobalLayout() {
                // Removed at once so the width is computed and the presenter started only once, on
                // the first layout.
                recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int recyclerViewWidth = recyclerView.getWidth();
                // Subtracts the outer gaps, halves for two columns, then takes the item's own gaps
                // off. For example, a width of 1080 with spaceSize 12 gives (1080 - 24) / 2 - 24 =
                // 504 pixels.
                templateWidth = ((recyclerViewWidth - spaceSize * 2) / 2) - spaceSize * 2;

                // The presenter receives the width in dp, while templateWidth itself stays in
                // pixels for the view models.
                int width = SizeUtil.pxToDp(templateWidth, getContext());

                presenter.onPositionSelected(width);
                presenter.start();
            }
        });

        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                                 RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);

                // Positions 0 and 1 are the first row of the two-column grid, so only they get the
                // top gap.
                if (position < 2) {
                    // 每项上边的间隔
                    outRect.top = getResources().getDimensionPixelOffset(R.dimen.item_template_recommend_top);
                }

                // The footer overrides any top gap above with 20 dp above and adds 58 dp below.
                if (templateAdapter.getItemViewType(position) == R.id.search_no_more) {
                    outRect.top = SizeUtil.dpToPx(20.0F, getContext());
                    outRect.bottom = SizeUtil.dpToPx(58.0F, getContext());
                }
            }
        });

        // 用于上啦加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            // Reused on every scroll; findLastCompletelyVisibleItemPositions fills one entry per
            // span, hence size 2.
            private final int[] lastVisiblePositions = new int[2];

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int[] visibleItemPositions = staggeredLayoutManager
                        .findLastCompletelyVisibleItemPositions(lastVisiblePositions);

                // loadMore fires on each scroll callback in which either column's last fully
                // visible item is the adapter's final item.
                for (int position : visibleItemPositions) {
                    if (position == recyclerView.getAdapter().getItemCount() - 1) {
                        // last item来了
                        presenter.loadMore();
                    }
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key is always consumed, even when the input is empty; other actions
                // return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = editText.getText().toString();
                    if (TextUtils.isEmpty(keyword)) {
                        // 输入为空，提示用户
                        Toast.makeText(getContext(), "请输入内容", Toast.LENGTH_SHORT).show();
                    } else {
                        // 搜索
                        presenter.search(keyword);
                        // 收起键盘
                        KeyboardUtil.hideKeyboard(getContext(), editText);
                    }

                    return true;
                }
                return false;
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the clear button's space in the layout, so the
                // text box does not change width as text comes and goes.
                if (editable.toString().length() > 0) {
                    btnClear.setVisibility(View.VISIBLE);
                } else {
                    btnClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        btnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged above, which hides the clear button
                // again.
                editText.getText().clear();
            }
        });

        // The ad is fetched on the IO scheduler and delivered on the main thread, since the
        // callback touches the list views; errors are only printed.
        adSubscription = chatAdManager.getChatAd(ChatAdManager.ChatAdType.BANNER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ChatAd>() {
                    @Override public void call(ChatAd ad) {
                        if (ad.getShowAd()) {
                            templateAdapter.notifyItemInserted(0);
                            recyclerView.scrollToPosition(0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        SubscriptionUtil.unsubscribe(adSubscription);
        super.onDestroyView();
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup content, Bundle savedInstanceState) {
        // The layout is attached straight into content, since the third argument is true.
        inflater.inflate(R.layout.fragment_search, content, true);

        spaceSize = getResources().getDimensionPixelOffset(R.dimen.item_template_recommend_space_half);

        // Each view type id pairs with a layout; the view models' getViewType must return one of
        // these ids for their rows to inflate.
        templateAdapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(R.layout.item_index_express_ad, 129)
                .addType(R.id.vm_discover_template, R.layout.item_discover_template, 129)
                .addType(R.id.vm_discover_ad, R.layout.item_discover_ad, 129)
                .addType(R.id.search_no_more, R.layout.item_search_no_more, 129)
                .build();

        tagAdapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(R.id.search_tag_view, R.layout.item_hot_tag, 129)
                .build();

        historyAdapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
                .addType(R.id.search_history_view, R.layout.item_history_tag, 129)
                .build();
    }

    /**
     * Adapts a DiscoverTemplate to the item interface the discover grid uses. The thumbnail URI is
     * used for the view, the full effect picture for getUri, and the cover's width and height
     * serve as the item size.
     */
    private class TemplateItem implements DiscoverTemplateContract.IDiscoverItem {
        private final DiscoverTemplate template;

        TemplateItem(DiscoverTemplate template) {
            this.template = template;
        }

        @Override
        public Uri getUriForView(View view) {
            return Uri.parse(template.cover().effectThumb());
        }

        @Override
        public int getItemWidth() {
            return template.cover().width();
        }

        @Override
        public int getItemHeight() {
            return template.cover().height();
        }

        @Override
        public void onClick(View view) {
            presenter.onTemplateSelected(template);
        }

        @Override
        public Uri getUri() {
            return Uri.parse(template.cover().effectPic());
        }

        /**
         * isCreated is ignored; the title is always the template's use count, formatted with
         * TextUtil and placed in the used_times string.
         */
        @Override
        public SpannableStringBuilder getTitle(boolean isCreated) {
            String userCountText = getString(R.string.used_times, TextUtil.formatCount(template.useTimes()));

            return new SpannableStringBuilder(userCountText);
        }
    }

    /**
     * A suggested keyword in the tag list. Tapping it fills the search box and searches at once.
     */
    public class TagVm extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private final String keyword;

        public TagVm(String keyword) {
            this.keyword = keyword;
        }

        public void onItemClick(View view) {
            // Clearing and then appending replaces the box text and triggers the text watcher, so
            // the clear button shows.
            editText.getText().clear();
            editText.getText().append(keyword);
            // 搜索
            presenter.search(keyword);
            // 收起键盘
            KeyboardUtil.hideKeyboard(getContext(), editText);
        }

        public String getKeyword() {
            return keyword;
        }

        @Override
        public int getViewType() {
            return R.id.search_tag_view;
        }
    }

    /**
     * The footer added when a page comes back empty.
     */
    public class NoMoreVm extends BaseJalvitiaListItem implements IJalvitiaListItem {
        @Override
        public void bindViewHolder(JalvitiaViewHolder vh) {
            super.bindViewHolder(vh);

            View view = vh.getBinding().getRoot();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // Full span makes the footer stretch across both columns instead of sitting in one.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams slp = (StaggeredGridLayoutManager.LayoutParams) lp;
                slp.setFullSpan(true);
                view.setLayoutParams(lp);
            }
        }

        @Override
        public int getViewType() {
            return R.id.search_no_more;
        }
    }

    /**
     * A hot keyword shown in the two-column grid; tapping it works just like a TagVm.
     */
    public class HistoryVm extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private final String keyword;

        public HistoryVm(String keyword) {
            this.keyword = keyword;
        }

        public void onItemClick(View view) {
            editText.getText().clear();
            editText.getText().append(keyword);
            // 搜索
            presenter.search(keyword);
            // 收起键盘
            KeyboardUtil.hideKeyboard(getContext(), editText);
        }

        public String getKeyword() {
            return keyword;
        }

        @Override
        public int getViewType() {
            return R.id.search_history_view;
        }
    }
}
