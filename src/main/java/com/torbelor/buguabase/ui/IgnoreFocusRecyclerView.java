/*
 * RecyclerView whose requestChildFocus does nothing, so a child that gains focus, as when an item
 * is clicked, does not make the list scroll to it. The three constructors only pass through.
 */
package com.torbelor.buguabase.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 忽略 View 的 focus 事件，防止点击 item 时 RecyclerView 自己滚动了
 */
public class IgnoreFocusRecyclerView extends RecyclerView {
    public IgnoreFocusRecyclerView(Context context) {
        super(context);
    }

    public IgnoreFocusRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IgnoreFocusRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The empty body skips super, so RecyclerView never receives the focus request that would
     * scroll the child into view.
     */
    @Override
    public void requestChildFocus(View child, View focused) {
    }
}
