package com.torbelor.model.template;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.template.model.DiscoverTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * Contract between the template search screen and its presenter. The View side adds toast and
 * loading display through the interfaces it extends.
 */
public class SearchTemplateContract {
    public interface Presenter extends IPresenter<View> {
        /**
         * 搜索模板
         *
         * @param keyword 关键字
         */
        void search(String keyword);

        /**
         * 清空搜索历史
         */
        void clearHistory();

        /**
         * 选中长按中的某项菜单
         * @param position position
         */
        void onPositionSelected(int position);

        /**
         * 选中一个模板
         * @param template 选中的模板
         */
        void onTemplateSelected(DiscoverTemplate template);

        /**
         * 加载更多
         */
        void loadMore();
    }

    /**
     * keywordPosition in showPopupMenu is the index that comes back through onPositionSelected
     * when a menu item is chosen.
     */
    public interface View extends IView<Presenter>, IShowToastView, ILoadingView {
        /**
         * 显示搜索历史
         */
        void showSearchHistory();

        /**
         * 清空并隐藏搜索历史
         */
        void hideSearchHistory();

        /**
         * 显示搜索结果
         * @param results 结果
         */
        void showSearchResults(List<DiscoverTemplate> results);

        /**
         * 显示更多搜索结果
         * @param results 结果
         */
        void showMoreResults(List<DiscoverTemplate> results);

        /**
         * 显示联想的结果
         * @param suggests suggests
         */
        void showSuggestions(List<String> suggests);

        /**
         * 显示搜索热词
         * @param hotKeywords 热词
         */
        void showHotKeywords(List<String> hotKeywords);

        /**
         * 显示模板对应的菜单
         * @param anchorView anchorView
         * @param keywordPosition 对应的关键字的索引
         */
        void showPopupMenu(android.view.View anchorView, int keywordPosition);

        /**
         * 显示查无此结果
         */
        void showEmptyResult();

        /**
         * 显示与自定义模板相关的其他模板
         * @param templates 自定义模板相关的其他模板
         * @param customTemplate 自定义模板
         */
        void showRelatedTemplates(ArrayList<DiscoverTemplate> templates, DiscoverTemplate customTemplate);
    }
}
