/*
 * Shows GIF templates six to a page in a ViewPager with a page indicator, and passes the chosen
 * template to a Listener. onViewCreated attaches the adapter and the page listener, then calls
 * presenter.start(). The presenter answers through setLoading, showTemplates and hideLoading.
 * showTemplates rebuilds pageModels, the adapter reads that list to inflate pages, and the page
 * models call back into onTemplateClick and onAddClick. setPresenter must run before the view is
 * created, and setListener before a template is clicked.
 */
package com.torbelor.psmaster.doutu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.PageGifTemplateBinding;

import java.util.ArrayList;
import java.util.List;

public class GifTabFragment extends UmengBaseFragment implements GifTabContract.View, GifTabPageViewModel.Listener {
    private GifTabContract.Presenter presenter;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Bind(R.id.indicator)
    KeyboardIndicator indicator;

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;

    @Bind(R.id.network_error)
    TextView networkErrorTv;

    /**
     * Rounds up so a partly filled page still counts: 13 templates give 3 pages, 12 give 2 and
     * none give 0.
     */
    private int calculatePageCount(float itemCount) {
        final int TEMPLATE_COUNT_PER_PAGE = 6;

        return (int) Math.ceil(itemCount / TEMPLATE_COUNT_PER_PAGE);
    }

    private List<GifTabPageViewModel> pageModels = new ArrayList<>();

    @Override
    public void setLoading(boolean active) {
        progressBar.setVisibility(active ? View.VISIBLE : View.GONE);
        viewPager.setVisibility(active ? View.GONE : View.VISIBLE);
        indicator.setVisibility(active ? View.GONE : View.VISIBLE);
        networkErrorTv.setVisibility(View.GONE);
    }

    /**
     * This is the presenter's error path: only the network error text stays visible, and tapping
     * it calls networkErrorClick to retry.
     */
    @Override
    public void hideLoading() {
        networkErrorTv.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        indicator.setVisibility(View.GONE);
    }

    @OnClick(R.id.network_error)
    void networkErrorClick() {
        presenter.start();
    }

    @Override
    public void showTemplates(List<MakeModuleRjo.Template> templates) {
        int pageCount = calculatePageCount(templates.size());

        indicator.setPageCount(pageCount);

        pageModels.clear();
        // Only the last page gets the add item, placed in the slot right after its templates, so
        // it shows only when that page holds fewer than six; with no templates there are no pages
        // and no add item.
        for (int i = 0; i < pageCount; i ++) {
            GifTabPageViewModel vm = new GifTabPageViewModel(getPageTemplates(i, templates), i, this);
            if (i == pageCount - 1) {
                vm.setHasAddItem(true);
            }
            pageModels.add(vm);
        }
        // Because getItemPosition returns POSITION_NONE, this makes the pager destroy and
        // re-inflate every page with the new models.
        pagerAdapter.notifyDataSetChanged();
    }

    private PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return pageModels.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflating with attach set to true adds the page to the container here, and its root
            // view is returned as the page key that isViewFromObject compares against.
            PageGifTemplateBinding gifTemplateBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.page_gif_template, container, true);
            gifTemplateBinding.setViewModel(pageModels.get(position));

            return gifTemplateBinding.getRoot();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    };

    public void setPresenter(GifTabContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribes the presenter's pending loads so no result reaches the destroyed views.
        presenter.stop();
    }

    /**
     * Copies one page's templates into an array; with 13 templates, offset 2 covers only index 12.
     */
    private MakeModuleRjo.Template[] getPageTemplates(int offset, List<MakeModuleRjo.Template> allTemplates) {
        int from = offset * 6;
        int to = Math.min(from + 6, allTemplates.size());

        MakeModuleRjo.Template[] templates = new MakeModuleRjo.Template[to - from];
        List<MakeModuleRjo.Template> templatesOfThePage = allTemplates.subList(from, to);
        templatesOfThePage.toArray(templates);

        return templates;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.updatePosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        presenter.start();
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflater.inflate(R.layout.fragment_animate_text, container);
    }

    @Override
    public void onTemplateClick(int pageOffset, int indexOfPage, MakeModuleRjo.Template template) {
        // Turns the page and slot into a global index (page 1, slot 2 gives 8) and pushes it to
        // every page, so each page shows or clears its own mark; listener must already be set.
        notifySelectedPosition(pageOffset * 6 + indexOfPage);
        listener.onTemplateChosen(template);
    }

    public void notifySelectedPosition(int selectedPosition) {
        for (GifTabPageViewModel pageModel : pageModels) {
            pageModel.setSelectedIndex(selectedPosition);
        }
    }

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onAddClick() {
        presenter.start();
        viewPager.setCurrentItem(0);
    }

    public interface Listener {
        void onTemplateChosen(MakeModuleRjo.Template template);
    }
}
