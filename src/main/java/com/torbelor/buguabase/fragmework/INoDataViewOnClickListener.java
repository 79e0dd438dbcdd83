/*
 * Callback for a click on the no-data view, passing an int state.
 */
package com.torbelor.buguabase.fragmework;

/**
 * 空数据视图点击回调
 */
public interface INoDataViewOnClickListener {
    void onNoDataClick(int state);
}
