/*
 * Holds the five views of a title-and-content layout and a bindable UmengActivity for a concrete
 * subclass to fill in. The constructor only stores the views it is given. It declares no inflate
 * methods and no setter; the subclass supplies setActivity.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbelor.psmaster.doutu.UmengActivity;

public abstract class ActivityTitleFragmentBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView menu;
    @NonNull
    public final TextView rightCornerBtn;
    @NonNull
    public final FrameLayout titleContainer;
    @NonNull
    public final TextView txtTitle;
    /**
     * Stored by the subclass's setActivity, which sets no dirty bit and schedules no rebind.
     */
    @Bindable
    protected UmengActivity activity;

    protected ActivityTitleFragmentBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame, ImageView menu, TextView rightCornerBtn, FrameLayout titleContainer, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.contentFrame = contentFrame;
        this.menu = menu;
        this.rightCornerBtn = rightCornerBtn;
        this.titleContainer = titleContainer;
        this.txtTitle = txtTitle;
    }
}
