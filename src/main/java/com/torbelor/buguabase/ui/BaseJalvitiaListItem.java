/*
 * Keeps an item's selected flag and mirrors it onto every item view currently bound to the item. A
 * static weak map records which item owns each view. When RecyclerView rebinds a recycled view to
 * another item, the old owner drops that view from its list, so it stops changing a row it no
 * longer shows. setSelected updates those views, reports a selection to the callback and calls
 * notifyChange for data binding.
 */
package com.torbelor.buguabase.ui;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 一个基本 IJalvitiaListItem 的抽象实现。将通过 bindViewHolder 回调设置 itemView.selected
 */
public abstract class BaseJalvitiaListItem extends BaseObservable implements IJalvitiaListItem {
    private boolean selected = false;
    private ISelectedCallback selectedCallback;
    private List<View> views = new ArrayList<>();
    /**
     * Shared by all items. Weak keys let detached views be collected, and weak values keep the map
     * from holding items alive.
     */
    private static final Map<View, WeakReference<BaseJalvitiaListItem>> owners = new WeakHashMap<>();

    @Override
    public void bindViewHolder(JalvitiaViewHolder holder) {
        final View itemView = holder.getBinding().getRoot();
        itemView.setSelected(selected);
        WeakReference<BaseJalvitiaListItem> prev = owners.get(itemView);
        BaseJalvitiaListItem owner = prev != null ? prev.get() : null;
        // When the same item rebinds its own view, nothing changes, so views never holds a
        // duplicate.
        if (owner != this) {
            if (owner != null) {
                owner.views.remove(itemView);
            }
            views.add(itemView);
            owners.put(itemView, new WeakReference<BaseJalvitiaListItem>(this));
        }
    }

    @Bindable
    public boolean getSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;

        for (View v : views) {
            v.setSelected(selected);
        }

        // Only a selection fires the callback. Deselection is silent, which is why the adapter can
        // call setSelected(false) from inside onItemSelected.
        if (selected) {
            if (selectedCallback != null) {
                selectedCallback.onItemSelected(this);
            }
        }

        notifyChange();
    }

    @Override
    public void setSelectedCallback(ISelectedCallback selectedCallback) {
        this.selectedCallback = selectedCallback;

        // An item that is already selected reports at once, so selectedCallback must be non-null
        // whenever selected is true.
        if(selected) {
            this.selectedCallback.onItemSelected(this);
        }
    }
}
