/*
 * Declares the abstract binding for the animated-text screen. It holds five final view references
 * that the constructor sets once, and a bindable view-model field whose setter a concrete subclass
 * supplies to drive those views.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbelor.psmaster.doutu.AnimateTextPreviewViewModel;

public abstract class ActivityAnimateTextBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView menu;
    @NonNull
    public final TextView btnMake;
    @NonNull
    public final FrameLayout titleContainer;
    @NonNull
    public final TextView txtTitle;
    // variables
    @Bindable protected AnimateTextPreviewViewModel mViewModel;

    /**
     * Subclasses pass the views already located in the inflated hierarchy, and localFieldCount
     * tells the base class how many observable slots to track.
     */
    protected ActivityAnimateTextBinding(Object bindingComponent, View root, int localFieldCount,
        FrameLayout contentFrame, ImageView menu, TextView btnMake, FrameLayout titleContainer, TextView txtTitle) {

        super(bindingComponent, root, localFieldCount);
            this.contentFrame = contentFrame;
            this.menu = menu;
            this.btnMake = btnMake;
            this.titleContainer = titleContainer;
            this.txtTitle = txtTitle;

    }

    /**
     * The concrete binding stores the model, observes it and schedules a rebind, and it also
     * accepts null.
     */
    public abstract void setViewModel(@Nullable AnimateTextPreviewViewModel viewModel);
}
