/*
 * Sets item offsets in a GridLayoutManager grid: items that do not span the full row are shifted
 * sideways by their column and given vertical spacing.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private int columnWidth;
    private int spacing;

    public GridSpaceDecoration(int spanCount, int screenWidth, int spacing) {
        this.spanCount = spanCount;
        // Integer division, e.g. 1080 / 3 = 360.
        this.columnWidth = screenWidth / spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect,
                               View view,
                               RecyclerView parent,
                               RecyclerView.State state) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.getSpanSize() == spanCount) {
            // Full-span items get no offsets
            return;
        }

        int column = lp.getSpanIndex();
        // Left and right cancel out, so the cell keeps its width while its content moves right by
        // column * columnWidth, e.g. 720 px for column 2.
        outRect.left = column * columnWidth;
        outRect.right = -column * columnWidth;

        // Top spacing goes only on the first row, taken as the adapter positions below spanCount.
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = spacing;
        }

        outRect.bottom = spacing;
    }
}
