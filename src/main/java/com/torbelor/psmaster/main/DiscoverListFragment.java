/*
 * Shows one category of discover templates in a two-column staggered grid, with an optional
 * full-width chat banner at the top and express ads inserted into the list. In onCreate the
 * category is restored, dependencies are injected and the fragment attaches to the presenter. Once
 * the grid is first laid out, the column width is measured and the first page is requested. The
 * presenter then pushes results back through the View callbacks, which wrap each template in an
 * AdViewModel and feed the shared adapter. The hasChatAd flag is shared by the banner callbacks,
 * the item decoration and showRecommended, so that the banner at position 0 keeps its place.
 */
package com.torbelor.psmaster.main;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.FragmentArgs;
import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.DiscoverTemplateContract;
import com.torbelor.model.template.DiscoverTemplateModule;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.model.util.TextUtil;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ads.ChatAd;
import com.torbelor.psmaster.ads.ChatAdManager;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.template.TemplateActivityStarter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.Subscription;

/**
 * 发现界面列表。接受一个参数，用来表明是获取哪个分类的模板列表。
 */
@FragmentWithArgs
public class DiscoverListFragment extends BaseFragment implements
        DiscoverTemplateContract.View {
  /**
   * Built in onCreate from the application component and dropped in onDestroy.
   */
  private DiscoverListComponent component;
  private JalvitiaRecyclerViewAdapter adapter;
  /**
   * Pixel width of one grid column. It stays 0 until the first global layout pass sets it, and
   * every item model is sized from it.
   */
  private int itemWidth;
  private int itemSpace;
  /**
   * True while a ChatAdItem sits at adapter position 0. This shifts the first grid row to
   * positions 1 and 2, and it makes showRecommended append instead of replacing.
   */
  private boolean hasChatAd;
  private Subscription chatAdSubscription;

  @Bind(R.id.recyclerView)
  RecyclerView recyclerView;
  @Bind(R.id.noData)
  LinearLayout noData;
  @Bind(R.id.refresh)
  SwipeRefreshLayout refreshLayout;

  @Inject
  DiscoverTemplateContract.Presenter presenter;
  @Inject
  ApiService apiService;
  @Inject
  MoneyPackageManager moneyPackageManager;
  @Inject
  ChatAdManager chatAdManager;

  @Arg
  public DiscoverTemplateContract.DiscoverTemplateType discoverTemplateType;

  /**
   * Adapts a DiscoverTemplate to the item interface. The list shows the thumbnail while getUri
   * gives the full effect image, and a click hands the template to the presenter.
   */
  private class TemplateItem
      implements DiscoverTemplateContract.IDiscoverItem {
    private final DiscoverTemplate template;

    TemplateItem(DiscoverTemplate tpl) {
      template = tpl;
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
      presenter.onTemplateClicked(template);
    }

    @Override
    public Uri getUri() {
      return Uri.parse(template.cover().effectPic());
    }

    @Override
    public SpannableStringBuilder getTitle(boolean isHot) {
      // The isHot flag does not change the text. The title is always the formatted use count
      // placed into the used_times string.
      String usedTimes = getString(R.string.used_times,
          TextUtil.formatCount(template.useTimes()));

      return new SpannableStringBuilder(usedTimes);
    }
  }

  @Override
  public void addNativeAdView(View adView, int randomPosition) {
    // An express ad view has to be rendered before it can show content, so render() is called here
    // before the view is handed to the adapter.
    if (adView instanceof NativeExpressADView) {
      ((NativeExpressADView) adView).render();
    }

    // The ad is sized from an 800x1200 ratio, so its height is 1.5 times the column width. For
    // example, an itemWidth of 504 gives a height of 756.
    adapter.insertItem(randomPosition, new ExpressAdViewModel(adView, itemWidth, 800, 1200));
    adapter.notifyDataSetChanged();
  }

  @Override
  public void showEmptyView() {
    // The empty view is shown only when nothing at all is listed. A chat banner or a no-more
    // footer therefore keeps it hidden.
    if (adapter.getItemCount() == 0) {
      noData.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void refreshList() {
    // Only stops the swipe spinner. The list contents are not touched here.
    refreshLayout.setRefreshing(false);
  }

  @Override
  public void showNewTemplates(List<DiscoverTemplate> templates) {
    ArrayList<IJalvitiaListItem> models = new ArrayList<>();

    for (DiscoverTemplate template : templates) {
      models.add(new AdViewModel(new TemplateItem(template), itemWidth));
    }

    // An empty page means the end of the data. A single full-span footer is added instead of
    // template items.
    if (models.isEmpty()) {
      adapter.addItem(new NoMoreVm());
    }
    else {
      adapter.addItems(models);
    }

    adapter.notifyDataSetChanged();
  }

  @Override
  protected boolean shouldLoad() {
    // Starts the presenter every time the base class asks. Returning true means loading is always
    // allowed.
    presenter.start();
    return true;
  }

  @OnClick(R.id.btnReload)
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btnReload:
        presenter.loadMore();
        break;
      default:
        break;
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // After a restore, the category comes from the saved state under the key written in
    // onSaveInstanceState. Otherwise it is read from the fragment arguments.
    if (savedInstanceState != null) {
      discoverTemplateType = (DiscoverTemplateContract.DiscoverTemplateType)savedInstanceState
          .getSerializable("discoverTemplateType");
    }
    else {
      FragmentArgs.inject(this);
    }

    // Injection has to finish before the presenter is used below, because the presenter field
    // stays null until component.inject runs.
    component = ComponentManager.getInstance().getApplicationComponent()
        .plus(new DiscoverTemplateModule());
    component.inject(this);
    // The presenter receives the category before the fragment attaches as its view.
    presenter.switchTemplateType(discoverTemplateType);
    presenter.attachView(this);
  }

  @Override
  public void onDestroyView() {
    // Cancelling the banner request here stops a late result from touching the adapter or the
    // RecyclerView after the views are gone.
    if (chatAdSubscription != null) {
      chatAdSubscription.unsubscribe();
      chatAdSubscription = null;
    }
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    component = null;
    super.onDestroy();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    outState.putSerializable("discoverTemplateType", discoverTemplateType);

    super.onSaveInstanceState(outState);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);

    // The adapter already exists at this point, because initContent builds it.
    recyclerView.setAdapter(adapter);
    recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @SuppressWarnings("deprecation")
      @Override
      public void onGlobalLayout() {
        // Removed right away so that the width measurement and first page load happen once, not on
        // every layout pass.
        recyclerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        int recyclerWidth = recyclerView.getWidth();

        // Subtracts the padding around both columns and then inside one column. For example, a
        // width of 1080 with itemSpace 12 gives (1080 - 24) / 2 - 24 = 504.
        itemWidth = (recyclerWidth - itemSpace * 2) / 2 - itemSpace * 2;
        // The presenter is given the column width in dp, not in pixels.
        presenter.loadPage(SizeUtil.pxToDp(itemWidth, getContext()));
      }
    });
    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // Adds top spacing to the first grid row. When the full-width banner occupies position 0,
        // that row is positions 1 and 2 instead of 0 and 1.
        if (position < (hasChatAd ? 3 : 2)) {
          outRect.top = getResources().getDimensionPixelOffset(R.dimen.item_template_recommend_top);
        }

        // Checked after the first-row rule, so the no-more footer always ends up with its own 20dp
        // top and 58dp bottom margins.
        if (adapter.getItemViewType(position) == R.layout.item_no_more) {
          outRect.top = SizeUtil.dpToPx(20.0F, getContext());
          outRect.bottom = SizeUtil.dpToPx(58.0F, getContext());
        }
      }
    });
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      // Reused for every scroll event and sized to the two spans, so the layout manager fills it
      // without a new allocation each time.
      private final int[] lastVisiblePositions = new int[2];

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        switch (newState) {
          case RecyclerView.SCROLL_STATE_IDLE:
            // The money package is scheduled to appear once the list comes to rest, and it is
            // hidden again while the list is dragged or flings.
            moneyPackageManager.scheduleShow();
            break;
          case RecyclerView.SCROLL_STATE_SETTLING:
          case RecyclerView.SCROLL_STATE_DRAGGING:
            moneyPackageManager.notifyHidden();
            break;
          default:
            break;
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Holds the last fully visible position for each column.
        int[] positions = layoutManager.findLastCompletelyVisibleItemPositions(lastVisiblePositions);
        for (int position : positions) {
          // Fires whenever the final adapter item is fully visible in either column. A full-span
          // last item can match in both entries, so one scroll callback may call refresh twice.
          if (position == recyclerView.getAdapter().getItemCount() - 1) {
            presenter.refresh();
          }
        }
      }
    });

    refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Pulling down to refresh asks the presenter for loadMore.
        presenter.loadMore();
      }
    });

    // The banner is fetched on the io scheduler and delivered on the main thread, where the
    // adapter and RecyclerView are changed.
    chatAdSubscription = chatAdManager.getChatAd(ChatAdManager.ChatAdType.BANNER)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<ChatAd>() {
          @Override
          public void call(ChatAd chatAd) {
            // Only a banner flagged for display is inserted. Scrolling to position 0 makes the new
            // top row visible.
            if (chatAd.getShowAd()) {
              hasChatAd = true;
              adapter.insertItem(0, new ChatAdItem(adapter, chatAd));
              adapter.notifyItemInserted(0);
              recyclerView.scrollToPosition(0);
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Any error in fetching the banner is only printed. The list carries on without a
            // banner.
            throwable.printStackTrace();
          }
        });
  }

  @Override
  public void hideRefreshing() {
    // Sets the swipe spinner to refreshing, which is the opposite of refreshList.
    refreshLayout.setRefreshing(true);
  }

  @Override
  public void showRecommended(List<DiscoverTemplate> recommendTemplates) {
    ArrayList<IJalvitiaListItem> models = new ArrayList<>();

    for (DiscoverTemplate template : recommendTemplates) {
      models.add(new AdViewModel(
          new TemplateItem(template),
          itemWidth
      ));
    }

    // When the banner is present, the results are appended so it keeps position 0. Otherwise they
    // replace the whole list.
    if (hasChatAd) {
      adapter.appendItems(models);
    }
    else {
      adapter.setItems(models);
    }

    adapter.notifyDataSetChanged();
    noData.setVisibility(View.GONE);
  }

  @Override
  protected void initContent(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The layout is attached straight into the container. itemSpace is a half-gap dimension, which
    // the width formula doubles.
    inflater.inflate(R.layout.fragment_discover_list, container, true);
    itemSpace = getResources().getDimensionPixelOffset(R.dimen.item_template_recommend_space_half);

    // Registers a view type for each item model in this file. Templates use the
    // vm_discover_template id, which maps to the item_discover_template layout.
    adapter = new JalvitiaRecyclerViewAdapter.Builder(inflater)
        .addType(R.layout.item_index_express_ad, 129)
        .addType(R.id.vm_discover_template, R.layout.item_discover_template, 129)
        .addType(R.id.vm_discover_ad, R.layout.item_discover_ad, 129)
        .addType(R.layout.item_no_more, 129)
        .addType(R.layout.item_chat_ad, 129)
        .build();
  }

  @Override
  public void showTemplates(ArrayList<DiscoverTemplate> templates, DiscoverTemplate default_) {
    // The whole list is stored as JSON in private preferences before the template screen opens.
    // apply() writes it asynchronously.
    String json = ApiService.createGson().toJson(templates);
    getContext().getSharedPreferences("discover_template", Context.MODE_PRIVATE)
        .edit()
        .putString("data", json)
        .apply();

    TemplateActivityStarter.start(getActivity(), default_);
  }

  /**
   * View model for one grid card. Its height keeps the cover's aspect ratio at the given column
   * width, and it remembers its last bound view so a preview URI can be produced for that view.
   */
  public static class AdViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
    private final DiscoverTemplateContract.IDiscoverItem item;
    private final int layoutId;
    private final int width;
    private final int height;
    private View itemView;

    public AdViewModel(DiscoverTemplateContract.IDiscoverItem item, int width) {
      this(item, width, R.id.vm_discover_template);
    }

    public AdViewModel(DiscoverTemplateContract.IDiscoverItem item, int width, int layoutId) {
      this.item = item;
      this.width = width;
      // Float math keeps the ratio exact before truncation. For example, a width of 504 with a
      // 600x900 cover gives 756.
      this.height = (int)((float)this.width * item.getItemHeight() / item.getItemWidth());
      this.layoutId = layoutId;
    }

    @Override
    public int getViewType() {
      return layoutId;
    }

    public Uri getImageUri() {
      return item.getUri();
    }

    public int getHeight() {
      return height;
    }

    public Uri getPreviewUri() {
      return item.getUriForView(itemView);
    }

    public int getWidth() {
      return width;
    }

    public SpannableStringBuilder getTitle() {
      return item.getTitle(true);
    }

    @Override
    public void bindViewHolder(JalvitiaViewHolder holder) {
      // Stores the root before calling super, so that getPreviewUri sees the current view during
      // binding.
      itemView = holder.getBinding().getRoot();

      super.bindViewHolder(holder);
    }

    public void onItemClick(View view) {
      item.onClick(view);
    }
  }

  public static class ExpressAdViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
    private final int width;
    private final int height;
    private boolean visible = true;
    private View adView;

    public ExpressAdViewModel(View adView, int maxWidth, int originWidth, int originHeight) {
      this.adView = adView;
      this.width = maxWidth;
      // Scales the original ad size to the given width. For example, maxWidth 504 with an 800x1200
      // original gives 756.
      this.height = (int)((float)this.width * originHeight / originWidth);
    }

    public View getAdView() {
      return adView;
    }

    public int getAdHeight() {
      return height;
    }

    public int getAdWidth() {
      return width;
    }

    @Override
    public int getViewType() {
      return R.layout.item_index_express_ad;
    }
  }

  /**
   * Footer that marks the end of the data.
   */
  public class NoMoreVm extends BaseJalvitiaListItem implements IJalvitiaListItem {
    @Override
    public int getViewType() {
      return R.layout.item_no_more;
    }

    @Override
    public void bindViewHolder(JalvitiaViewHolder holder) {
      super.bindViewHolder(holder);

      View itemView = holder.getBinding().getRoot();
      ViewGroup.LayoutParams lp = itemView.getLayoutParams();
      // Set to full span so the footer stretches across both columns instead of filling one cell.
      if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
        ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
        itemView.setLayoutParams(lp);
      }
    }
  }

  /**
   * Top banner that spans both columns. Its buttons work on the fragment's ad manager and on the
   * adapter passed in.
   */
  public class ChatAdItem extends BaseJalvitiaListItem {
    private ChatAd chatAd;
    private JalvitiaRecyclerViewAdapter adapter;

    @Override
    public int getViewType() {
      return R.layout.item_chat_ad;
    }

    ChatAdItem(JalvitiaRecyclerViewAdapter adapter, ChatAd chatAd) {
      this.adapter = adapter;
      this.chatAd = chatAd;
    }

    @Override
    public void bindViewHolder(JalvitiaViewHolder holder) {
      super.bindViewHolder(holder);

      ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();

      if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
        ((StaggeredGridLayoutManager.LayoutParams)lp).setFullSpan(true);
        holder.itemView.setLayoutParams(lp);
      }
    }

    public void onCloseClick(View view) {
      // Closing records the show time, clears the flag used by the decoration and showRecommended,
      // and removes the banner from the list.
      chatAdManager.recordShowTime(ChatAdManager.ChatAdType.BANNER);
      hasChatAd = false;
      adapter.removeItem(this);
      adapter.notifyDataSetChanged();
    }

    public String getImageUri() {
      return chatAd.getImageUri();
    }

    public void onAdClick(View view) {
      chatAdManager.handleClick(chatAd.getImageUri(), ChatAdManager.ChatAdType.BANNER);
    }
  }
}
