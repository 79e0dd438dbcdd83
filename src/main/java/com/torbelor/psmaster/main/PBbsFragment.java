/*
 * Shows a paged feed of posts in a pull-to-refresh list, with an ad row placed between posts at
 * fixed list positions. loadContent fetches a page from IPBBSService using a cursor. It appends
 * post items and ads to items, then pushes the whole list to the adapter. Pull-to-refresh,
 * shouldLoad and a successful upload result reload from the first page. The adapter's load-more
 * callback fetches the next page. Like, item and option callbacks from list items either send a
 * like request or open other screens.
 */
package com.torbelor.psmaster.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.network.JalvitiaServerError;
import com.torbelor.model.ps.IPBBSService;
import com.torbelor.model.ps.PBBSContent;
import com.torbelor.model.ps.PBBSResponse;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ad.NativeAdManager;
import com.torbelor.psmaster.ads.PBBSAdViewModel;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.pbbs.ContactAuthorActivity;
import com.torbelor.psmaster.pbbs.PBBSImageDetailActivityStarter;
import com.torbelor.psmaster.pbbs.PBBSListItem;
import com.torbelor.psmaster.pbbs.ReportActivity;
import com.torbelor.psmaster.pbbs.UploadActivity;
import com.torbelor.psmaster.personal.LoginActivity;
import com.torbelor.psmaster.sp.LoginSp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * ps大神图的界面。
 */
public class PBbsFragment extends BaseFragment implements PBBSListItem.EventListener{
    @Inject
    ApiService apiService;

    // 每隔 5 条插入一条小广告
    private static final int[] adPositions = new int[]{2, 7, 12, 17, 22, 27, 32, 37, 42, 47,
            52, 57, 62, 67, 72, 77, 82, 87, 92, 97,
            102, 107, 112, 117, 122, 127, 132, 137, 142, 147,
            152, 157, 162, 167, 172, 177, 182, 187, 192, 197};

    @Bind(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    MoneyPackageManager moneyPackageManager;

    /**
     * Built once in onCreate with a post row type and an ad row type. It is attached to the list
     * in onViewCreated.
     */
    private JalvitiaRecyclerViewAdapter adapter;

    /**
     * Cursor for the next page. It is null for the first page and is set to the last id of each
     * non-empty response.
     */
    private Long nextCursor = null;

    /**
     * The one backing list handed to the adapter. It holds posts and ads in display order.
     */
    private List<IJalvitiaListItem> items = new ArrayList<>();

    /**
     * The current page request. If it is still running, a non-reset load is skipped and a reset
     * load is cancelled.
     */
    private Subscription subscription;

    /**
     * Counts post rows plus ad rows, so after each loop step it equals items.size().
     */
    private int itemCount;
    /**
     * Index into adPositions of the next ad slot. Once all of adPositions is used, no more ads are
     * inserted.
     */
    private int adIndex = 0;

    // 条目数达到下一个广告位置时，计数加一并移到下一个广告位置
    private boolean shouldInsertAd() {
        // The increments run only when the earlier checks pass, because && short-circuits. Trace
        // from an empty list: the second post makes itemCount 2, which is at least adPositions[0]
        // = 2. itemCount becomes 3 for the ad row and adIndex becomes 1, so the ad sits at index
        // 2. The sixth post makes itemCount 7, which places the next ad at index 7.
        return adIndex < adPositions.length && itemCount >= adPositions[adIndex] &&
                items.size() > adIndex && ++itemCount != 0 && ++adIndex != 0;
    }

    private void loadContent(final boolean reset) {
        // A reset drops the cursor and cancels any running request, so a stale page cannot be
        // appended after the fresh first page.
        if (reset) {
            nextCursor = null;

            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        } else {
            // A load-more call made while a request is running is ignored, so the same page is not
            // fetched twice.
            if (subscription != null && !subscription.isUnsubscribed()) {
                return;
            }
        }

        subscription = apiService.createService(IPBBSService.class)
                .getPaymentContent(nextCursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PBBSResponse>() {
                    @Override
                    public void call(PBBSResponse pbbsResponse) {
                        swipeRefreshLayout.setRefreshing(false);

                        // The throw inside this RxJava 1 action goes to the error action below,
                        // which only logs it.
                        if (!pbbsResponse.getRt()) {
                            throw new JalvitiaServerError(pbbsResponse.message());
                        }

                        // Old rows are cleared only when the new first page arrives. A failed
                        // refresh therefore keeps the list that was already shown.
                        if (reset) {
                            items.clear();
                            itemCount = 0;
                            adIndex = 0;
                        }

                        for (PBBSContent content : pbbsResponse.getContents()) {
                            items.add(new PBBSListItem(content, PBbsFragment.this));
                            ++itemCount;
                            if (shouldInsertAd()) {
                                items.add(new PBBSAdViewModel(getContext(),
                                        new NativeAdManager(getActivity().getApplication())));
                            }
                        }

                        adapter.setItems(items);
                        adapter.notifyDataSetChanged();

                        // An empty page marks the end of the list, and the cursor is left as it
                        // was.
                        if (pbbsResponse.getContents().size() > 0) {
                            nextCursor = pbbsResponse.getLastId();
                            adapter.finishLoading();
                        } else {
                            adapter.showNoMore();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        swipeRefreshLayout.setRefreshing(false);
                        Logger.e(throwable, "大神P图请求错误");
                    }
                });
    }

    @Override
    protected boolean shouldLoad() {
        // Shows the spinner itself, because a programmatic load does not trigger it the way a pull
        // does.
        swipeRefreshLayout.setRefreshing(true);
        loadContent(true);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the upload screen started in report. Only a successful upload
        // reloads the list from the top.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            swipeRefreshLayout.setRefreshing(true);
            loadContent(true);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must happen before anything uses apiService or moneyPackageManager.
        ComponentManager.getInstance().getApplicationComponent().injectPBbsFragment(this);

        adapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(getContext()))
                .addType(R.layout.item_p_bbs_list, 129)
                .addType(R.id.vm_p_bbs_ad, R.layout.item_p_bbs_ad, 129)
                .setLoadMoreListener(new JalvitiaRecyclerViewAdapter.ILoadMore() {
                    @Override
                    public void onLoadMore() {
                        // Ignored while a page request is still running, as loadContent shows.
                        loadContent(false);
                    }
                }).build();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The money package is hidden while the list is dragged or settling, and its
                // showing is scheduled once scrolling stops.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        moneyPackageManager.notifyHidden();
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        moneyPackageManager.scheduleShow();
                        break;
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is already shown by the pull gesture, so only the reset load is
                // needed.
                loadContent(true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the view goes away, so a late response does not touch
        // swipeRefreshLayout or the adapter.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.btn_report, R.id.btn_upload})
    public void report(View v) {
        switch (v.getId()) {
            case R.id.btn_report:
                getActivity().startActivity(new Intent(getActivity(), ReportActivity.class));
                break;
            case R.id.btn_upload:
                // Uploading needs a login. The login screen is not started for a result, so
                // logging in does not reload the list.
                if (new LoginSp(getActivity()).isLoggedIn()) {
                    startActivityForResult(new Intent(getActivity(), UploadActivity.class), 1);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates straight into the container, with attachToRoot set to true.
        inflater.inflate(R.layout.fragment_p_bbs, container, true);
    }

    @Override
    public void onLikeClick(PBBSContent pbbsContent) {
        // This request is not stored in subscription, so it neither blocks nor is cancelled by
        // page loads. A failure is only logged.
        apiService.createService(IPBBSService.class)
                .likeContent(pbbsContent.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaResponse>() {
                    @Override
                    public void call(JalvitiaResponse jalvitiaResponse) {
                        if (jalvitiaResponse.getRt()) {
                            Logger.d((Object) "点赞成功");
                        } else {
                            throw new JalvitiaServerError(jalvitiaResponse.message());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e("点赞失败：" + throwable);
                    }
                });
    }

    /**
     * Opens the author's contact screen with the owner's avatar and name and the content's getQq
     * value.
     */
    @Override
    public void onItemClick(PBBSContent pbbsContent) {
        getActivity().startActivity(ContactAuthorActivity.newIntent(
                getContext(),
                pbbsContent.getOwner().getAvatar(),
                pbbsContent.getOwner().getName(),
                pbbsContent.getQq()));
    }

    @Override
    public void onOptionClick(PBBSContent pbbsContent, int selected) {
        // The before list becomes the full image urls and the after list becomes the thumbnail
        // urls. For example, two before images give a urls array of length 2. selected is passed
        // on as the index to show.
        String[] urls = new String[pbbsContent.getBeforeEmotions().size()];
        for (int i = 0; i < pbbsContent.getBeforeEmotions().size(); i++) {
            urls[i] = pbbsContent.getBeforeEmotions().get(i);
        }

        String[] thumbUrls = new String[pbbsContent.getAfterEmotions().size()];
        for (int i = 0; i < pbbsContent.getAfterEmotions().size(); i++) {
            thumbUrls[i] = pbbsContent.getAfterEmotions().get(i);
        }

        PBBSImageDetailActivityStarter.start(getContext(), urls, thumbUrls, selected);
    }
}
