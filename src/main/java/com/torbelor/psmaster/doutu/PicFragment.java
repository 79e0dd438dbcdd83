/*
 * Shows a paged list of templates loaded from one of two endpoints, chosen by the "type" argument.
 * The first page is requested once the activity is created, pull-to-refresh requests it again, and
 * load-more asks for the next page using the lastId cursor from the last successful response.
 * Results reach the shared templates list through the load-more wrapper, whose footer reflects
 * whether a page was added, was empty or failed. Requests run in a CompositeSubscription that is
 * cleared with the view, so responses stop reaching views that are gone.
 */
package com.torbelor.psmaster.doutu;

import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;

import com.orhanobut.logger.Logger;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class PicFragment extends UmengBaseFragment implements CustomPullrefreshLayout.OnRefreshListener, LoadMoreAdapterWrapper.ILoadMore
{

    /**
     * Wraps the template adapter with a footer that is switched through setReady, showNoMore and
     * showLoadError.
     */
    private LoadMoreAdapterWrapper<List<MakeModuleRjo.Template>, ModuleHotAdapter> adapter;

    /**
     * Stays the same object for the fragment's life, since initRecycler passed this list to the
     * inner adapter and replaceTemplates refills it in place.
     */
    private List<MakeModuleRjo.Template> templates = new ArrayList<>();

    private IMakeModeApi api;

    private int itemHeight;

    /**
     * 0 selects the hot endpoint and any other value the most-used one; initApi reads it from the
     * arguments.
     */
    private int type;

    /**
     * Holds the cursor from the last successful response for the next load-more request; the first
     * page and refresh pass null instead.
     */
    private long lastId;

    /**
     * The page requests in flight; cleared when the view goes, so no late response reaches it.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.pull_refresh)
    CustomPullrefreshLayout pullRefreshLayout;

    private void appendTemplates(List<MakeModuleRjo.Template> appendTemplates)
    {
        // An empty page marks the end of the list, so the footer switches to no-more.
        if (appendTemplates.size() > 0)
        {
            adapter.addData(appendTemplates);
            adapter.setReady();
        } else
        {
            adapter.showNoMore();
        }
    }

    public static PicFragment newInstance(int type)
    {
        PicFragment fragment = new PicFragment();
        Bundle args = new Bundle();
        // initApi reads this key back, so the fragment has to be made here or given the same
        // argument.
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initContent(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        layoutInflater.inflate(R.layout.fragment_pic, viewGroup);
        computeItemHeight();
    }

    private void computeItemHeight()
    {
        double screenWidth = DisplayUtil.getScreenWidth(getActivity().getWindowManager().getDefaultDisplay());
        // With a 1080 px wide screen this gives 302; the value is passed to the adapter's
        // setItemWidth.
        itemHeight = (int) (screenWidth * 0.28D);
    }

    private void hideProgress()
    {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * The progress bar and the pull header stop; a failed next page shows the footer's load error,
     * whose click asks for it again.
     */
    private void endFailedPage(boolean isLoadMore)
    {
        hideProgress();
        pullRefreshLayout.setRefreshing(false);
        // Only a failed next page changes the footer; a failed first page or refresh leaves the
        // list as it was.
        if (isLoadMore)
        {
            adapter.showLoadError();
        }
    }

    private void initApi()
    {
        api = ApiService.getInstance(context).createService(IMakeModeApi.class);
        Bundle bundle = getArguments();
        this.type = bundle.getInt("type");
    }

    private void initRecycler()
    {
        ModuleHotAdapter adapter = new ModuleHotAdapter(getActivity(), this.templates,
                ModuleHotAdapter.FromType.HOT);
        adapter.setItemWidth(itemHeight);
        this.adapter = new LoadMoreAdapterWrapper<>(adapter, this, this.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(this.adapter);
    }

    private void initRefresh()
    {
        pullRefreshLayout.setIsNoFooter(false);
        pullRefreshLayout.setOnRefreshListener(this);
    }

    private void loadFirstPage(int type) {
        requestPage(type, null, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // Order matters: initApi sets api and type, and initRecycler creates the adapter the
        // response handlers use, both before loadFirstPage sends a request.
        initApi();
        showProgress();
        initRefresh();
        initRecycler();
        loadFirstPage(type);
    }

    /**
     * load more data
     */
    @Override
    public void onLoadMore()
    {
        requestPage(type, lastId, true);
    }

    @Override
    public void onRefresh()
    {
        requestPage(type, null, false);
    }

    private void replaceTemplates(List<MakeModuleRjo.Template> newTemplates) {
        // Clears and refills the list object instead of replacing it, then notifies the wrapper so
        // the whole list is redrawn.
        templates.clear();
        templates.addAll(newTemplates);
        adapter.setReady();
        adapter.notifyDataSetChanged();
    }

    private void requestPage(int type, Long lastId, final boolean isLoadMore)
    {
        Observable<ModuleHotRjo> observable;

        // A null lastId asks the endpoint for the first page.
        if (type == 0)
        {
            observable = api.getHotModulePage(lastId);
        } else
        {
            observable = api.getMostUsedPage(lastId);
        }

        // The request runs on the IO scheduler and the callbacks run on the main thread because
        // they touch views; the composite keeps the subscription so onDestroyView can cancel it.
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ModuleHotRjo>()
                {
                    @Override
                    public void onCompleted()
                    {
                        Logger.t("当前流行").d("onCompleted");
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Logger.t("当前流行").e(e, "");
                        // On error the failure is logged and the list is left as it was.
                        endFailedPage(isLoadMore);
                    }

                    @Override
                    public void onNext(ModuleHotRjo moduleHotRjo)
                    {
                        if (moduleHotRjo.isSuccess())
                        {
                            // Only on Wi-Fi are templates that show a play button switched to
                            // auto-play.
                            if (NetworkChecker.getNetworkType(PicFragment.this.context)
                                    == ConnectivityManager.TYPE_WIFI)
                            {
                                for (MakeModuleRjo.Template template : moduleHotRjo.getTemplates())
                                {
                                    if (template.isShowPlayButton())
                                    {
                                        template.setAutoPlay(true);
                                    }
                                }
                            }
                            // Stored on every success, refresh included, so a refresh restarts
                            // paging from the new first page.
                            PicFragment.this.lastId = moduleHotRjo.getLastId();
                            if (isLoadMore)
                            {
                                appendTemplates(moduleHotRjo.getTemplates());
                            } else
                            {
                                // A first page or refresh ends the loading state: the progress bar
                                // is hidden, the pull layout is shown and its indicator stops.
                                replaceTemplates(moduleHotRjo.getTemplates());
                                hideProgress();
                                pullRefreshLayout.setVisibility(View.VISIBLE);
                                pullRefreshLayout.setRefreshing(false);

                            }
                        } else
                        {
                            // A response marked unsuccessful shows the server's message in a toast
                            // and is then handled like a failed request.
                            Toast.makeText(PicFragment.this.context,
                                    getString(R.string.get_comb_template_error, moduleHotRjo.getMessage()),
                                    Toast.LENGTH_SHORT).show();
                            endFailedPage(isLoadMore);
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // clear() unsubscribes every pending request but keeps the composite usable, so a
        // recreated view can add new requests; unsubscribe() would refuse later additions.
        subscriptions.clear();
    }

    private void showProgress()
    {
        progressBar.setVisibility(View.VISIBLE);
    }
}
