/*
 * Asks for more data when a RecyclerView stops scrolling with its last item visible. onScrolled
 * records the highest visible adapter position after each scroll. onScrollStateChanged compares
 * that position with the item count and calls loadMore on reaching IDLE at the end. The layout
 * manager type is detected on the first scroll and reused.
 */
package com.torbelor.psmaster.doutu;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 类描述：
 * <p>
 * 滑动到底部时回调加载更多
 */
public class CustomRecyclerScrollerListener extends RecyclerView.OnScrollListener {
    public enum LAYOUT_MANAGER_TYPE {
        LINEAR,
        GRID,
        STAGGERED_GRID
    }

    /**
     * Set on the first onScrolled call and not re-checked afterwards.
     */
    protected LAYOUT_MANAGER_TYPE layoutManagerType;

    /**
     * 保存底部的position
     */
    private int lastVisiblePosition;
    /**
     * Per-span buffer for staggered grids, allocated once at the span count.
     */
    private int[] lastVisiblePositions;

    //当前滑动的状态
    private int scrollState;

    private ILoadMore loadMoreCallback;


    /**
     * Uses whatever the latest onScrolled stored, so before any scroll the last position is 0.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        //记录当前的滑动状态
        scrollState = newState;


        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        int visibleItemCount = layoutManager.getChildCount();
        // This is the last index, not the count: with 10 items it is 9, so loadMore fires once
        // position 9 is visible. The visible-children check skips an empty list, where it would be
        // -1.
        int totalItemCount = layoutManager.getItemCount() - 1;
        //停止滑动并且滑到底部
        if (visibleItemCount > 0
                && scrollState == RecyclerView.SCROLL_STATE_IDLE
                && lastVisiblePosition >= totalItemCount) {
            //滚到底部时加载更多
            loadMoreCallback.loadMore();

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Throws for layout managers other than the three supported kinds.
        if (layoutManagerType == null) {
            if (layoutManager instanceof LinearLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
            } else {
                throw new RuntimeException(
                        "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType) {
            case LINEAR:
                lastVisiblePosition = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                lastVisiblePosition = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                if (lastVisiblePositions == null)
                    lastVisiblePositions = new int[staggeredGridLayoutManager.getSpanCount()];
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastVisiblePositions);
                // The largest position across all spans is the furthest item shown.
                lastVisiblePosition = findMaxValue(lastVisiblePositions);
                break;
        }
    }

    /**
     * Starts from the first element, so the array needs at least one slot.
     */
    private int findMaxValue(int[] ints) {
        int value = ints[0];
        for (int i : ints) {
            if (i > value)
                value = i;
        }
        return value;
    }
}
