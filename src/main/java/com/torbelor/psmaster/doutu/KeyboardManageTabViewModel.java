/*
 * View model for the manage tab in a keyboard list. It holds a fixed selected flag and reports the
 * tab as visible. Tab clicks go to an optional listener, which receives the selected flag as
 * isFavorite.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import com.torbelor.psmaster.R;

public class KeyboardManageTabViewModel implements IJalvitiaListItem{
    private final boolean selected;
    private final boolean visible;
    private OnManageTabClickListener clickListener;

    public KeyboardManageTabViewModel(boolean selected) {
        this.selected = selected;
        visible = true;
    }

    @Override
    public int getViewType() {
        // A layout resource id serves as the view-type key that separates this item from other
        // list items.
        return R.id.vm_keyboard_manage_tab;
    }

    public void onTabClick(View v) {
        // A click with no listener set is ignored.
        if (clickListener != null) {
            clickListener.onManageTabClick(selected);
        }
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {

    }

    public boolean isSelected() {
        return selected;
    }

    public int getVisibility() {
        // The only constructor sets visible to true, so this returns VISIBLE.
        return visible ? View.VISIBLE : View.GONE;
    }

    /**
     * 设置 Tab 点击后的监听器。
     * @param l 监听器。
     */
    public void setClickListener(OnManageTabClickListener l) {
        clickListener = l;
    }

    public interface OnManageTabClickListener {
        /**
         * Receives the tab's selected flag under the name isFavorite.
         */
        void onManageTabClick(boolean isFavorite);
    }
}
