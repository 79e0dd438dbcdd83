package com.torbelor.buguabase.fragmework;

/**
 * <p>View 基本接口</p>
 * 标记一个视图，类型参数为它所用的 Presenter
 */
public interface IView<P> {
}
