/*
 * Pairs the view and presenter interfaces of the result screen: the presenter fetches templates,
 * tells the view how many slots to make, asks which positions are visible before rendering, and
 * hands each finished picture to showResult.
 */
package com.torbelor.psmaster.doutu;

import java.io.IOException;

public class LotsPicOneClickResultContract {
    public interface View extends IView<Presenter>, ILoadingView, IShowToastView {
        /**
         * Called with the tapped item and its picture so the view can open a detail screen over
         * the results.
         */
        void openPreview(LotsPicItemViewModel vm, LotsPicResultPicModel model);

        /**
         * 展示一张新图片
         */
        void showResult(LotsPicResultPicModel pic);

        /**
         * 设置需要异步加载的项的数量
         */
        void setItemCount(int count);

        /**
         * 判断角标指定位置的项是否已经加载
         */
        boolean isPositionLoaded(int position);

        /**
         * 列表滚动到顶部
         */
        void toTop();

        /**
         * 在预览中展示某个表情
         */
        void showEmotion(Emotion emotion);
    }

    public interface Presenter extends IPresenter {
        /**
         * 获取一组模板
         */
        void refresh();

        /**
         * 下载视图中可见项的图片
         */
        void checkJob();

        /**
         * 结果图 => 表情对象
         */
        Emotion toEmotion(LotsPicResultPicModel pic) throws IOException;
    }
}
