/*
 * Wraps another LoadMoreBaseAdapter and appends one footer row after its items that shows a
 * loading, no-more or load-error panel and asks an ILoadMore listener for the next page.
 * Positions, view types, creation and binding pass straight to the wrapped adapter except at the
 * last position, which gets a footer holder. A private LoadingStatus drives the footer: binding it
 * while READY moves to LOADING_MORE and calls onLoadMore, addData goes back to READY, and
 * showLoadError or showNoMore stop further requests. Every status change except setReady is
 * followed by notifyDataSetChanged.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.torbelor.psmaster.R;

public class LoadMoreAdapterWrapper<DATA_TYPE, T extends LoadMoreBaseAdapter<DATA_TYPE>>
        extends LoadMoreBaseAdapter<DATA_TYPE> {
    private final T adapter;
    private final RecyclerView recyclerView;
    private final ILoadMore loadMoreListener;
    /**
     * Overwritten with INITIAL by the main constructor, so a new wrapper starts in INITIAL, where
     * the footer shows no panel and triggers no load.
     */
    private LoadingStatus status = LoadingStatus.LOADING_MORE;
    private final int loadingLayoutRes;
    private final int loadErrorLayoutRes;
    private int noMoreLayoutRes;
    /**
     * Holds the footer view most recently inflated by onCreateViewHolder; onBindViewHolder sets
     * the click listener on this view, not on the bound holder's itemView.
     */
    private View loadMoreView;
    private int pendingPosition = -1;
    /**
     * Applied to the footer's outer container on every footer bind.
     */
    private int containerVisibility = View.VISIBLE;
    /**
     * Color string parsed with Color.parseColor when a footer is created; null leaves the layout's
     * own background.
     */
    private String backgroundColor;
    private final View loadingView;
    private final View noMoreView;
    private final View loadErrorView;

    /**
     * A layout resource of -1 means none was given, so the built-in footer layouts are used.
     */
    public LoadMoreAdapterWrapper(T adapter, ILoadMore loadMore,
                                  RecyclerView recyclerView) {
        this(adapter, loadMore, recyclerView, -1, -1);
    }

    public LoadMoreAdapterWrapper(T adapter, ILoadMore loadMore,
                                  RecyclerView recyclerView,
                                  int loadingLayoutRes, int noMoreLayoutRes) {
        this(adapter, loadMore, recyclerView, loadingLayoutRes, noMoreLayoutRes, -1);
    }

    public LoadMoreAdapterWrapper(T adapter,
                                  ILoadMore loadMore, RecyclerView recyclerView,
                                  int loadingLayoutRes, int noMoreLayoutRes, int loadErrorLayoutRes) {
        this(adapter, loadMore, recyclerView, loadingLayoutRes, noMoreLayoutRes, loadErrorLayoutRes, null, null, null);
    }

    /**
     * For each panel a supplied View wins over a layout resource, and a null View with a -1
     * resource falls back to the built-in layout.
     */
    public LoadMoreAdapterWrapper(T adapter,
                                  ILoadMore loadMore, RecyclerView recyclerView,
                                  int loadingLayoutRes, int noMoreLayoutRes, int loadErrorLayoutRes,
                                  View loadingView, View noMoreView, View loadErrorView) {
        this.adapter = adapter;
        this.loadMoreListener = loadMore;
        this.recyclerView = recyclerView;
        this.loadingLayoutRes = loadingLayoutRes;
        this.noMoreLayoutRes = noMoreLayoutRes;
        this.loadErrorLayoutRes = loadErrorLayoutRes;
        this.loadingView = loadingView;
        this.noMoreView = noMoreView;
        this.loadErrorView = loadErrorView;
        status = LoadingStatus.INITIAL;
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        return count > 0 ? count + 1 : 1;
    }

    @Override
    public void addData(DATA_TYPE data) {
        adapter.addData(data);
        status = LoadingStatus.READY;
        notifyDataSetChanged();
    }

    /**
     * While in LOAD_ERROR, binding the footer never calls onLoadMore; only a tap on the footer
     * returns to READY.
     */
    public void showLoadError() {
        status = LoadingStatus.LOAD_ERROR;
        notifyDataSetChanged();
    }

    public void showNoMore() {
        status = LoadingStatus.NO_MORE;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list, so the load request only fires when the footer is next bound for
     * some other reason.
     */
    public void setReady() {
        status = LoadingStatus.READY;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return R.id.jalvitia_base_view_type_load_more;
        } else {
            return adapter.getItemViewType(position);
        }
    }

    public T getWrappedAdapter() {
        return adapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only footers are this nested holder type; every other holder goes to the wrapped adapter
        // with the unchanged position, which lines up because the footer is always last.
        if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder h = (LoadMoreViewHolder) holder;
            if (status == LoadingStatus.LOAD_ERROR) {
                h.noMoreContainer.setVisibility(View.INVISIBLE);
                h.loadingContainer.setVisibility(View.INVISIBLE);
                h.loadErrorContainer.setVisibility(View.VISIBLE);
                // Tapping the error footer sets READY and refreshes; the rebind that follows
                // reaches the READY check below and retries the load.
                loadMoreView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        status = LoadingStatus.READY;
                        notifyDataSetChanged();
                    }
                });
            } else {
                h.noMoreContainer.setVisibility(View.INVISIBLE);
                h.loadingContainer.setVisibility(View.INVISIBLE);
                h.loadErrorContainer.setVisibility(View.INVISIBLE);
                // INITIAL has no case here, so it leaves all three panels hidden.
                switch (status) {
                    case NO_MORE:
                        h.noMoreContainer.setVisibility(View.VISIBLE);
                        break;
                    case LOADING_MORE:
                    case READY:
                        h.loadingContainer.setVisibility(View.VISIBLE);
                        break;
                }
                loadMoreView.setOnClickListener(null);
            }
            // Runs after the panels are set, so the loading panel is already visible; switching to
            // LOADING_MORE first keeps repeated binds from firing more requests until addData,
            // setReady or a retry tap sets READY again.
            if (status == LoadingStatus.READY) {
                status = LoadingStatus.LOADING_MORE;
                loadMoreListener.onLoadMore();
            }
            h.container.setVisibility(containerVisibility);
        } else {
            adapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each footer is inflated anew and stored in loadMoreView, replacing the reference to any
        // earlier one.
        if (viewType == R.id.jalvitia_base_view_type_load_more) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            loadMoreView = inflater.inflate(R.layout.jalvitia_base_item_load_more, parent, false);
            // Under a StaggeredGridLayoutManager the footer is made full-span so it fills a whole
            // row rather than one column; other layout managers keep the inflated params.
            StaggeredGridLayoutManager.LayoutParams params = null;
            ViewGroup.LayoutParams oldLp = loadMoreView.getLayoutParams();
            if (oldLp instanceof StaggeredGridLayoutManager.LayoutParams) {
                params = (StaggeredGridLayoutManager.LayoutParams) oldLp;
            }
            if (params != null) {
                params.setFullSpan(true);
                loadMoreView.setLayoutParams(params);
            }
            FrameLayout loadingContainer = (FrameLayout) loadMoreView.findViewById(R.id.jalvitia_base_loading_more);
            if (loadingView != null) {
                loadingContainer.addView(loadingView);
            } else if (loadingLayoutRes != -1) {
                inflater.inflate(loadingLayoutRes, loadingContainer);
            } else {
                inflater.inflate(R.layout.jalvitia_base_view_loading_more, loadingContainer);
            }
            FrameLayout noMoreContainer = (FrameLayout) loadMoreView.findViewById(R.id.jalvitia_base_no_more);
            if (noMoreView != null) {
                noMoreContainer.addView(noMoreView);
            } else if (noMoreLayoutRes != -1) {
                inflater.inflate(noMoreLayoutRes, noMoreContainer);
            } else {
                inflater.inflate(R.layout.jalvitia_base_view_no_more, noMoreContainer);
            }
            FrameLayout loadErrorContainer = (FrameLayout) loadMoreView.findViewById(R.id.jalvitia_base_load_error);
            if (loadErrorView != null) {
                loadErrorContainer.addView(loadErrorView);
            } else {
                View view;
                if (loadErrorLayoutRes != -1) {
                    view = inflater.inflate(loadErrorLayoutRes, loadErrorContainer);
                } else {
                    view = inflater.inflate(R.layout.jalvitia_base_view_load_more_error, loadErrorContainer);
                }
                // inflate with a root attaches the layout and returns the root, so view is
                // loadErrorContainer itself and the centering applies to that container inside the
                // footer; the cast needs its params to be FrameLayout.LayoutParams.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
                lp.gravity = Gravity.CENTER;
                view.setLayoutParams(lp);
            }
            if (backgroundColor != null) {
                loadMoreView.setBackgroundColor(Color.parseColor(backgroundColor));
            }
            return new LoadMoreViewHolder(loadMoreView);
        } else {
            return adapter.onCreateViewHolder(parent, viewType);
        }
    }

    public interface ILoadMore {
        void onLoadMore();
    }

    /**
     * INITIAL shows nothing and requests nothing; READY requests on the next footer bind;
     * LOADING_MORE means a request is outstanding; LOAD_ERROR and NO_MORE show their panel without
     * requesting.
     */
    private enum LoadingStatus {
        INITIAL, READY, LOADING_MORE, LOAD_ERROR, NO_MORE
    }

    /**
     * Caches the three panel containers and the outer container so each bind only toggles
     * visibility.
     */
    static class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        FrameLayout loadingContainer;
        FrameLayout noMoreContainer;
        FrameLayout loadErrorContainer;
        FrameLayout container;

        public LoadMoreViewHolder(View itemView) {
            super(itemView);
            loadingContainer = (FrameLayout) itemView.findViewById(R.id.jalvitia_base_loading_more);
            noMoreContainer = (FrameLayout) itemView.findViewById(R.id.jalvitia_base_no_more);
            loadErrorContainer = (FrameLayout) itemView.findViewById(R.id.jalvitia_base_load_error);
            container = (FrameLayout) itemView.findViewById(R.id.container);
        }
    }
}
