package com.torbelor.psmaster.doutu;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemDoutuSpaceBinding;

/**
 * Space item in the text recommendation list
 */
public class ItemSpaceViewModel implements IJalvitiaListItem {
    /**
     * The height of the space in pixels, read by the binding through getHeight; bind does not use it.
     */
    private int spanIndex;

    public ItemSpaceViewModel(int spanIndex) {
        this.spanIndex = spanIndex;
    }

    @Override
    public int getViewType() {
        return R.id.vm_item_space;
    }

    public int getHeight() {
        return spanIndex;
    }
    @Override
    public void bind(JalvitiaViewHolder holder) {
        ItemDoutuSpaceBinding binding = (ItemDoutuSpaceBinding) holder.getBinding();

        View itemView = binding.getRoot();

        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

        // Let the space item span all columns of the staggered grid
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);

            // Setting the params again makes the full-span change take effect.
            itemView.setLayoutParams(layoutParams);
        }
    }
}
