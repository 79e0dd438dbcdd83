/*
 * Shows the GIF list screen. onCreate sets the layout, builds a two-tab bar and places a
 * ModuleGifFragment in the content container. Picking a tab passes its position to the fragment as
 * the list type, resets the fragment, reloads it and logs a statistics event for that tab.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.R;

/**
 * 动图页。
 * 包含最新、最热两个Tab，内容使用ModuleGifFragment显示
 */
public class CombGifActivity extends UmengActivity {
    @Bind(R.id.module_gif_tab)
    TabLayout moduleGifTab;

    /**
     * Set only in showGifFragment, which onCreate calls after setupTabs; the tab listener uses it,
     * so a tab change can only be handled once it is assigned.
     */
    ModuleGifFragment gifFragment;

    private void setupTabs() {
        moduleGifTab.addTab(moduleGifTab.newTab()
                .setText(R.string.module_gif_new));
        moduleGifTab.addTab(moduleGifTab.newTab()
                .setText(R.string.module_gif_hot));

        moduleGifTab.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the first tab added (newest) and any other position counts as the
                // hot list, both for the list type and for the logged event.
                gifFragment.setListType(tab.getPosition());
                gifFragment.reset();

                // 触发onRefresh，按所选类型重新加载
                gifFragment.onRefresh();

                if (tab.getPosition() == 0) {
                    StatisticService.onEvent(CombGifActivity.this,
                            "combination_dynamic_tab_latest");
                } else {
                    StatisticService.onEvent(CombGifActivity.this,
                            "combination_dynamic_tab_hot");
                }
            }
        });
    }

    @OnClick(R.id.module_gif_back)
    void back() {
        finish();
    }

    /**
     * 显示动图列表页
     */
    private void showGifFragment() {
        gifFragment = new ModuleGifFragment();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.comb_gif_content, gifFragment);
        ft.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_module_gif);
        // setupTabs runs before the fragment exists, so gifFragment is still null until the next
        // line assigns it.
        setupTabs();
        showGifFragment();
    }
}
