/*
 * Spacer row for the Jalvitia recycler adapter, tagged with the R.id.vm_horizontal_space view
 * type; when bound inside a staggered grid, it makes the row span all columns.
 */
package com.torbelor.psmaster.doutu;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemHorizontalSpaceBinding;

public class HorizontalSpaceVm implements IJalvitiaListItem {

    /**
     * Set at construction and exposed through getSpace; bind does not read it.
     */
    private int space;

    public HorizontalSpaceVm(int space) {
        this.space = space;
    }

    @Override
    public int getViewType() {
        return R.id.vm_horizontal_space;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {
        ItemHorizontalSpaceBinding binding = (ItemHorizontalSpaceBinding) holder.getBinding();
        View view = binding.getRoot();

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Only staggered-grid layout params carry a full-span flag, so under other layout managers
        // the view is left unchanged.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams){
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams)layoutParams;
            lp.setFullSpan(true);
            view.setLayoutParams(lp);
        }
    }

    public int getSpace() {
        return space;
    }
}
