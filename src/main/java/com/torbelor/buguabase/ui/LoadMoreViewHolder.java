/*
 * Holder for the load-more footer that looks up the state containers, which the adapter toggles in
 * onBindViewHolder and fills with layouts in onCreateViewHolder.
 */
package com.torbelor.buguabase.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.torbelor.buguabase.R;

class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    FrameLayout container;
    /**
     * Each field is cast to FrameLayout, so these ids must be FrameLayouts in the footer layout.
     */
    FrameLayout loadingView;
    FrameLayout noMoreView;
    FrameLayout loadErrorView;

    LoadMoreViewHolder(View itemView) {
        super(itemView);
        // These ids come from jalvitia_base_item_load_more; the adapter inflates each state's layout
        // into these containers.
        loadingView = (FrameLayout) itemView.findViewById(R.id.jalvitia_base_loading_more);
        noMoreView = (FrameLayout) itemView.findViewById(R.id.jalvitia_base_no_more);
        loadErrorView = (FrameLayout) itemView.findViewById(R.id.jalvitia_base_load_error);
        // Looked up by R.id.container, a different id from the three state containers.
        container = (FrameLayout) itemView.findViewById(R.id.container);
    }
}
