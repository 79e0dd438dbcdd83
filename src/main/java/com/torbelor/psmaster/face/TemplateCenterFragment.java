/*
 * Hosts the template center screen: a horizontal strip of tab titles, a pager holding one
 * TemplateCenterItemFragment per tab id, and a two-column grid of the same tabs that slides down
 * over the page. onCreate injects and attaches the presenter, initContent builds both list
 * adapters and inflates the layout, onViewCreated hands the adapters to the lists, and shouldLoad
 * starts the presenter. The presenter replies through showTabs, which fills the lists and the
 * pager, and through showTab, which switches the pager to a given id. tabIds and tabItems use the
 * same indexes as the pager pages.
 */
package com.torbelor.psmaster.face;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.fragmentargs.annotation.FragmentWithArgs;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.buguabase.ui.snappysmoothscroller.SnapType;
import com.torbelor.buguabase.ui.snappysmoothscroller.SnappyLinearLayoutManager;
import com.torbelor.model.template.TemplateCenterContract;
import com.torbelor.model.template.TemplateCenterDataSourceModule;
import com.torbelor.model.template.TemplateCenterModule;
import com.torbelor.model.template.model.TemplateTab;
import com.torbelor.psmaster.BaseFragment;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.util.List;

import javax.inject.Inject;

@FragmentWithArgs
public class TemplateCenterFragment extends BaseFragment implements TemplateCenterContract.View {

    @Inject
    TemplateCenterContract.Presenter presenter;

    @Bind(R.id.titleRecyclerView)
    RecyclerView titleRecyclerView;

    @Bind(R.id.templatesViewpager)
    ViewPager templatesViewpager;

    @Bind(R.id.title_class)
    View classTitle;

    @Bind(R.id.btn_close)
    View btnClose;

    @Bind(R.id.all_classes)
    RecyclerView allClasses;

    private boolean loaded = false;

    /**
     * Both are set together in showTabs, and both stay null until the first showTabs call. Index i
     * in each list is the same tab and the same pager page.
     */
    private List<Long> tabIds;
    private List<IJalvitiaListItem> tabItems;

    private JalvitiaRecyclerViewAdapter titleAdapter;

    private JalvitiaRecyclerViewAdapter classAdapter;

    private int currentPosition;

    /**
     * Optional tab to open first, read from the arguments; null means no tab is preselected.
     */
    Integer tabId;

    Boolean hideTopBar;

    /**
     * Creates page fragments from tabIds as the pager asks for them. FragmentStatePagerAdapter
     * keeps only nearby pages alive and saves the state of the rest.
     */
    private class TemplatesItemAdapter extends FragmentStatePagerAdapter {

        TemplatesItemAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabIds == null ? 0 : tabIds.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives only its tab id as an argument, and a new fragment is built
            // whenever the pager asks for a position.
            return new TemplateCenterItemFragmentBuilder(
                    tabIds.get(position)
            ).build();
        }
    }

    @OnClick(R.id.btnBack)
    public void backClick(View view) {
        getActivity().finish();
    }

    @OnClick(R.id.btn_close)
    public void closeClick(View view) {
        classTitle.setVisibility(View.GONE);
        btnClose.setVisibility(View.GONE);
        // Moves the grid upward by one full height of its own, so it slides out past its top edge.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,-1);
        animation.setDuration(300);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A TranslateAnimation does not move the view for good, so without this the grid
                // would reappear in place after the slide.
                allClasses.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        allClasses.startAnimation(animation);
    }

    @OnClick(R.id.bg_expend)
    public void expendClick(View view) {
        // The grid must be visible before the animation starts, because a view that is gone does
        // not draw it.
        classTitle.setVisibility(View.VISIBLE);
        btnClose.setVisibility(View.VISIBLE);
        allClasses.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_SELF,-1, Animation.RELATIVE_TO_SELF,0);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        allClasses.startAnimation(animation);
    }

    @Override
    protected boolean shouldLoad() {
        presenter.start();
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each TemplateTab is wrapped as a TemplateCenterTitleViewModel holding its name, its id
        // and the presenter. onPageSelected relies on this when it calls select on tabItems.
        TemplateCenterModule centerModule = new TemplateCenterModule(new IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter>() {
            @Override
            public IJalvitiaListItem createItem(TemplateTab item, TemplateCenterContract.Presenter p) {
                return new TemplateCenterTitleViewModel(item.name(), item.id(), p);
            }
        });
        TemplateCenterComponent centerComponent = ComponentManager.getInstance().getApplicationComponent().plus(
            centerModule, new TemplateCenterDataSourceModule()
        );
        centerComponent.inject(this);

        if (this.getActivity() instanceof TemplateCenterActivity) {
            userVisible = true;
        }

        // The presenter is attached once per fragment instance, while onDestroyView only
        // unsubscribes it, so it stays attached when the view is rebuilt.
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.unbind clears the five bound view fields, so any view code that runs after
        // this point meets nulls.
        presenter.unsubscribe();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SnappyLinearLayoutManager layoutManager
                = new SnappyLinearLayoutManager(getActivity(), SnappyLinearLayoutManager.HORIZONTAL, false);
        layoutManager.setSnapType(SnapType.CENTER);
        titleRecyclerView.setLayoutManager(layoutManager);
        // titleAdapter and classAdapter come from initContent, which must already have run for
        // either list to show anything.
        titleRecyclerView.setAdapter(titleAdapter);

        GridLayoutManager classLayoutManager = new GridLayoutManager(getContext(), 2);
        allClasses.setLayoutManager(classLayoutManager);
        allClasses.setAdapter(classAdapter);
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both adapters map the same view-model type id to different layouts. The same
        // TemplateCenterTitleViewModel items therefore render as a strip tag here and as a grid
        // cell in classAdapter.
        titleAdapter = new JalvitiaRecyclerViewAdapter.Builder(inflater).addType(
                R.id.vm_template_center_title,
                R.layout.item_template_center_tag,
                129
        ).build();

        classAdapter = new JalvitiaRecyclerViewAdapter.Builder(inflater).addType(
            R.id.vm_template_center_title,
            R.layout.item_template_center_class_tag,
            129
        ).build();

        // attachToRoot is true, so the layout's views become children of container, which lets the
        // lookups below find them there.
        inflater.inflate(R.layout.fragment_template_center, container, true);

        if (hideTopBar != null && hideTopBar) {
            container.findViewById(R.id.topBar).setVisibility(View.GONE);
            container.findViewById(R.id.topDivider).setVisibility(View.GONE);
        }
    }

    @Override
    public void showTabs(List<IJalvitiaListItem> tabs, List<Long> ids) {
        tabIds = ids;
        tabItems = tabs;
        titleAdapter.setItems(tabs);
        titleAdapter.notifyDataSetChanged();

        classAdapter.setItems(tabs);
        classAdapter.notifyDataSetChanged();

        TemplatesItemAdapter pagerAdapter = new TemplatesItemAdapter(getChildFragmentManager());
        templatesViewpager.setAdapter(pagerAdapter);
        templatesViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages whose item is not a TemplateCenterTitleViewModel are ignored, and
                // currentPosition is not updated for them either.
                if (tabItems.get(position) instanceof TemplateCenterTitleViewModel) {
                    ((TemplateCenterTitleViewModel) tabItems.get(position)).select();
                    // Every branch scrolls the strip except a forward move onto position 1 when
                    // that is not the last tab. With five tabs, going from 0 to 1 leaves the strip
                    // still, while 0 to 2, 2 to 1 and 3 to 4 each scroll to the new position.
                    if (position > currentPosition && position < tabItems.size() - 1) {
                        if (position > 1) {
                            titleRecyclerView.smoothScrollToPosition(position);
                        }
                    } else if (position < currentPosition && position > 0){
                        titleRecyclerView.smoothScrollToPosition(position);
                    } else {
                        titleRecyclerView.smoothScrollToPosition(position);
                    }
                    currentPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (tabId != null) {
            // Widening to long makes indexOf autobox the key as a Long. An Integer key would never
            // equal the Long elements, and indexOf would return -1.
            long long_tabId = tabId;
            int tabPosition = tabIds.indexOf(long_tabId);
            if (tabPosition != -1) {
                templatesViewpager.setCurrentItem(tabPosition);
            }
        }
    }

    @Override
    public void showTab(long tabId) {
        // Needs tabIds from an earlier showTabs call. The loop keeps the first index whose id
        // matches, or -1 if none does.
        int position = -1;
        for (int i = 0; i < tabIds.size(); i++) {
            if (tabIds.get(i) == tabId) {
                position = i;
                break;
            }
        }
        if (position > -1) {
            if (templatesViewpager != null && templatesViewpager.getCurrentItem() != position) {
                templatesViewpager.setCurrentItem(position);
            }
        }
        // Choosing a tab also closes the grid when it is open. closeClick does not use its view
        // argument, so null is passed.
        if (allClasses.getVisibility() == View.VISIBLE) {
            closeClick(null);
        }
    }
}
