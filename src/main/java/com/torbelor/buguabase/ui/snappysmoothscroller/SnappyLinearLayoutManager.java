/*
 * A linear layout manager whose smooth scrolls can stop with the target item centred. Each call to
 * smoothScrollToPosition builds a new inner scroller aimed at the position. The scroller reads the
 * manager's snapType whenever it measures how far to move. When snapType is CENTER, it lines up
 * the item's midpoint with the midpoint of the list's box. Otherwise the default fit from
 * LinearSmoothScroller applies.
 */
package com.torbelor.buguabase.ui.snappysmoothscroller;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

/**
 * 平滑滚动到某一项时，让这一项停靠在 {@link SnapType} 指定位置的 LinearLayoutManager
 */
public class SnappyLinearLayoutManager extends LinearLayoutManager {
    /**
     * Null until setSnapType is called, and null keeps the default fitting. A scroll already
     * running picks up a change, because the field is read on each calculation.
     */
    private SnapType snapType;

    public SnappyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setSnapType(SnapType snapType) {
        this.snapType = snapType;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // The RecyclerView's context is passed so the scroller can work out its scroll speed. The
        // state argument is not used.
        SnappySmoothScroller scroller = new SnappySmoothScroller(recyclerView.getContext());
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }

    private class SnappySmoothScroller extends LinearSmoothScroller {
        SnappySmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            // Delegates to the manager, so the direction follows its orientation and
            // reverseLayout.
            return SnappyLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            if (snapType == SnapType.CENTER) {
                // In centring mode snapPreference is ignored. Example: box 0–1000 and view 100–300
                // give 500 − 200 = 300, which moves the item so its middle sits at 500. Each half
                // uses integer division, so odd sizes round down.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
            }
            // Without a snap type the item only scrolls until it is fully visible.
            return super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference);
        }
    }
}
