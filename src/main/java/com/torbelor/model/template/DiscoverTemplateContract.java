/*
 * Declares the contract for the template discovery screen. The presenter loads recommended or
 * newest templates page by page, switches between the two lists, refreshes, and handles template
 * clicks. The view shows the lists, refresh and empty states, and native ad views at given
 * positions. IDiscoverItem is what a list entry exposes for drawing and clicks. ILoadNativeAd
 * delivers ad views asynchronously for a page and a placement.
 */
package com.torbelor.model.template;

import android.net.Uri;
import android.text.SpannableStringBuilder;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.template.model.DiscoverTemplate;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * 发现模板界面
 */
public class DiscoverTemplateContract {
    /**
     * Selects which list switchTemplateType shows.
     */
    public enum DiscoverTemplateType {
        RECOMMEND,
        NEW
    }

    /**
     * Placement names handed to loadNativeAds to say where the requested ads will appear.
     */
    public enum NativeAdEnum {
        RECOMMEND, DISCOVER, COMMENTS, TEMPLATES, BTN_P, SEARCH, TEMPLATE_DETAIL, RESULT_PAGE, P_BBS, COMMENTS1, COMMENTS2, FIGHT_TEMPLATE_RESULT, FIGHT_TEMPLATE_TAB
    }

    /**
     * 视图
     */
    public interface View extends IView<Presenter>, IShowToastView, ILoadingView {
        void showTemplates(ArrayList<DiscoverTemplate> recommendTemplates,
                           DiscoverTemplate newTemplate);
        void refreshList();

        void showRecommended(List<DiscoverTemplate> recommended);

        void hideRefreshing();

        void showNewTemplates(List<DiscoverTemplate> list);

        void showEmptyView();

        void addNativeAdView(android.view.View adView, int position);
    }

    /**
     * 表现层
     */
    public interface Presenter extends IPresenter<View> {
        void onTemplateClicked(DiscoverTemplate template);

        void refresh();

        /**
         * 切换"推荐"和"最新"的 type
         */
        void switchTemplateType(DiscoverTemplateType type);

        void loadMore();

        /**
         * Loads one page by number, while loadMore takes no argument.
         */
        void loadPage(int page);
    }

    public interface IDiscoverItem {
        SpannableStringBuilder getTitle(boolean adult);

        Uri getUri();

        Uri getUriForView(android.view.View view);

        void onClick(android.view.View view);

        int getItemWidth();

        int getItemHeight();
    }

    public interface ILoadNativeAd {
        /**
         * Emits the ad views for one request, asking for adCount ads on the given page at the
         * given placement.
         */
        Observable<List<android.view.View>> loadNativeAds(int adCount, int page,
                                                                 NativeAdEnum location);
    }
}
