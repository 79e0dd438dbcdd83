package com.torbelor.buguabase.fragmework;

/**
 * 显示提示视图接口
 */
public interface IShowToastView {
    /**
     * 显示 Toast
     * @param text 显示的文字
     */
    void showToast(String text);

    /**
     * 显示 Toast
     */
    void showToast(int stringResId);

    /**
     * 显示错误提示
     * @param throwable 错误异常
     */
    void showError(Throwable throwable);
}
