/*
 * RecyclerView adapter whose items supply their own view type. Each type maps through a
 * ResourceBundle to a layout and to the data-binding variable that receives the item. With load
 * more on, one footer row follows the items, and LoadingStatus drives it: binding the footer in
 * READY switches to LOADING_MORE and calls onLoadMore, and the caller answers with finishLoading,
 * showNoMore or showLoadError. The adapter also acts as each item's selection callback and
 * deselects the previously selected item when another reports selection. The methods that change
 * the item list never notify RecyclerView, so callers must call the notify methods themselves.
 */
package com.torbelor.buguabase.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.buguabase.R;

import java.util.ArrayList;
import java.util.List;

public class JalvitiaRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IJalvitiaListItem.ISelectedCallback {
    private final List<IJalvitiaListItem> items = new ArrayList<>();
    private final LayoutInflater inflater;
    /**
     * Keyed by view type, and built by Builder.addType.
     */
    private final SparseArray<ResourceBundle> resourceBundles;
    // 只在可以加载更多时才使用的回调
    private ILoadMore loadMoreListener;
    /**
     * 标记是否要加载更多的item
     */
    private boolean loadMoreEnabled;
    // 当前的加载状态
    private LoadingStatus loadingStatus = LoadingStatus.INITIAL;
    /**
     * The last item that reported selection, kept so it can be deselected when another item is
     * selected.
     */
    private IJalvitiaListItem selectedItem;
    /**
     * Read only when the footer holder is created, so setNoMoreLayoutRes affects only footers
     * inflated after the call.
     */
    private int noMoreLayoutRes = R.layout.jalvitia_base_view_no_more;
    private View.OnClickListener retryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Acts only in LOAD_ERROR. For example, a tap on the failed footer sets READY, and
            // notifyDataSetChanged rebinds the footer, which switches to LOADING_MORE and calls
            // onLoadMore again.
            if (loadingStatus == LoadingStatus.LOAD_ERROR) {
                loadingStatus = LoadingStatus.READY;
                notifyDataSetChanged();
            }
        }
    };

    /**
     * 初始化一个 JalvitiaRecyclerViewAdapter
     * @param items 初始数据
     * @param inflater 用于初始化视图
     * @param resourceBundles 资源 束
     * @param loadMoreEnabled 是否启用加载更多，true 表示启用
     * @param loadMoreListener 加载更多的回调，当 loadMoreEnabled 为 false 时此参数可为 null
     */
    public JalvitiaRecyclerViewAdapter(List<? extends IJalvitiaListItem> items, LayoutInflater inflater, SparseArray<ResourceBundle> resourceBundles, boolean loadMoreEnabled, ILoadMore loadMoreListener) {
        this.inflater = inflater;
        this.resourceBundles = resourceBundles;
        // Items passed here are type-checked but do not get this adapter as their selection
        // callback, unlike in setItems and appendItems.
        if (items != null) {
            for (IJalvitiaListItem item : items) {
                checkViewType(item);
                this.items.add(item);
            }
        }
        this.loadMoreEnabled = loadMoreEnabled;
        this.loadMoreListener = loadMoreListener;
    }

    private void checkViewType(IJalvitiaListItem item) {
        // A negative index means the type was never registered with addType.
        if (resourceBundles.indexOfKey(item.getViewType()) < 0) {
            throw new IllegalStateException("Not found view type:" + item.getViewType());
        }
    }

    public void addItem(IJalvitiaListItem item) {
        // Unlike appendItems, this skips the type check and the selection callback, so an
        // unregistered type is caught only when its row is created.
        items.add(item);
    }

    public boolean containsItem(IJalvitiaListItem item) {
        return items.contains(item);
    }

    public void removeItem(IJalvitiaListItem item) {
        items.remove(item);
    }

    /**
     * 结束本次加载
     */
    public void finishLoading() {
        // Load more is turned back on only when a listener exists. READY makes the next footer
        // bind call onLoadMore again.
        if (!loadMoreEnabled && loadMoreListener != null) {
            loadMoreEnabled = true;
        }

        loadingStatus = LoadingStatus.READY;
    }

    @Override
    public int getItemCount() {
        // items is final and never null, so the count is its size plus one footer row when load
        // more is on. For example, 10 items give 11.
        return items == null ? 0 : items.size() + (loadMoreEnabled ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (loadMoreEnabled) {
            // The footer is always the last position, for example position 10 of 11. Its view type
            // is the footer layout id, so item view types must not use that value.
            if (position == getItemCount() - 1) {
                return R.layout.jalvitia_base_item_load_more;
            } else {
                return items.get(position).getViewType();
            }
        }

        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadMoreViewHolder) {
            LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
            // Holders are recycled, so all three state views are reset and the row is made visible
            // before the switch picks what to show.
            loadMoreViewHolder.noMoreView.setVisibility(View.INVISIBLE);
            loadMoreViewHolder.loadingView.setVisibility(View.INVISIBLE);
            loadMoreViewHolder.loadErrorView.setVisibility(View.INVISIBLE);
            loadMoreViewHolder.itemView.setVisibility(View.VISIBLE);

            switch (loadingStatus) {
                case INITIAL:
                    // GONE removes the footer's space. Status stays INITIAL until finishLoading,
                    // so the first bind of the footer does not trigger onLoadMore.
                    loadMoreViewHolder.itemView.setVisibility(View.GONE);
                    break;
                case LOAD_ERROR:
                    loadMoreViewHolder.loadErrorView.setVisibility(View.VISIBLE);
                    break;
                case NO_MORE:
                    loadMoreViewHolder.noMoreView.setVisibility(View.VISIBLE);
                    break;
                case LOADING_MORE:
                    loadMoreViewHolder.loadingView.setVisibility(View.VISIBLE);
                    break;
                case READY:
                    loadMoreViewHolder.loadingView.setVisibility(View.VISIBLE);

                    /**
                     * 状态切换到加载中，以免再被触发
                     */
                    loadingStatus = LoadingStatus.LOADING_MORE;

                    // LOADING_MORE stays in force until the caller calls finishLoading, showNoMore
                    // or showLoadError.
                    loadMoreListener.onLoadMore();

                    break;
            }
        } else {
            // Because the footer comes last, a non-footer position indexes items directly.
            IJalvitiaListItem item = items.get(position);

            JalvitiaViewHolder jalvitiaViewHolder = (JalvitiaViewHolder) holder;
            ViewDataBinding binding = jalvitiaViewHolder.getBinding();

            // 自定义逻辑在这个回调
            item.bindViewHolder(jalvitiaViewHolder);

            // Runs after the item's own bindViewHolder and sets the item as the binding variable
            // registered for its type.
            bindItem(item.getViewType(), binding, item);

            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show the previous item's data.
            binding.executePendingBindings();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == R.layout.jalvitia_base_item_load_more) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View inflate = inflater.inflate(R.layout.jalvitia_base_item_load_more, parent, false);
            ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
            // In a staggered grid the footer is stretched across every span instead of taking one
            // column.
            if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            }

            ViewGroup container = (ViewGroup) inflate.findViewById(R.id.jalvitia_base_loading_more);
            ViewGroup noMoreContainer = (ViewGroup) inflate.findViewById(R.id.jalvitia_base_no_more);
            ViewGroup loadErrorContainer = (ViewGroup) inflate.findViewById(R.id.jalvitia_base_load_error);

            // Each state layout is inflated into its own container. onBindViewHolder then switches
            // between them by visibility.
            inflater.inflate(R.layout.jalvitia_base_view_loading_more, container);
            inflater.inflate(noMoreLayoutRes, noMoreContainer);
            inflater.inflate(R.layout.jalvitia_base_view_load_more_error, loadErrorContainer);

            // 为加载更多item 添加重试点击事件
            inflate.setOnClickListener(retryClickListener);

            return new LoadMoreViewHolder(inflate);
        }

        // Item rows use the inflater passed to the constructor, while the footer uses one from the
        // parent's context.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutRes(viewType), parent, false);
        return new JalvitiaViewHolder(binding);
    }

    private int getLayoutRes(int viewType) {
        // Returns the layout of a registered type. An unregistered type has no bundle here.
        return resourceBundles.get(viewType).layoutRes;
    }

    /**
     * 加载更多的回调
     */
    public interface ILoadMore {
        void onLoadMore();
    }

    /**
     * 绑定 item 信息至对应的 variableId 变量
     * @param viewType item 的视图类型
     * @param binding item 的视图
     * @param item item 的数据对象
     */
    private void bindItem(int viewType, ViewDataBinding binding, IJalvitiaListItem item) {
        // The variable id comes from the addType call for this view type.
        binding.setVariable(resourceBundles.get(viewType).variableId, item);
    }

    /**
     * 在指定位置插入 item，不刷新
     * @param position 添加的 item 的位置
     * @param item item 的数据
     */
    public void insertItem(int position, IJalvitiaListItem item) {
        items.add(position, item);
        // Sets the selection callback but does no type check.
        item.setSelectedCallback(this);
    }

    /**
     * 用来作为item 的每个 viewType 的资源 束
     */
    private static class ResourceBundle {
        private final int layoutRes;
        private final int variableId;
        ResourceBundle(int layoutRes, int variableId) {
            this.layoutRes = layoutRes;
            this.variableId = variableId;
        }
    }

    /**
     * items is always null here, so a built adapter starts empty and load more is on exactly when
     * a listener was set.
     */
    public static class Builder {
        private final List<? extends IJalvitiaListItem> items;
        private final LayoutInflater inflater;
        private SparseArray<ResourceBundle> resourceBundles;
        private ILoadMore loadMoreListener;

        /**
         * 设置布局视图初始化器
         * @param inflater 布局视图初始化器
         */
        public Builder(LayoutInflater inflater) {
            items = null;
            this.inflater = inflater;
        }

        /**
         * 添加一个 item 类型
         * @param viewType 对应此 item 类型的 viewType
         * @param layoutRes 对应此 item 类型的布局资源
         * @param variableId 布局视图中用于绑定 item 的变量 id
         */
        public Builder addType(int viewType, int layoutRes, int variableId) {
            if (resourceBundles == null) {
                resourceBundles = new SparseArray<>();
            }

            // SparseArray.append falls back to put for a key that is not larger, so a repeated
            // viewType replaces the earlier bundle.
            resourceBundles.append(viewType, new ResourceBundle(layoutRes, variableId));
            return this;
        }

        /**
         * 添加一个 item 类型
         * @param layoutRes 对应此 item 类型的 viewType，也是对应此 item 类型的布局资源
         * @param variableId 布局视图中用于绑定 item 的变量 id
         */
        public Builder addType(int layoutRes, int variableId) {
            if (resourceBundles == null) {
                resourceBundles = new SparseArray<>();
            }

            // The layout resource serves as its own view type.
            resourceBundles.append(layoutRes, new ResourceBundle(layoutRes, variableId));
            return this;
        }

        /**
         * 设置作为最后一项显示加载更多的回调
         * @param listener 加载更多的回调
         */
        public Builder setLoadMoreListener(ILoadMore listener) {
            this.loadMoreListener = listener;
            return this;
        }

        public JalvitiaRecyclerViewAdapter build() {
            if (resourceBundles == null) {
                throw new IllegalStateException("Must call addType() at least once.");
            }

            // Load more is enabled exactly when a listener was given.
            return new JalvitiaRecyclerViewAdapter(items, inflater, resourceBundles, loadMoreListener != null, loadMoreListener);
        }
    }

    /**
     * 将 dataSet 的项添加到列表中，并设置选中回调
     * @param dataSet 数据集
     */
    public void addItems(List<? extends IJalvitiaListItem> dataSet) {
        // Adds items without the type check that appendItems does.
        items.addAll(dataSet);
        for (IJalvitiaListItem item : dataSet) {
            item.setSelectedCallback(this);
        }
    }

    /**
     * 获取第 position 项的 item 数据
     */
    public IJalvitiaListItem getItem(int position) {
        return items.get(position);
    }

    /**
     * 清除所有 item
     */
    public void clearItems() {
        items.clear();
    }

    private enum LoadingStatus {
        // 初始显示状态，不显示加载更多项
        INITIAL,
        // 准备加载更多的状态，即将显示“加载中...”
        READY,
        // 加载更多时显示加载中视图
        LOADING_MORE,
        // 显示“加载失败，点击重试”
        LOAD_ERROR,
        // 显示“没有更多项”
        NO_MORE
    }

    /**
     * 显示“没有更多了”的视图
     */
    public void showNoMore() {
        loadingStatus = LoadingStatus.NO_MORE;
        // Targets the footer position, for example 10 when 10 items are followed by the footer.
        // Without load more, that position is the last item instead.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 设置“没有更多”视图的布局资源
     * @param layoutRes 布局资源
     */
    public void setNoMoreLayoutRes(@LayoutRes int layoutRes) {
        this.noMoreLayoutRes = layoutRes;
    }

    /**
     * 批量添加 item
     */
    public void appendItems(List<? extends IJalvitiaListItem> dataSet) {
        for (IJalvitiaListItem item : dataSet) {
            checkViewType(item);
            items.add(item);
            item.setSelectedCallback(this);
        }
    }

    /**
     * 设置是否开启加载更多 item
     */
    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        // Changes getItemCount by one but does not notify, so the caller must refresh the list.
        this.loadMoreEnabled = loadMoreEnabled;
    }

    /**
     * 设置 item 数据
     */
    public void setItems(List<? extends IJalvitiaListItem> items) {
        // The list is cleared first. If a later item fails checkViewType, the list is left holding
        // only the items before it.
        this.items.clear();

        for (IJalvitiaListItem item : items) {
            checkViewType(item);

            this.items.add(item);
            item.setSelectedCallback(this);
        }
    }

    @Override
    public void onItemSelected(IJalvitiaListItem item) {
        // setSelected(false) fires no callback in BaseJalvitiaListItem, so this does not recurse.
        if (selectedItem != null && selectedItem != item) {
            selectedItem.setSelected(false);
        }

        // Remembers the newly selected item, even when it was already the selected one.
        selectedItem = item;
    }

    /**
     * 加载失败，显示失败视图
     */
    public void showLoadError() {
        loadingStatus = LoadingStatus.LOAD_ERROR;
        // Same footer position as in showNoMore. The footer's retry click listener leaves this
        // state.
        notifyItemChanged(getItemCount() - 1);
    }

    /**
     * 仅添加 item，不刷新
     * @param dataSet item 数据集合
     */
    public void addItemsOnly(List<IJalvitiaListItem> dataSet) {
        // A null list is ignored. Items get neither the type check nor the selection callback.
        if (dataSet != null) {
            items.addAll(dataSet);
        }
    }

    /**
     * 获取 items 数据
     * @return items 数据
     */
    public List<IJalvitiaListItem> getItems() {
        // Returns the adapter's own list rather than a copy, so changes made through it skip every
        // check.
        return items;
    }

    /**
     * 获取 items 数据的项数，不包含加载更多项
     * @return items 数据的项数
     */
    public int size() {
        // Excludes the footer, unlike getItemCount.
        return items.size();
    }
}
