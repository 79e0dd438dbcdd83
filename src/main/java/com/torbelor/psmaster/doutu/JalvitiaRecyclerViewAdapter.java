/*
 * RecyclerView adapter for data-bound items, plus an optional load-more footer row. Each item's
 * view type must be registered through the Builder with a layout and a binding variable. A
 * load-more listener turns the footer on. The caller sets the footer's state, and onBindViewHolder
 * reads it, with READY being the state that triggers loadMore(). The list mutators do not notify
 * the RecyclerView, so callers must do that themselves.
 */
package com.torbelor.psmaster.doutu;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

public class JalvitiaRecyclerViewAdapter extends LoadMoreBaseAdapter<List<IJalvitiaListItem>> {
    private LoadingStatus loadingStatus = LoadingStatus.INITIAL;
    /**
     * A click acts only in the error state. It returns to READY and rebinds every row, so the
     * footer's next bind calls loadMore() again.
     */
    private View.OnClickListener loadMoreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 加载出错时点击重试
            if (loadingStatus == LoadingStatus.LOAD_ERROR) {
                loadingStatus = LoadingStatus.READY;
                notifyDataSetChanged();
            }
        }
    };

    private final List<IJalvitiaListItem> items = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Maps each view type to its layout and binding variable, as filled in by the Builder.
     */
    private final SparseArray<ResourceBundle> viewTypes;
    /**
     * Fixed at construction. When true, getItemCount adds one footer row after the items.
     */
    private boolean hasMore;
    private ILoadMore loadMoreListener;

    public JalvitiaRecyclerViewAdapter(List<? extends IJalvitiaListItem> items, LayoutInflater inflater,
                                    SparseArray<ResourceBundle> viewTypes,
                                    boolean hasMore, ILoadMore loadMoreListener) {
        this.inflater = inflater;
        this.viewTypes = viewTypes;
        if (items != null) {
            for (IJalvitiaListItem item : items) {
                checkViewType(item);
                this.items.add(item);
            }
        }

        this.hasMore = hasMore;
        this.loadMoreListener = loadMoreListener;
    }

    @Override
    public void addData(List<IJalvitiaListItem> data) {
        items.addAll(data);
    }

    public int size () {
        return items.size();
    }

    /**
     * The footer sits at position getItemCount() − 1, so these methods notify only that row.
     */
    public void resetLoading() {
        loadingStatus = LoadingStatus.INITIAL;
        notifyItemChanged(getItemCount() - 1);
    }

    public void showLoadError() {
        loadingStatus = LoadingStatus.LOAD_ERROR;
        notifyItemChanged(getItemCount() - 1);
    }

    public void showNoMore() {
        loadingStatus = LoadingStatus.NO_MORE;
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * Does not notify. loadMore() fires only when the footer is next bound, e.g. when it scrolls
     * into view or a later notify rebinds it.
     */
    public void setReady() {
        loadingStatus = LoadingStatus.READY;
    }

    @Override
    public int getItemCount() {
        // E.g. 10 items with a footer give 11 rows: positions 0 to 9 are items and position 10 is
        // the footer.
        if (hasMore) {
            return items.size() + 1;
        }

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (hasMore) {
            if (position == getItemCount() - 1) {
                // A resource id serves as the footer's view type, and onCreateViewHolder checks
                // for the same id.
                return R.id.jalvitia_recycler_view_adapter_load_more;
            }
            return items.get(position).getViewType();
        } else {
            return items.get(position).getViewType();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 加载更多按钮
        if (holder instanceof LoadMoreViewHolder) {
            // The footer holder is reused across binds, so all three state containers are hidden
            // before the one for the current state is shown.
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;

            // 先都隐藏起来
            loadMoreViewHolder.noMoreContainer.setVisibility(View.INVISIBLE);
            loadMoreViewHolder.loadingContainer.setVisibility(View.INVISIBLE);
            loadMoreViewHolder.loadErrorContainer.setVisibility(View.INVISIBLE);

            // 显示正确的加载更多view
            switch (loadingStatus) {
                case INITIAL:
                    break;
                case NO_MORE:
                    loadMoreViewHolder.noMoreContainer.setVisibility(View.VISIBLE);
                    break;
                case READY:
                    loadMoreViewHolder.loadingContainer.setVisibility(View.VISIBLE);
                    // Moving to LOADING_MORE before calling loadMore() stops later rebinds from
                    // requesting again until the caller sets a new state.
                    loadingStatus = LoadingStatus.LOADING_MORE;
                    loadMoreListener.loadMore();
                    break;
                case LOAD_ERROR:
                    loadMoreViewHolder.loadErrorContainer.setVisibility(View.VISIBLE);
                    break;
                case LOADING_MORE:
                    loadMoreViewHolder.loadingContainer.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            IJalvitiaListItem item = items.get(position);
            JalvitiaViewHolder bHolder = (JalvitiaViewHolder) holder;
            ViewDataBinding binding = bHolder.getBinding();
            // The item first receives the holder, then is set as its type's binding variable.
            // executePendingBindings applies the binding during this bind pass instead of waiting
            // for the next frame.
            item.bind(bHolder);
            bindItem(item.getViewType(), binding, item);
            binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.id.jalvitia_recycler_view_adapter_load_more) {
            // 加载更多
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.jalvitia_base_item_load_more, parent, false);

            // 如果是瀑布流，加载更多占满整行
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // In a staggered grid the footer spans every column instead of filling just one.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }

            ViewGroup loadingMoreContainer = (ViewGroup) view.findViewById(R.id.jalvitia_base_loading_more);
            ViewGroup noMoreContainer = (ViewGroup) view.findViewById(R.id.jalvitia_base_no_more);
            ViewGroup loadErrorContainer = (ViewGroup) view.findViewById(R.id.jalvitia_base_load_error);

            // Each container gets its state's view once, at creation; binding only toggles their
            // visibility.
            inflater.inflate(R.layout.jalvitia_base_view_loading_more, loadingMoreContainer);
            inflater.inflate(R.layout.jalvitia_base_view_no_more, noMoreContainer);
            inflater.inflate(R.layout.jalvitia_base_view_load_more_error, loadErrorContainer);

            view.setOnClickListener(loadMoreClickListener);

            return new LoadMoreViewHolder(view);
        } else {
            // Inflated with the adapter's own inflater, using the layout registered for this view
            // type.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                    getLayoutId(viewType), parent, false);
            return new JalvitiaViewHolder(binding);
        }
    }

    /**
     * Returns the backing list itself, so changes made through it change the rows.
     */
    public List<IJalvitiaListItem> getItems() {
        return items;
    }

    /**
     * Items are checked one at a time. An unregistered type throws after the earlier items are
     * already in the list.
     */
    public void replaceItems(List<? extends IJalvitiaListItem> items) {
        this.items.clear();

        for (IJalvitiaListItem item : items) {
            checkViewType(item);
            this.items.add(item);
        }
    }

    /**
     * Throws as soon as an item's type has no registered bundle, rather than when its view is
     * created.
     */
    private void checkViewType(IJalvitiaListItem item) {
        if (viewTypes.indexOfKey(item.getViewType()) < 0) {
            throw new IllegalStateException("Not found view type:" + item.getViewType());
        }
    }

    /**
     * addItem, addItems, insertItem and addData do not call checkViewType.
     */
    public void addItem(IJalvitiaListItem item) {
        items.add(item);
    }

    public void insertItem(int i, IJalvitiaListItem item) {
        // Out-of-range indices are clamped: −3 becomes 0, and 7 with 4 items becomes 4, which
        // appends.
        if (i < 0) {
            i = 0;
        } else if (i > items.size()) {
            i = items.size();
        }

        items.add(i, item);
    }

    public void addItems(List<? extends IJalvitiaListItem> items) {
        this.items.addAll(items);
    }

    public void clearItems() {
        items.clear();
    }

    private int getLayoutId(int viewType) {
        // SparseArray.get returns null for a key that was never added, so the type must be
        // registered.
        return viewTypes.get(viewType).layoutId;
    }

    private void bindItem(int viewType, ViewDataBinding binding, IJalvitiaListItem item) {
        binding.setVariable(viewTypes.get(viewType).variableId, item);
    }

    private static class ResourceBundle {
        private final int layoutId;
        private final int variableId;

        ResourceBundle(int layoutId, int variableId) {
            this.layoutId = layoutId;
            this.variableId = variableId;
        }
    }

    private enum LoadingStatus {
        INITIAL,
        READY,
        LOADING_MORE,
        LOAD_ERROR,
        NO_MORE
    }

    /**
     * Collects view types and an optional load-more listener; build() turns the listener's
     * presence into hasMore.
     */
    public static class Builder {
        private final List<? extends IJalvitiaListItem> items;
        private final LayoutInflater inflater;
        private SparseArray<ResourceBundle> bundles;
        private ILoadMore loadMoreListener;

        public Builder(LayoutInflater inflater) {
            // With no initial items, the adapter starts empty.
            this.items = null;
            this.inflater = inflater;
        }

        public Builder addType(int viewType, int layoutId, int variableId) {
            if (bundles == null) {
                bundles = new SparseArray<>();
            }

            bundles.append(viewType, new ResourceBundle(layoutId, variableId));
            return this;
        }

        public Builder(List<? extends IJalvitiaListItem> items, LayoutInflater inflater) {
            this.items = items;
            this.inflater = inflater;
        }

        /**
         * 简化版，viewType 不需要单独一个数字，layout 文件即是 view type
         */
        public Builder addType(int viewType, int variableId) {
            if (bundles == null) {
                bundles = new SparseArray<>();
            }

            // The viewType passed in is itself the layout id.
            bundles.append(viewType, new ResourceBundle(viewType, variableId));
            return this;
        }

        public Builder setLoadMoreListener(ILoadMore loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
            return this;
        }

        public JalvitiaRecyclerViewAdapter build() {
            if (bundles == null) {
                throw new IllegalStateException("Must call addType() at least once.");
            }

            JalvitiaRecyclerViewAdapter adapter;

            // A null listener means no footer row at all.
            adapter = new JalvitiaRecyclerViewAdapter(items, inflater, bundles,
                    loadMoreListener != null, loadMoreListener);

            return adapter;
        }
    }
}
