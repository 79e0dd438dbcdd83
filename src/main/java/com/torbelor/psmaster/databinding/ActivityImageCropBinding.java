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
 * Holds the id-bearing views of the image-crop screen, including the four edge handles, plus the
 * bound view model. Create it with inflate.
 */
public abstract class ActivityImageCropBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout cropLayout;
    @NonNull
    public final ImageView overlayImage;
    @NonNull
    public final View handleTop;
    @NonNull
    public final View handleBottom;
    @NonNull
    public final View handleLeft;
    @NonNull
    public final View handleRight;
    // variables
    @Bindable protected ImageCropActivity.ViewModel mViewModel;

    /**
     * The views are assigned once here and stay fixed for the life of the binding.
     */
    protected ActivityImageCropBinding(Object bindingComponent, View root, int localFieldCount,
        View rootView, ImageView imageView, TextView titleText, RelativeLayout cropLayout, ImageView overlayImage, View handleTop, View handleBottom, View handleLeft, View handleRight) {

        super(bindingComponent, root, localFieldCount);
            this.rootView = rootView;
            this.imageView = imageView;
            this.titleText = titleText;
            this.cropLayout = cropLayout;
            this.overlayImage = overlayImage;
            this.handleTop = handleTop;
            this.handleBottom = handleBottom;
            this.handleLeft = handleLeft;
            this.handleRight = handleRight;

    }

    public abstract void setViewModel(@Nullable ImageCropActivity.ViewModel viewModel);

    /**
     * Uses the process-wide default binding component registered through DataBindingUtil.
     */
    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates R.layout.activity_image_crop. When attachToRoot is true the result is added to
     * root. The cast requires that layout to map to this binding type.
     */
    @Deprecated
    @NonNull
    public static ActivityImageCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityImageCropBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_crop, root, attachToRoot, bindingComponent);
    }
}
