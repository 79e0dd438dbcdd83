/*
 * Declares the binding for the image-edit layout: it holds a final reference to each of the
 * layout's views plus a bindable ImageEditActivity.ViewModel slot, and leaves setViewModel to a
 * subclass. The inflate methods inflate R.layout.activity_image_edit through
 * ViewDataBinding.inflateInternal and cast the result to this type, so the layout must be set up
 * to produce this binding. Callers reach the views through the public fields once inflate returns.
 */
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

public abstract class ActivityImageEditBinding extends ViewDataBinding {
    @NonNull
    public final ImageView barTop;
    @NonNull
    public final ImageView barBottom;
    @NonNull
    public final ImageView barLeftTop;
    @NonNull
    public final ImageView barRightTop;
    @NonNull
    public final ImageView barLeft;
    @NonNull
    public final ImageView barLeftBottom;
    @NonNull
    public final ImageView barRightBottom;
    @NonNull
    public final ImageView barRight;
    @NonNull
    public final View dimLeft;
    @NonNull
    public final ImageView btnOneOne;
    @NonNull
    public final ImageView btnFourThree;
    @NonNull
    public final ImageView btnApply;
    @NonNull
    public final ImageView btnCancel;
    @NonNull
    public final ImageView btnFlip;
    @NonNull
    public final ImageView btnFree;
    @NonNull
    public final ImageView btnRotate;
    @NonNull
    public final View dimTop;
    @NonNull
    public final ImageView preview;
    @NonNull
    public final FrameLayout previewContainer;
    @NonNull
    public final View dimBottom;
    @NonNull
    public final LinearLayout scope;
    @NonNull
    public final View dimRight;

    @Bindable
    protected com.torbelor.psmaster.smearphoto.ImageEditActivity.ViewModel mViewModel;

    protected ActivityImageEditBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView barTop
        , ImageView barBottom
        , ImageView barLeftTop
        , ImageView barRightTop
        , ImageView barLeft
        , ImageView barLeftBottom
        , ImageView barRightBottom
        , ImageView barRight
        , View dimLeft
        , ImageView btnOneOne
        , ImageView btnFourThree
        , ImageView btnApply
        , ImageView btnCancel
        , ImageView btnFlip
        , ImageView btnFree
        , ImageView btnRotate
        , View dimTop
        , ImageView preview
        , FrameLayout previewContainer
        , View dimBottom
        , LinearLayout scope
        , View dimRight
    ) {
        // localFieldCount is the number of observable fields the subclass watches, passed on so
        // the base class can track them.
        super(bindingComponent, root, localFieldCount);
        this.barTop = barTop;
        this.barBottom = barBottom;
        this.barLeftTop = barLeftTop;
        this.barRightTop = barRightTop;
        this.barLeft = barLeft;
        this.barLeftBottom = barLeftBottom;
        this.barRightBottom = barRightBottom;
        this.barRight = barRight;
        this.dimLeft = dimLeft;
        this.btnOneOne = btnOneOne;
        this.btnFourThree = btnFourThree;
        this.btnApply = btnApply;
        this.btnCancel = btnCancel;
        this.btnFlip = btnFlip;
        this.btnFree = btnFree;
        this.btnRotate = btnRotate;
        this.dimTop = dimTop;
        this.preview = preview;
        this.previewContainer = previewContainer;
        this.dimBottom = dimBottom;
        this.scope = scope;
        this.dimRight = dimRight;
    }
    public abstract void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.ImageEditActivity.ViewModel ViewModel);

    @NonNull
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityImageEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the layout producing this binding type; with attachToRoot true the
        // inflated view is also added to root.
        return (ActivityImageEditBinding)ViewDataBinding.inflateInternal(inflater, com.torbelor.psmaster.R.layout.activity_image_edit, root, attachToRoot, bindingComponent);
    }
}
