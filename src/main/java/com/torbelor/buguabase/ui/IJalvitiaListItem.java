package com.torbelor.buguabase.ui;

/**
 * JalvitiaRecyclerViewAdapter 的列表项接口
 */
public interface IJalvitiaListItem {
    /**
     * The adapter implements this to deselect the previous item, so at most one stays selected.
     * getViewType() must be registered with the adapter.
     */
    interface ISelectedCallback {
        /**
         * 当某一项 item被选中时的回调，表示有且仅有一项被选中
         * @param listItem 被选中的 item
         */
        void onItemSelected(IJalvitiaListItem listItem);
    }

    /**
     * 设置 item 被选中，设置后，IJalvitiaListItem 自身负责更新
     * @param selected true 表示被选中
     */
    void setSelected(boolean selected);

    /**
     * 设置 item 被选中回调
     * @param selectedCallback 被选中回调接口
     */
    void setSelectedCallback(ISelectedCallback selectedCallback);

    /**
     * 返回 item 的视图类型
     * @return 视图类型
     */
    int getViewType();

    /**
     * 自定义逻辑可放这
     * @param holder 你可能用到 holder 的 getBinding().getRoot()
     */
    void bindViewHolder(JalvitiaViewHolder holder);
}
