/*
 * Base binding for the result screen: a subclass passes the content frame it found in the layout,
 * and the constructor stores it for callers.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the result list container of activity_lots_pic_result; the layout has no variables.
 */
public abstract class ActivityLotsPicResultBinding extends ViewDataBinding {
    /**
     * The non-null view with id content_frame, found once at construction.
     */
    @NonNull
    public final FrameLayout contentFrame;

    protected ActivityLotsPicResultBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout contentFrame
    ) {
        super(bindingComponent, root, localFieldCount);
        // Assigned once and never replaced.
        this.contentFrame = contentFrame;
    }
}
