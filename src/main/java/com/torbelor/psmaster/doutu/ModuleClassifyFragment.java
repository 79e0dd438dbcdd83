/*
 * Shows the template category home screen. It fetches the category data with IMakeModeApi on an IO
 * thread and posts a successful response to the default EventBus. That response is handled on the
 * main thread by refilling the list shared with ModuleClassifyAdapter. The calls run in order:
 * onCreate registers with the bus and builds the API, and onCreateView finds the views.
 * onViewCreated then sizes the cards, builds the adapter and grid and makes the first request, and
 * onDestroy unregisters. Pull to refresh repeats the request.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ModuleClassifyFragment extends UmengFragment implements CustomPullrefreshLayout.OnRefreshListener {
    private CustomPullrefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;

    /**
     * Shared by reference with the adapter, so changes made here show after notifyDataSetChanged.
     */
    private List<ModuleClassifyHomeRjo.ClsSet> classes = new ArrayList<>();
    private ModuleClassifyAdapter adapter;

    private IMakeModeApi makeModeApi;

    private boolean loaded;

    /**
     * On error the stack trace is printed, a message is shown, and the progress bar and refresh
     * indicator are reset.
     */
    public void requestClassifyHome() {
        makeModeApi.getClassifyHome()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ModuleClassifyHomeRjo>() {
                    @Override
                    public void call(ModuleClassifyHomeRjo rjo) {
                        // Posting to the default bus delivers the response to every registered
                        // subscriber of this type, including onEventMainThread below.
                        EventBus.getDefault().post(rjo);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                        // getActivity and getString need the fragment to be attached, hence the
                        // isAdded guard.
                        if (isAdded()) {
                            Toast.makeText(getActivity(),
                                    getString(R.string.get_comb_template_error, throwable.getMessage()),
                                    Toast.LENGTH_SHORT).show();
                        }
                        progressBar.setVisibility(View.GONE);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        makeModeApi = ApiService.getInstance(getActivity())
                .createService(IMakeModeApi.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_module_classify, container, false);
        refreshLayout = (CustomPullrefreshLayout) root.findViewById(R.id.module_classify_swipe_refresh);
        refreshLayout.setShitBackgroundColor(getResources().getColor(R.color.background));

        recyclerView = (RecyclerView) root.findViewById(R.id.module_classify_recycler_view);
        progressBar = (ProgressBar) root.findViewById(R.id.module_classify_progressbar);

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ModuleClassifyHomeRjo rjo) {
        // A failed response keeps the current list and shows the server message; in both cases the
        // spinner and refresh indicator are cleared.
        if (rjo.isSuccess()) {
            classes.clear();
            classes.addAll(rjo.getClsList());
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(getActivity(),
                    getString(R.string.get_comb_template_error, rjo.getMessage()),
                    Toast.LENGTH_SHORT).show();
        }
        progressBar.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        requestClassifyHome();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        calculateItemWidth();
        // The adapter must exist before the span lookup below runs, and setItemWidth comes before
        // any card is created.
        adapter = new ModuleClassifyAdapter(getActivity(), classes);
        adapter.setItemWidth(itemWidth);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Titles take all 4 columns and cards take one; getItemViewType only returns 1 or
                // 2.
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        return 4;
                    case 2:
                        return 1;
                }

                return -1;
            }
        });

        // Posted so the RecyclerView has been measured; spacing is the leftover width split over
        // the 3 gaps between 4 cards. With a width of 1080 and itemWidth 240, spacing is
        // (1080-960)/3=40.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    int spacing = (recyclerView.getWidth() - itemWidth * 4) / 3;
                    recyclerView.addItemDecoration(new ModuleClassifyDecoration(spacing));
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        requestClassifyHome();
    }

    private int itemWidth;

    private void calculateItemWidth() {
        // Each card gets 22.3% of the screen width, so four cards use 89.2%; a 1080-pixel screen
        // gives (int)240.84 = 240.
        double width = DisplayUtil.getScreenWidth(getActivity().getWindowManager().getDefaultDisplay());
        itemWidth = (int) (width * 0.223);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser && !loaded) {
            loaded = true;
        }
    }
}
