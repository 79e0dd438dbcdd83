/*
 * Shows the latest templates as a paged pull-to-refresh list. onViewCreated wires the API, the
 * refresh layout and the recycler, then asks for the first page. A pull resets lastId and asks
 * again, and load-more asks for the page after lastId. Each response reaches successAction on the
 * main thread, which fills the news list shared with the adapter and tells the load-more footer
 * whether more is ready, nothing is left or loading failed.
 */
package com.torbelor.psmaster.doutu;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;

import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LatestTemplatesFragment extends UmengBaseFragment
  implements CustomPullrefreshLayout.OnRefreshListener,
  LoadMoreAdapterWrapper.ILoadMore {
  private final CompositeSubscription subscriptions = new CompositeSubscription();
  private ITemplateNewApi templateApi;
  private LatestTemplateRjo.Announcement announcement = new LatestTemplateRjo.Announcement();
  private List<LatestTemplateRjo.New> news = new ArrayList<>();
  private ModuleLatestAdapter adapter;
  private LoadMoreAdapterWrapper<List<LatestTemplateRjo.New>, ModuleLatestAdapter> loadMoreWrapper;

  @Bind(R.id.module_latest_swipe_refresh) CustomPullrefreshLayout mSwipeRefreshLayout;
  @Bind(R.id.module_latest_recycler_view) RecyclerView mRecyclerView;

  /**
   * 0 before any page with news and after a refresh; otherwise it is the id from the latest page
   * with news, which onLoadMore passes on.
   */
  private long lastId;
  private int cardHeight;

  @Override protected void initContent(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
    inflater.inflate(R.layout.fragment_module_latest, container);
  }

  @Override
  public void onViewCreated(View rootView, Bundle savedInstanceState) {
    super.onViewCreated(rootView, savedInstanceState);

    // Card height is set before initRecycler hands it to the adapter, and the API and recycler
    // must exist before loadNews, whose callbacks use them.
    initCardHeight();
    templateApi = ApiService.getInstance(context).createService(ITemplateNewApi.class);
    initSwipeRefresh();
    initRecycler();
    showLoading();
    loadNews(null);
  }

  /**
   * Cards are 28% of the screen width tall; a 1080 px wide screen gives (int) 302.4 = 302 px.
   */
  private void initCardHeight() {
    int screenWidth = DisplayUtil.getScreenWidth(getActivity().getWindowManager().getDefaultDisplay());
    cardHeight = (int)(screenWidth * 0.28);
  }

  private void initRecycler() {
    // The adapter holds the same announcement and news list objects, so successAction edits news
    // in place and only has to notify the wrapper.
    adapter = new ModuleLatestAdapter(getActivity(), announcement, news);
    adapter.setItemSize(cardHeight);
    loadMoreWrapper = new LoadMoreAdapterWrapper<>(adapter,
      this, mRecyclerView);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    mRecyclerView.setAdapter(loadMoreWrapper);
  }

  private void initSwipeRefresh() {
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setShitBackgroundColor(getResources().getColor(R.color.background));
    mSwipeRefreshLayout.setIsNoFooter(false);
  }

  /**
   * null asks for the first page; otherwise the last id from the previous response is passed. On
   * error the spinners stop and the list is unchanged; a failed next page shows the footer's load
   * error, whose click asks for it again.
   */
  private void loadNews(final Long lastId) {
    // The request runs on the IO scheduler, and both callbacks run on the main thread, where they
    // touch views.
    subscriptions.add(templateApi.getTemplateNew(lastId)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(successAction, new Action1<Throwable>() {
        @Override public void call(Throwable throwable) {
          if (lastId != null) {
            loadMoreWrapper.showLoadError();
          }
          mSwipeRefreshLayout.setRefreshing(false);
          hideLoading();
        }
      }));
  }

  private Action1<LatestTemplateRjo> successAction = new Action1<LatestTemplateRjo>() {
    @Override public void call(LatestTemplateRjo rjo) {
      if(rjo.isSuccess()) {
        adapter.setAnnouncement(rjo.getAnnounce());
        // The list is cleared only while lastId is 0: before any page returned news, or on refresh.
        if (lastId == 0) {
          news.clear();
        }

        // Auto play is turned on only on Wi-Fi and only for templates that show a play button.
        // getNews builds a new list on each call but reuses the same Template objects, so the
        // flags carry into the list added below.
        if(NetworkChecker.getNetworkType(getActivity()) == ConnectivityManager.TYPE_WIFI) {
          for (LatestTemplateRjo.New n : rjo.getNews()) {
            for (MakeModuleRjo.Template t : n.getTemplates()) {
              if (t.isShowPlayButton()) {
                t.setAutoPlay(true);
              }
            }
          }
        }

        // An empty page ends paging with showNoMore, and lastId keeps its value.
        if(rjo.getNews() != null && rjo.getNews().size() > 0) {
          news.addAll(rjo.getNews());
          loadMoreWrapper.notifyDataSetChanged();
          loadMoreWrapper.setReady();
          lastId = rjo.getLastId();
        } else {
          loadMoreWrapper.showNoMore();
        }

      } else {
        Toast.makeText(getActivity(),
          getString(R.string.get_comb_template_error, rjo.getMessage()),
          Toast.LENGTH_SHORT).show();
        // lastId is 0 for the first page and a refresh, so otherwise a next page failed.
        if (lastId != 0) {
          loadMoreWrapper.showLoadError();
        }
      }

      // Runs after a successful response and after a server-side failure alike, so the spinners
      // stop once any response arrives.
      mSwipeRefreshLayout.setRefreshing(false);
      hideLoading();
    }
  };

  @Override public void onDestroy() {
    super.onDestroy();
    // Every request still in flight is cancelled, and any asked for later at once.
    subscriptions.unsubscribe();
  }

  @Override public void onRefresh() {
    // Resetting to 0 makes the next successful response replace the list rather than append to it.
    lastId = 0;
    loadNews(null);
  }

  @Override public void onLoadMore() {
    loadNews(lastId);
  }
}
