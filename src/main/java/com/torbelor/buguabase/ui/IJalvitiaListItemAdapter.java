package com.torbelor.buguabase.ui;

/**
 * 把数据项转换为 {@link IJalvitiaListItem} 的适配器
 * @param <T> 数据项类型
 * @param <P> 列表项回调的 Presenter 类型
 */
public interface IJalvitiaListItemAdapter<T, P> {
    /**
     * 为数据项创建列表项
     * @param item 数据项
     * @param presenter 列表项的回调对象
     */
    IJalvitiaListItem createItem(T item, P presenter);
}
