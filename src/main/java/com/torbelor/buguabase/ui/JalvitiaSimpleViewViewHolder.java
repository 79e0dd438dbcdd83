/*
 * Marker view holder type that exposes a shared view id constant. Its constructor passes a null
 * item view to RecyclerView.ViewHolder.
 */
package com.torbelor.buguabase.ui;

import android.support.v7.widget.RecyclerView;

import com.torbelor.buguabase.R;

/**
 * 此类用于标记那些只用一个简单视图就可完成展示的 item
 */
public class JalvitiaSimpleViewViewHolder extends RecyclerView.ViewHolder {
    public static final int simpleViewId = R.id.jalvitia_base_simple_view;

    protected JalvitiaSimpleViewViewHolder() {
        super(null);
    }
}
