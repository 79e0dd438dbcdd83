package com.torbelor.buguabase.fragmework;

/**
 * 显示读取中的视图接口
 */
public interface ILoadingView {
    /**
     * 显示读取中
     * @param showCancelButton 是否允许点击取消
     */
    void showLoading(boolean showCancelButton);

    /**
     * 隐藏读取中
     */
    void hideLoading();
}
