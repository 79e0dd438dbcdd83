/*
 * Emotion-pack tab of the search result pager. It holds a keyword, hands searching and paging to
 * its presenter, and turns each load outcome into either hiding the loading view or showing a
 * retry view. A search runs the first time the tab becomes visible. It runs again on the next
 * visibility hint after setKeyword has changed the keyword.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.psmaster.R;

@FragmentWithArgs
public class SearchEmotionPackFragment extends UmengBaseFragment
    implements ILoadMore, SearchEmotionPackContract.View, SearchResult {
  @Bind(R.id.recycler_view) RecyclerView recyclerView;
  /**
   * Filled from the "content" argument by SearchEmotionPackFragmentBuilder.injectArguments;
   * setKeyword calls equals on it, so it must not be null.
   */
  @Arg String keyword;

  private SearchEmotionPackContract.Presenter presenter;
  private boolean pendingFirstLoad = true;
  /**
   * Set by setKeyword and cleared once the next visibility hint has started a search.
   */
  private boolean keywordChanged;
  private SearchAnalytics analytics;

  @Override protected void initContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    inflater.inflate(R.layout.fragment_recycler_view, parent);
    initViews();
  }

  private void initViews() {
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    analytics = SearchAnalytics.getInstance(context.getApplicationContext());
    // The presenter field is filled only through setPresenter, and onDestroyView, the load
    // callbacks and the visibility hook all use it.
    new SearchEmotionPackPresenter(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    presenter.stop();
  }

  @Override public void setPresenter(SearchEmotionPackContract.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override public SearchPresenter getPresenter() {
    return presenter;
  }

  /**
   * A page arrived; the loading view goes until the next request.
   */
  @Override public void showEnd() {
    hideLoading();
  }

  /**
   * No further page: nothing more is loading.
   */
  @Override public void showNoMore() {
    hideLoading();
  }

  /**
   * A page failed: the whole tab becomes a retry view that asks for the page again.
   */
  @Override public void showLoadError() {
    showErrorWithRetry(new View.OnClickListener() {
      @Override public void onClick(View v) {
        presenter.refresh();
      }
    });
  }

  @Override public void loadMore() {
    // Posting runs refresh on a later turn of the main thread's message queue rather than inside
    // the caller's own call.
    recyclerView.post(new Runnable() {
      @Override public void run() {
        presenter.refresh();
      }
    });
  }

  @Override public void showError() {
    super.showError();
  }

  @Override public void setKeyword(String keyword) {
    if (!this.keyword.equals(keyword)) {
      this.keyword = keyword;
      this.keywordChanged = true;
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    showError();
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // A changed keyword searches on any hint, even while the tab is being hidden. For example,
    // setKeyword("cat") followed by setUserVisibleHint(false) still calls search("cat") and clears
    // both flags.
    if ((isVisibleToUser && pendingFirstLoad) || keywordChanged) {
      presenter.search(keyword);
      pendingFirstLoad = false;
      keywordChanged = false;
    }
  }

  private class Decoration extends RecyclerView.ItemDecoration {
    @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                         RecyclerView.State state) {
    }
  }
}
