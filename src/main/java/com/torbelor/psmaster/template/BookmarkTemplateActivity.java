/*
 * Lists the user's bookmarked templates page by page. loadBookmarks fetches a page from
 * ITemplateService on an io thread, appends it to the local templates list and to the view, and
 * keeps the response's last id as the cursor for the next load-more. Choosing a template saves the
 * whole loaded list as JSON in the "discover_template" preferences, then opens the template screen
 * for a result. When that screen returns OK with un-bookmarked ids, the matching templates are
 * dropped and the view is rebuilt. If the very first page is empty, the list is hidden and a
 * no-content view is shown instead.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.BookmarkTemplateResponse;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BookmarkTemplateActivity extends BaseNoFragmentActivity {
  @Bind(R.id.recycler_view) BookmarkTemplateView mView;
  @Bind(R.id.no_content) View mNoContentView;
  @Inject ApiService apiService;
  /**
   * Null until a page arrives, so the first request carries a null cursor. After that it holds the
   * last id of the most recent response.
   */
  private Long nextCursor;
  private ITemplateService templateService;
  /**
   * Mirrors every item shown in mView, so removals and the saved JSON match what is on screen.
   */
  private List<DiscoverTemplate> templates = new ArrayList<>();

  @Override
  protected void initBundle(Bundle savedInstanceState) {
  }

  @Override
  protected void initContentView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
    inflater.inflate(R.layout.activity_bookmark_template, root);
  }

  @Override
  protected void releaseResources() {
  }

  @Override
  protected void initFeatures() {
    ComponentManager.getInstance().getApplicationComponent().injectBookmarkTemplateActivity(this);
  }

  @Override
  public void onViewReady() {
    // apiService must already be injected by initFeatures when this runs.
    templateService = apiService.createService(ITemplateService.class);
    mView.setCallback(new BookmarkTemplateView.Callback() {
      @Override
      public void onTemplateSelected(DiscoverTemplate template) {
        // The entire loaded list is serialized, not only the chosen template.
        String json = ApiService.createGson().toJson(templates);
        SharedPreferences preferences =
            getSharedPreferences("discover_template", Context.MODE_PRIVATE);
        preferences.edit().putString("data", json).apply();
        Intent intent = TemplateActivityStarter.getIntent(BookmarkTemplateActivity.this,
            template);
        // Request code 0 is the one onActivityResult checks for.
        startActivityForResult(intent, 0);
      }

      @Override
      public void onLoadMore() {
        loadBookmarks(nextCursor);
      }
    });
    loadBookmarks((Long)null);
  }

  @OnClick(R.id.back)
  void back() {
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK && requestCode == 0) {
      // Only RESULT_OK with request 0 is handled. removeBookmarks iterates the extra, so this path
      // needs the "unBookmarkIds" list to be present.
      removeBookmarks((ArrayList<Long>) data.getSerializableExtra("unBookmarkIds"));
    }
  }

  private void removeBookmarks(ArrayList<Long> unBookmarkIds) {
    // For each id, removes at most the first template whose recommendId matches. For example, ids
    // [5, 9] against templates 3, 5 and 9 leave only 3.
    for (Long id : unBookmarkIds) {
      for (Iterator<DiscoverTemplate> it = templates.iterator(); it.hasNext(); ) {
        if (id.equals(it.next().recommendId())) {
          it.remove();
          break;
        }
      }
    }

    // setData clears and re-adds every item, so the grid ends up showing exactly the remaining
    // templates.
    mView.setData(templates);
  }

  private void loadBookmarks(Long cursor) {
    templateService.getBookmarkTemplate(cursor)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<BookmarkTemplateResponse>() {
          @Override
          public void call(BookmarkTemplateResponse response) {
            // The empty state appears only when nothing is loaded yet and this page is also empty.
            // An empty later page goes to appendData instead, which marks the end of the list.
            if (templates.isEmpty() && response.getTemplates().isEmpty()) {
              mView.setVisibility(View.GONE);
              mNoContentView.setVisibility(View.VISIBLE);
            } else {
              templates.addAll(response.getTemplates());
              mView.appendData(response.getTemplates());
              nextCursor = response.getLastId();
            }
          }
        }, new Action1<Throwable>() {
          @Override
          public void call(Throwable throwable) {
            // Failures are only printed, and the list and cursor keep their previous values.
            throwable.printStackTrace();
          }
        });
  }
}
