/*
 * A LinearLayoutManager whose smooth scrolls stop with the target row's top aligned to the top of
 * the list, instead of scrolling only as far as needed to bring the row into view.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;

public class LinearLayoutManagerWithSmoothScroller extends LinearLayoutManager {
    public LinearLayoutManagerWithSmoothScroller(
            Context context) {
        super(context);
    }

    private class TopSnappedSmoothScroller extends LinearSmoothScroller {

        TopSnappedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(
                int targetPosition) {
            // Direction toward the target comes from the outer layout manager.
            return LinearLayoutManagerWithSmoothScroller.this
                    .computeScrollVectorForPosition(
                            targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference() {
            // SNAP_TO_START makes a vertical scroll end with the target view's top at the list's
            // top edge.
            return SNAP_TO_START;
        }
    }

    @Override
    public void smoothScrollToPosition(
            RecyclerView recyclerView, RecyclerView.State state,
            int position) {

        // A fresh scroller is made for each call because a SmoothScroller is started once for a
        // single target.
        RecyclerView.SmoothScroller topSnappedSmoothScroller =
                new TopSnappedSmoothScroller(
                        recyclerView.getContext());
        topSnappedSmoothScroller.setTargetPosition(position);
        startSmoothScroll(topSnappedSmoothScroller);
    }
}
