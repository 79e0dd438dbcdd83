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
import android.widget.TextView;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.MosaicActivity;
import com.torbelor.psmaster.view.SecretCoverImageView;
import com.torbelor.psmaster.view.ZoomableFrameLayout;

/**
 * Holds the views of activity_mosaic and the bound MosaicActivity.ViewModel; the Impl subclass
 * fills them from its bindings array.
 */
public abstract class ActivityMosaicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mainImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ImageView toolImage1;
    @NonNull
    public final ImageView toolImage2;
    @NonNull
    public final ImageView toolImage3;
    @NonNull
    public final ImageView toolImage4;
    @NonNull
    public final ImageView toolImage5;
    @NonNull
    public final ImageView toolImage6;
    @NonNull
    public final ImageView toolImage7;
    @NonNull
    public final SecretCoverImageView secretCoverView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ZoomableFrameLayout zoomableContainer;
    @NonNull
    public final ImageView overlayImage;

    @Bindable
    protected MosaicActivity.ViewModel mViewModel;

    protected ActivityMosaicBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView mainImage
        , TextView titleText
        , TextView subtitleText
        , ImageView toolImage1
        , ImageView toolImage2
        , ImageView toolImage3
        , ImageView toolImage4
        , ImageView toolImage5
        , ImageView toolImage6
        , ImageView toolImage7
        , SecretCoverImageView secretCoverView
        , FrameLayout contentFrame
        , ZoomableFrameLayout zoomableContainer
        , ImageView overlayImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mainImage = mainImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.toolImage1 = toolImage1;
        this.toolImage2 = toolImage2;
        this.toolImage3 = toolImage3;
        this.toolImage4 = toolImage4;
        this.toolImage5 = toolImage5;
        this.toolImage6 = toolImage6;
        this.toolImage7 = toolImage7;
        this.secretCoverView = secretCoverView;
        this.contentFrame = contentFrame;
        this.zoomableContainer = zoomableContainer;
        this.overlayImage = overlayImage;
    }

    public abstract void setViewModel(@Nullable MosaicActivity.ViewModel viewModel);

    @NonNull
    public static ActivityMosaicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMosaicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mosaic, root, attachToRoot, bindingComponent);
    }
}
