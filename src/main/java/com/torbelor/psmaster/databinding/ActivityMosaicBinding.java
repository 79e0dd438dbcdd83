/*
 * Declares the holder for the activity_mosaic layout: fourteen final view references, a bindable
 * mosaic-screen view model and static inflate helpers. A concrete subclass passes the views into
 * the protected constructor and implements setViewModel. inflate obtains that subclass through
 * ViewDataBinding.inflateInternal with R.layout.activity_mosaic.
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
    public final ImageView btnClose;
    @NonNull
    public final TextView btnEraser;
    @NonNull
    public final TextView btnPen;
    @NonNull
    public final ImageView btnRedo;
    @NonNull
    public final ImageView btnSize1;
    @NonNull
    public final ImageView btnSize2;
    @NonNull
    public final ImageView btnSize3;
    @NonNull
    public final ImageView btnSize4;
    @NonNull
    public final ImageView btnUndo;
    @NonNull
    public final ImageView imagePreview;
    @NonNull
    public final SecretCoverImageView mosaicCover;
    @NonNull
    public final FrameLayout mosaicCoverContainer;
    @NonNull
    public final ZoomableFrameLayout previewContainer;
    @NonNull
    public final ImageView cursorImage;

    @Bindable
    protected MosaicActivity.ViewModel mViewModel;

    /**
     * The view arguments must arrive in this exact order. Swapping two arguments of the same type,
     * such as two of the four size buttons, would wire the wrong view to a field without any
     * compile error.
     */
    protected ActivityMosaicBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView btnClose
        , TextView btnEraser
        , TextView btnPen
        , ImageView btnRedo
        , ImageView btnSize1
        , ImageView btnSize2
        , ImageView btnSize3
        , ImageView btnSize4
        , ImageView btnUndo
        , ImageView imagePreview
        , SecretCoverImageView mosaicCover
        , FrameLayout mosaicCoverContainer
        , ZoomableFrameLayout previewContainer
        , ImageView cursorImage
    ) {
        // Passes localFieldCount on, so the base class can size its observable slots before any
        // registration.
        super(bindingComponent, root, localFieldCount);
        this.btnClose = btnClose;
        this.btnEraser = btnEraser;
        this.btnPen = btnPen;
        this.btnRedo = btnRedo;
        this.btnSize1 = btnSize1;
        this.btnSize2 = btnSize2;
        this.btnSize3 = btnSize3;
        this.btnSize4 = btnSize4;
        this.btnUndo = btnUndo;
        this.imagePreview = imagePreview;
        this.mosaicCover = mosaicCover;
        this.mosaicCoverContainer = mosaicCoverContainer;
        this.previewContainer = previewContainer;
        this.cursorImage = cursorImage;
    }

    public abstract void setViewModel(@Nullable MosaicActivity.ViewModel viewModel);

    @NonNull
    public static ActivityMosaicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component DataBindingUtil holds as its default, so callers need not
        // pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMosaicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.activity_mosaic and returns the binding built for it,
        // cast to this type. attachToRoot has the usual LayoutInflater meaning.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_mosaic, root, attachToRoot, bindingComponent);
    }
}
