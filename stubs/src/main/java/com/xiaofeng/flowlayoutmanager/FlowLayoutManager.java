// Stand-in for com.xiaofeng.flowlayoutmanager.FlowLayoutManager (not served). Working
// replacement: a RecyclerView layout manager that lays items left to right in rows, wrapping to
// a new row when the next item does not fit the width, and scrolls vertically. Every item is
// measured on each layout (it is meant for short lists such as tags); only the items in view are
// kept attached.
package com.xiaofeng.flowlayoutmanager;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /** Where each item sits in the content, before scrolling. */
    private final List<Rect> frames = new ArrayList<>();
    private int contentHeight;
    private int scrollOffset;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        frames.clear();
        int itemCount = state.getItemCount();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int rowHeight = 0;
        List<View> views = new ArrayList<>(itemCount);
        for (int i = 0; i < itemCount; i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            // A row always takes its first item, even one wider than the row.
            if (x > left && x + width > right) {
                x = left;
                y += rowHeight;
                rowHeight = 0;
            }
            frames.add(new Rect(x, y, x + width, y + height));
            x += width;
            rowHeight = Math.max(rowHeight, height);
            views.add(view);
        }
        contentHeight = y + rowHeight + getPaddingBottom();
        scrollOffset = Math.max(0, Math.min(scrollOffset, maxScroll()));

        for (int i = 0; i < itemCount; i++) {
            if (isVisible(frames.get(i))) {
                layout(views.get(i), frames.get(i));
            } else {
                removeAndRecycleView(views.get(i), recycler);
            }
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || dy == 0) {
            return 0;
        }
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScroll()));
        int consumed = target - scrollOffset;
        if (consumed == 0) {
            return 0;
        }
        scrollOffset = target;

        detachAndScrapAttachedViews(recycler);
        for (int i = 0; i < frames.size() && i < state.getItemCount(); i++) {
            if (isVisible(frames.get(i))) {
                View view = recycler.getViewForPosition(i);
                addView(view);
                measureChildWithMargins(view, 0, 0);
                layout(view, frames.get(i));
            }
        }
        // Views scrolled out of sight are still in the scrap: hand them back for reuse.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        return consumed;
    }

    private int maxScroll() {
        return Math.max(0, contentHeight - getHeight());
    }

    /**
     * Whether the frame shows in the viewport. With no height to fill (measured with an
     * unspecified height), every item counts as shown, so the list takes its full height.
     */
    private boolean isVisible(Rect frame) {
        if (getHeightMode() == View.MeasureSpec.UNSPECIFIED && getHeight() == 0) {
            return true;
        }
        return frame.bottom - scrollOffset > 0 && frame.top - scrollOffset < getHeight();
    }

    private void layout(View view, Rect frame) {
        layoutDecoratedWithMargins(view, frame.left, frame.top - scrollOffset, frame.right,
                frame.bottom - scrollOffset);
    }
}
