/*
 * List item for a number on the topic search page. bind makes the row span the full width of a
 * staggered grid, and the getters format the number's label, value, heat and description for the
 * binding.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemSearchNumberBinding;

/**
 * 话题搜索页数字 Item
 */
public class SearchNumberViewModel implements IJalvitiaListItem {
    private final Context context;
    private final SearchNumber searchNumber;
    /**
     * Holds the binding from the most recent bind call; it is null before the first call.
     */
    private ItemSearchNumberBinding binding;

    public SearchNumberViewModel(Context context, SearchNumber searchNumber) {
        this.context = context;
        this.searchNumber = searchNumber;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {
        // The holder's binding must be an ItemSearchNumberBinding, or this cast throws
        // ClassCastException.
        binding = (ItemSearchNumberBinding) holder.getBinding();
        View view = binding.getRoot();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Full span only applies under a StaggeredGridLayoutManager; other layout params are left
        // as they are.
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            view.setLayoutParams(lp);
        }
    }

    @Override
    public int getViewType() {
        return R.id.vm_topic_search_number;
    }

    /**
     * 获得标题
     * @return 标题
     */
    public String getTitle() {
        return context.getResources().getString(R.string.topic_search_number_1,
                searchNumber.getLabel());
    }

    /**
     * 获得数字文本
     *
     * @return 数字文本
     */
    public String getNumberText() {
        // Appending an empty string turns the number into its text form.
        return searchNumber.getNumber() + "";
    }

    /**
     * 获得热度值
     *
     * @return 热度值
     */
    public int getHeat() {
        return searchNumber.getHeat();
    }

    /**
     * 获得描述
     *
     * @return 描述
     */
    public String getDescription() {
        return searchNumber.getDescription();
    }
}
