/*
 * Bridges the activity_image_crop layout and its view model. inflate builds the concrete binding,
 * whose constructor fills the final view fields once, and setViewModel hands over the model the
 * layout reads.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.image.ImageCropActivity;

/**
 * Holds the id-bearing views of the image-crop screen, including the four dimming masks around
 * the crop scope, plus the bound view model. Create it with inflate.
 */
public abstract class ActivityImageCropBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View dimBottom;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final RelativeLayout cropCoverContainer;
    @NonNull
    public final ImageView imagePreview;
    @NonNull
    public final View dimLeft;
    @NonNull
    public final View dimRight;
    @NonNull
    public final View scope;
    @NonNull
    public final View dimTop;
    // variables
    @Bindable protected ImageCropActivity.ViewModel mViewModel;

    /**
     * Arguments arrive in a fixed order, so a subclass that swapped two views of the same type,
     * such as two of the four dim views, would fill the wrong fields without any cast failing.
     */
    protected ActivityImageCropBinding(Object bindingComponent, View root, int localFieldCount,
        View dimBottom, ImageView btnBack, TextView btnOk, RelativeLayout cropCoverContainer, ImageView imagePreview, View dimLeft, View dimRight, View scope, View dimTop) {

        super(bindingComponent, root, localFieldCount);
            this.dimBottom = dimBottom;
            this.btnBack = btnBack;
            this.btnOk = btnOk;
            this.cropCoverContainer = cropCoverContainer;
            this.imagePreview = imagePreview;
            this.dimLeft = dimLeft;
            this.dimRight = dimRight;
            this.scope = scope;
            this.dimTop = dimTop;

    }

    /**
     * Accepts null, as the annotation states, and the concrete binding decides how its views
     * react.
     */
    public abstract void setViewModel(@Nullable ImageCropActivity.ViewModel viewModel);

    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component held by DataBindingUtil, which is null unless one
        // has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding cast to this type, and
        // attachToRoot chooses whether the view is added to root.
        return (ActivityImageCropBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_crop, root, attachToRoot, bindingComponent);
    }
}
