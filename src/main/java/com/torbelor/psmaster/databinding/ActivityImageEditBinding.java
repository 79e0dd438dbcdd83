package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Holds one reference per named view of activity_image_edit; a subclass supplies the views and
 * implements setViewModel.
 */
public abstract class ActivityImageEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final ImageView fourthIcon;
    @NonNull
    public final ImageView fifthIcon;
    @NonNull
    public final ImageView sixthIcon;
    @NonNull
    public final ImageView seventhIcon;
    @NonNull
    public final ImageView eighthIcon;
    @NonNull
    public final View ninthView;
    @NonNull
    public final ImageView tenthIcon;
    @NonNull
    public final ImageView eleventhIcon;
    @NonNull
    public final ImageView twelfthIcon;
    @NonNull
    public final ImageView thirteenthIcon;
    @NonNull
    public final ImageView fourteenthIcon;
    @NonNull
    public final ImageView fifteenthIcon;
    @NonNull
    public final ImageView sixteenthIcon;
    @NonNull
    public final View seventeenthView;
    @NonNull
    public final ImageView eighteenthIcon;
    @NonNull
    public final FrameLayout eighteenthLayout;
    @NonNull
    public final View nineteenthView;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final View twentiethView;

    /**
     * Marked bindable so property-change notifications can be raised for it; only subclasses
     * assign it.
     */
    @Bindable
    protected com.torbelor.psmaster.smearphoto.ImageEditActivity.ViewModel mViewModel;

    /**
     * Arguments are stored in declaration order; localFieldCount goes straight to the superclass
     * and sets how many observable fields can be registered.
     */
    protected ActivityImageEditBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView firstIcon
        , ImageView secondIcon
        , ImageView thirdIcon
        , ImageView fourthIcon
        , ImageView fifthIcon
        , ImageView sixthIcon
        , ImageView seventhIcon
        , ImageView eighthIcon
        , View ninthView
        , ImageView tenthIcon
        , ImageView eleventhIcon
        , ImageView twelfthIcon
        , ImageView thirteenthIcon
        , ImageView fourteenthIcon
        , ImageView fifteenthIcon
        , ImageView sixteenthIcon
        , View seventeenthView
        , ImageView eighteenthIcon
        , FrameLayout eighteenthLayout
        , View nineteenthView
        , LinearLayout bottomBar
        , View twentiethView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.ninthView = ninthView;
        this.tenthIcon = tenthIcon;
        this.eleventhIcon = eleventhIcon;
        this.twelfthIcon = twelfthIcon;
        this.thirteenthIcon = thirteenthIcon;
        this.fourteenthIcon = fourteenthIcon;
        this.fifteenthIcon = fifteenthIcon;
        this.sixteenthIcon = sixteenthIcon;
        this.seventeenthView = seventeenthView;
        this.eighteenthIcon = eighteenthIcon;
        this.eighteenthLayout = eighteenthLayout;
        this.nineteenthView = nineteenthView;
        this.bottomBar = bottomBar;
        this.twentiethView = twentiethView;
    }
    /**
     * Accepts null, as the annotation states.
     */
    public abstract void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.ImageEditActivity.ViewModel ViewModel);

    @NonNull
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; pass one explicitly through the deprecated overload
        // only when a custom component is needed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on activity_image_edit being the layout bound to this class; root and
        // attachToRoot keep their usual LayoutInflater meaning.
        return (ActivityImageEditBinding)ViewDataBinding.inflateInternal(inflater, com.torbelor.psmaster.R.layout.activity_image_edit, root, attachToRoot, bindingComponent);
    }
}
