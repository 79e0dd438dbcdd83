/*
 * Shows topic search results for one keyword and acts as the view side of a presenter pair. The
 * presenter loads pages and calls back showLoading, showResult, showNoResult, showNoMore,
 * showError and showAds, and each of these rewrites the adapter's list. The first page gets a
 * count header followed by topic cards, and it then triggers an ad request whose ads are spliced
 * in by position. Later pages are requested through the adapter's load-more callback and appended.
 * The first search runs when the view is built, and firstLoad and pendingReload decide whether a
 * later visibility-hint change searches again.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public class SearchTopicFragment extends UmengBaseFragment implements SearchTopicContract.View, ILoadMore, SearchResult {
  @Inject
  ApiService apiService;
  @Arg
  String keyword;
  @Bind(R.id.recycler_view)
  RecyclerView mRecyclerView;
  private SearchTopicContract.Presenter presenter;
  private JalvitiaRecyclerViewAdapter adapter;
  // 是否首次加载。防止在 view pager 切换的时候多次加载。
  private boolean firstLoad = true;
  private SearchAnalytics analytics;
  /**
   * Set by setKeyword when the keyword changes; the next setUserVisibleHint call with a view
   * present then searches again, whether or not the page is becoming visible.
   */
  private boolean pendingReload;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection has to come first, because apiService is read on the next line to build the search
    // API.
    ComponentManager.getInstance().getApplicationComponent().injectSearchTopicFragment(this);

    // The presenter's constructor calls setPresenter on this fragment, which is how the presenter
    // field gets set; the new object is not stored here in any other way.
    new SearchTopicPresenter(this, new SearchTopicRepository(context,
        apiService.createService(ISearchApi.class)));
    analytics = SearchAnalytics.getInstance(context.getApplicationContext());
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(context))
        .addType(R.id.vm_topic_search_number, R.layout.item_search_number, 79)
        .addType(R.id.vm_topic_ad, R.layout.bbs_ad_card, 18)
        .addType(R.id.vm_topic, R.layout.bbs_card, 60)
        .addType(R.layout.item_search_no_result_new, 129)
        .setLoadMoreListener(this)
        .build();

    mRecyclerView.setAdapter(adapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    mRecyclerView.addItemDecoration(new Decoration());
    mRecyclerView.setItemAnimator(null);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Every scroll state change, including settling back to idle, posts HiddenKeyboard on the
        // default bus.
        EventBus.getDefault().post(new HiddenKeyboard());
      }
    });
    hideLoading();

    if (firstLoad) {
      presenter.search(keyword);
      firstLoad = false;
      pendingReload = false;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Cancels running loads; the presenter also drops its LOADING state, so a search after the
    // view is rebuilt is not blocked.
    presenter.stop();
  }

  @Override
  public void setPresenter(SearchTopicContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public SearchPresenter getPresenter() {
    return presenter;
  }

  @Override
  protected void initContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    inflater.inflate(R.layout.fragment_recycler_view, parent);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    if (getView() != null && ((isVisibleToUser && firstLoad) || pendingReload)) {
      presenter.search(keyword);
      firstLoad = false;
      pendingReload = false;
    }
  }

  @Override
  public void showError(Throwable throwable) {
    // showLoading empties the adapter before each new search, so an empty list here means the
    // first page failed and the whole screen shows a retry that searches again; otherwise a later
    // page failed, and only the footer error and a toast appear.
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

  @Override
  public void showNoResult() {
    // Replaces everything, including any count header, with one no-result item and resets the
    // load-more footer.
    adapter.clearItems();
    adapter.addItem(new NoResultVm("没有找到相关帖子", "掌门已哭晕，换个词试试"));
    adapter.resetLoading();
    adapter.notifyDataSetChanged();

    analytics.reportNoResultPv(SearchType.TOPIC);
  }

  @Override
  public void showEnd() {
    adapter.setReady();
  }

  @Override
  public void showNoMore() {
    adapter.showNoMore();
  }

  @Override
  public void showLoadError() {
    adapter.showLoadError();
  }

  @Override
  public void showLoading() {
    super.showLoading();
    // The presenter calls this at the start of every search, so old results vanish before the new
    // first page arrives.
    adapter.clearItems();
  }

  /**
   * Given to each topic view model so that a click reports its topic id as a topic-type result
   * click.
   */
  private TopicViewModel.ITopicClickStatistic clickStatistic =
      new TopicViewModel.ITopicClickStatistic() {

    @Override
    public void onTopicClicked(long topicId) {
      analytics.reportResultClick(SearchType.TOPIC, topicId);
    }
  };

  @Override
  public void showResult(SearchTopicRjo searchTopicRjo, boolean isFirstLoad) {
    // Taken before any change so the appended range can be reported; for example, 21 items before
    // and 20 topics added gives an insert of 20 items at position 21.
    int oldSize = adapter.getItems().size();
    // Only the first page clears the list and adds the header with the total count.
    if (isFirstLoad) {
      adapter.clearItems();
      SearchNumber searchNumber = new SearchNumber(searchTopicRjo.getContent(),
          searchTopicRjo.getTotal(), "帖子");
      searchNumber.setMarginTop(DisplayUtil.dpToPx(11, context));
      adapter.addItem(new SearchNumberViewModel(context, searchNumber));

      analytics.reportSearchResultPv(SearchType.TOPIC);
    }
    List<PlazaRjo.TopicListItem> items = searchTopicRjo.getTopicListItems();
    // A null list adds nothing; the presenter only calls this after it has checked that the list
    // is non-empty.
    if (items != null) {
      List<TopicViewModel> vms = new ArrayList<>();
      for (PlazaRjo.TopicListItem dataModel : items) {
        TopicViewModel topicViewModel =
            new TopicViewModel(dataModel.getDataModel(), null,
                getActivity(), false, clickStatistic);
        topicViewModel.setHighlightKeyword(keyword);
        vms.add(topicViewModel);
      }

      adapter.addItems(vms);
    }

    // Ads are requested only once the first page is in place, because showAds checks insert
    // positions against the current list size.
    if (isFirstLoad) {
      adapter.notifyDataSetChanged();
      // Load ad.
      presenter.refresh();
    } else {
      int newSize = adapter.getItems().size();
      int increased = newSize - oldSize;
      adapter.notifyItemRangeInserted(oldSize, increased);
    }
  }

  @Override
  public void setKeyword(String keyword) {
    // Only records the change; no search starts here, and the reload waits for setUserVisibleHint.
    if (!this.keyword.equals(keyword)) {
      this.keyword = keyword;
      pendingReload = true;
    }
  }

  @Override
  public void showAds(List<NativeAdInfo> ads) {
    if (ads == null || ads.size() < 1) return;
    int i;
    for (i = 0; i < ads.size(); i++) {
      final NativeAdInfo nativeAdInfo = ads.get(i);
      // An ad is kept only when 0 <= insertPlace < size - 1, so with a header and 10 topics (size
      // 11) places 0 to 9 pass and 10 is skipped; each insert grows the list, so later ads are
      // checked against the larger size.
      if (nativeAdInfo.getAdItem().getInsertPlace() < 0
          || nativeAdInfo.getAdItem().getInsertPlace() >= adapter.size() - 1) {
        continue;
      }
      TopicAd topicAd = new TopicAd(
          nativeAdInfo.getAdItem().getId(),
          nativeAdInfo.getAdItem().getPosType(),
          nativeAdInfo.getAdItem().getUpTime(),
          nativeAdInfo.getTitle(),
          nativeAdInfo.getSubtitle(),
          nativeAdInfo.getAdItem().getDeco1(),
          nativeAdInfo.getAdItem().getDeco2(),
          nativeAdInfo.getImageUrl(),
          nativeAdInfo.getActionText()
      );
      TopicAdViewModel vm = new TopicAdViewModel(topicAd, getActivity(), new TopicAdViewModel.ITopicAdMethod() {
        @Override
        public void onAdClick(long id, View view) {
          nativeAdInfo.getIadItem().handleClick(view);
        }

        @Override
        public void onIconClick(View view) {
          nativeAdInfo.getIadItem().handleIconClick(view);
        }
      });
      adapter.insertItem(nativeAdInfo.getAdItem().getInsertPlace(), vm);
    }
    // The early return means there is at least one ad, so i is at least 1 here and the full
    // refresh runs even when every ad was skipped.
    if (i >= 1) {
      adapter.notifyDataSetChanged();
    }
  }

  private class Decoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
        state) {
      // Only topic cards get an 8dp top gap; the header, ads and no-result item get none.
      int position = parent.getChildAdapterPosition(view);
      int itemId = parent.getAdapter().getItemViewType(position);
      if (itemId == R.id.vm_topic) {
        outRect.top = DisplayUtil.dpToPx(8, context);
      }
    }
  }

  @Override
  public void loadMore() {
    // Called by the adapter's load-more listener; the presenter ignores it while a page is
    // loading.
    presenter.loadMore();
  }
}
