/*
 * Holds the loading, no-more and load-error panel containers and the outer container of a footer
 * row, each looked up once by id from the item view. Inside LoadMoreAdapterWrapper the simple name
 * refers to its own nested holder of the same shape, so instances of this class fail that
 * adapter's instanceof check.
 */
package com.torbelor.psmaster.doutu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.torbelor.psmaster.R;

class LoadMoreViewHolder extends RecyclerView.ViewHolder {
    FrameLayout loadingContainer;
    FrameLayout noMoreContainer;
    FrameLayout loadErrorContainer;
    FrameLayout container;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        loadingContainer = (FrameLayout) itemView.findViewById(R.id.jalvitia_base_loading_more);
        noMoreContainer = (FrameLayout) itemView.findViewById(R.id.jalvitia_base_no_more);
        loadErrorContainer = (FrameLayout) itemView.findViewById(R.id.jalvitia_base_load_error);
        container = (FrameLayout) itemView.findViewById(R.id.container);
    }
}
