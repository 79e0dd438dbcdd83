/*
 * Calls a load-more callback when a RecyclerView comes to rest with its last item on screen.
 * onScrolled stores the last visible adapter position after each scroll; on its first call it
 * works out the layout manager kind and caches it. onScrollStateChanged compares that stored
 * position with the last adapter index whenever the scroll state changes. The end check depends on
 * an earlier onScrolled having stored a position.
 */
package com.torbelor.psmaster.doutu;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * 滚动监听/监听到底
 */
public class OnRecScrollerListener extends RecyclerView.OnScrollListener
{

    private String TAG = OnRecScrollerListener.class.getSimpleName();

    private int scrollState = 0;

    protected LAYOUT_MANAGER_TYPE layoutManagerType;

    public enum LAYOUT_MANAGER_TYPE
    {
        LINEAR, GRID, STAGGERED_GRID
    }

    /**
     * Stays 0 until the first scroll reports a position.
     */
    private int lastVisibleItem;

    private int[] lastPositions;

    private ILoadMore loadMoreListener;

    public OnRecScrollerListener(ILoadMore loadMoreListener)
    {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Expects a non-empty array; for [17, 19, 18] it returns 19.
     */
    private int findMaxPosition(int[] lastPositions)
    {
        int maxPosition = lastPositions[0];
        for (int value : lastPositions)
        {
            if (value > maxPosition) maxPosition = value;
        }
        return maxPosition;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
        super.onScrollStateChanged(recyclerView, newState);
        scrollState = newState;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int visibleItemCount = layoutManager.getChildCount();

        // This is the last adapter index, not a count: with 20 items it is 19.
        int totalItemCount = layoutManager.getItemCount() - 1;
        // Fires only when children are laid out, scrolling has stopped and the last visible
        // position reaches the last index, e.g. 19 >= 19. It fires again on every such stop at the
        // bottom.
        if (visibleItemCount > 0 && scrollState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem >= totalItemCount)
        {
            loadMoreListener.loadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The kind is decided on the first scroll and reused after that; any other manager type
        // throws here.
        if (layoutManagerType == null)
        {
            if (layoutManager instanceof LinearLayoutManager)
            {
                layoutManagerType = LAYOUT_MANAGER_TYPE.LINEAR;
            } else if (layoutManager instanceof GridLayoutManager)
            {
                layoutManagerType = LAYOUT_MANAGER_TYPE.GRID;
            } else if (layoutManager instanceof StaggeredGridLayoutManager)
            {
                layoutManagerType = LAYOUT_MANAGER_TYPE.STAGGERED_GRID;
            } else
            {
                throw
                        new RuntimeException(
                                "Unsupported LayoutManager used. Valid ones are LinearLayoutManager, GridLayoutManager and StaggeredGridLayoutManager");
            }
        }

        switch (layoutManagerType)
        {
            case LINEAR:
                lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case GRID:
                lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                break;
            case STAGGERED_GRID:
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                // The array is sized to the span count once and refilled in place on each scroll.
                if (lastPositions == null)
                {
                    lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                }
                // Each span reports its own last visible position, so the largest one is taken as
                // the list's last visible item.
                staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                lastVisibleItem = findMaxPosition(lastPositions);
                break;
        }
    }
}
