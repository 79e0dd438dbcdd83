/*
 * Container for search results, in which a ViewPager shows one child page per SearchType under a
 * tab strip. A separate indicator view slides under the tabs as the user swipes. Searches go to
 * SearchResultPresenter, which forwards them to the presenter of the page on screen.
 * dispatchKeyword instead marks each attached page so that it reloads later. Selecting a page
 * records the new type, posts it on EventBus and reports a tab event.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.Bind;

import com.hannesdorfmann.fragmentargs.annotation.Arg;
import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.psmaster.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@FragmentWithArgs
public class SearchResultFragment extends UmengBaseFragment implements SearchResultContract.View {
    /**
     * Chooses the page shown first, and is updated to the selected page's type on each page
     * change.
     */
    @Arg SearchType type;
    @Arg String keyword;
    /**
     * Passed to the template page; it stays 0 unless the builder's withTemplateType sets it.
     */
    int templateType;
    @Bind(R.id.tab_layout) TabLayout tabLayout;
    @Bind(R.id.view_pager) ViewPager viewPager;
    @Bind(R.id.indicator) View indicator;

    private SearchResultContract.Presenter presenter;
    private PagerAdapter pagerAdapter;
    /**
     * Width of one tab slot in pixels, set in onViewCreated.
     */
    private int pageWidth;
    private int tabIndicatorWidth;
    private Fragment getCurrentFragment() {
        // FragmentPagerAdapter.instantiateItem returns the page already attached at this position,
        // and creates it through getItem only if none exists. pagerAdapter is set in
        // onViewCreated, so this works only after the view exists.
        return (Fragment) pagerAdapter.instantiateItem(viewPager,
                viewPager.getCurrentItem());
    }

    @Override
    public SearchPresenter getCurrentPresenter() {
        Fragment currentFragment = getCurrentFragment();

        if (currentFragment instanceof SearchResult) {
            return ((SearchResult) currentFragment).getPresenter();
        }

        // Null when the current page does not implement SearchResult; SearchResultPresenter checks
        // for null before using the result.
        return null;
    }

    /**
     * 用于切换 keyword 后分发 keyword 给各个子 Fragment 标记需要重新加载
     *
     * @param keyword 关键字
     */
    public void dispatchKeyword(String keyword) {
        // Only fragments already held by the child manager receive the keyword. The emotion-pack
        // page, for example, flags a reload only when the keyword differs from its own.
        List<Fragment> fragments = getChildFragmentManager().getFragments();

        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof SearchResult) {
                    ((SearchResult) fragment).setKeyword(keyword);
                }
            }
        }
    }

    public void search(String keyword) {
        presenter.search(keyword);
    }

    private SearchAnalytics analytics;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter's constructor calls setPresenter, which fills the presenter field that
        // search uses.
        new SearchResultPresenter(this);
        analytics = SearchAnalytics.getInstance(context.getApplicationContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // One page per SearchType, in ordinal order.
                switch (SearchType.values()[position]) {
                    case TOPIC:
                        return new SearchTopicFragmentBuilder(SearchResultFragment.this.keyword).build();
                    case EMOTION_PACK:
                        return new SearchEmotionPackFragmentBuilder(SearchResultFragment.this.keyword).build();
                    default:
                        return new SearchTemplateFragmentBuilder(SearchResultFragment.this.keyword,
                                SearchResultFragment.this.templateType).build();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return SearchType.values()[position].text;
            }

            @Override
            public int getCount() {
                return SearchType.values().length;
            }
        };

        ViewPager.OnPageChangeListener pageChangeListener =
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                                               int positionOffsetPixels) {
                        // positionOffset runs from 0 to 1 while swiping from position toward the
                        // next page, so the indicator moves smoothly between slots.
                        float x = computeIndicatorX(position, positionOffset);
                        ViewCompat.setTranslationX(indicator, x);

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Position is taken as a SearchType ordinal. The new type is posted on
                        // EventBus and reported as a tab event.
                        type = SearchType.values()[position];
                        EventBus.getDefault().post(type);
                        analytics.reportDetailTab(type);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };

        viewPager.setAdapter(pagerAdapter);
        // Every page stays attached, so dispatchKeyword reaches each of them.
        viewPager.setOffscreenPageLimit(SearchType.values().length - 1);
        // The current item is set before the listener is added, so the initial page posts nothing
        // on EventBus and reports no tab event.
        viewPager.setCurrentItem(type.ordinal(), false);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(pageChangeListener);
        WindowManager windowManager = getActivity().getWindowManager();
        // Screen width divided by the page count.
        this.pageWidth = DisplayUtil.getScreenWidth(windowManager.getDefaultDisplay()) / SearchType.values().length;
        // Pixel width of the indicator, which computeIndicatorX centres within each slot.
        this.tabIndicatorWidth = context.getResources().getDimensionPixelOffset(R.dimen.special_tab_indicator_width);
    }

    @Override protected void initContent(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_search_result, parent);
    }

    @Override
    public void setPresenter(SearchResultContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private float computeIndicatorX(int position, float positionOffset) {
        // The slot's left edge plus half the free space centres the indicator. Example: pageWidth
        // 360 and tabIndicatorWidth 60 at position 1 with offset 0.5 give 360 × 1.5 + (360 − 60) /
        // 2 = 540 + 150 = 690. The half-space term uses integer division.
        return pageWidth * (position + positionOffset) + (pageWidth - tabIndicatorWidth) / 2;
    }
}
