/*
 * Adds horizontal offsets to cards in a four-column grid and skips items that span all four
 * columns.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ModuleClassifyDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount = 4;
    private int spacing;

    public ModuleClassifyDecoration(int spacing) {
        this.spacing = spacing / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (layoutParams.getSpanSize() == spanCount) {
            return;
        }

        int column = layoutParams.getSpanIndex();

        // Each card is shifted by its column times spacing, which is a quarter of the gap passed
        // in; with a gap of 40, column 3 gets left 30 and right -30.
        outRect.left = column * spacing;
        outRect.right = -column * spacing;
    }
}
