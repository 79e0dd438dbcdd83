/*
 * A full-width list item that hosts a banner ad inside its bound root view. The first bind hands
 * the container to BannerAdManager.showBanner and clears adPending, so rebinding never requests a
 * second banner. Every bind marks the cell full span when it sits in a StaggeredGridLayoutManager.
 */
package com.torbelor.psmaster.ads;

import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.ViewGroup;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.ad.BannerAdManager;

public class TemplateCenterBannerAdViewModel extends BaseJalvitiaListItem {
    private final BannerAdManager adManager;
    private boolean adPending = true;

    public TemplateCenterBannerAdViewModel(BannerAdManager bannerAdManager) {
        adManager = bannerAdManager;
    }

    @Override public void bindViewHolder(JalvitiaViewHolder holder) {
        super.bindViewHolder(holder);
        // The binding root must be a ViewGroup, or this cast throws ClassCastException.
        ViewGroup bannerAdContainer = (ViewGroup) holder.getBinding().getRoot();

        attachBannerAd(bannerAdContainer);

        ViewGroup.LayoutParams layoutParams = bannerAdContainer.getLayoutParams();

        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            // 将占位View设置为满屏宽
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(true);
            // Reassigned so the full-span change reaches the layout manager.
            bannerAdContainer.setLayoutParams(layoutParams);
        }
    }

    private void attachBannerAd(ViewGroup layout) {
        if (adPending) {
            adPending = false;
            adManager.showBanner(layout);
        }
    }

    @Override public int getViewType() {
        return R.id.vm_template_center_banner;
    }
}
