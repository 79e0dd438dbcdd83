/*
 * List item for the template-center ad. It holds the ad, its index and the adapter that contains
 * it, and forwards close and ad clicks to ChatAdManager.
 */
package com.torbelor.psmaster.ads;

import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.psmaster.R;

/**
 * 模板中心广告
 */
public class TemplateCenterAdVM extends BaseJalvitiaListItem {

    private ChatAd chatAd;

    private int index;

    private ChatAdManager chatAdManager;

    private JalvitiaRecyclerViewAdapter adapter;

    public TemplateCenterAdVM(ChatAd chatAd, int index, ChatAdManager chatAdManager,
                              JalvitiaRecyclerViewAdapter adapter) {
        this.chatAd = chatAd;
        this.index = index;
        this.chatAdManager = chatAdManager;
        this.adapter = adapter;
    }

    public void onCloseClick(View view) {
        // Records the close before removing the item, which stops getChatAd from offering the
        // TEMPLATE ad for the next day; the full refresh then redraws the list without this item.
        chatAdManager.recordShowTime(ChatAdManager.ChatAdType.TEMPLATE);
        adapter.removeItem(this);
        adapter.notifyDataSetChanged();
    }

    public void onAdClick(View view) {
        chatAdManager.handleClick(chatAd.getImageUri(), ChatAdManager.ChatAdType.TEMPLATE);
    }

    public int getIndex() {
        return index;
    }

    public String getImageUrl() {
        return chatAd.getImageUri();
    }

    /**
     * Returns the same index as getIndex.
     */
    public int getPosition() {
        return index;
    }

    @Override
    public int getViewType() {
        return R.layout.template_center_ad;
    }

}
