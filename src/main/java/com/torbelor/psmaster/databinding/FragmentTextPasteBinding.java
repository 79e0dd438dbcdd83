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

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.TextPasteFragment;
import com.torbelor.psmaster.view.ColorBar;

/**
 * Base binding for R.layout.fragment_text_paste. Subclasses supply setViewModel, and the public
 * final fields give direct access to the layout's views.
 */
public abstract class FragmentTextPasteBinding extends ViewDataBinding {

    @Bindable
    protected TextPasteFragment.ViewModel mViewModel;
    @NonNull
    public final FrameLayout mRoot;
    @NonNull
    public final ColorBar mBgColorBar;
    @NonNull
    public final LinearLayout mLayout;
    @NonNull
    public final ImageView mImageView;
    @NonNull
    public final FrameLayout mFrameLayout;
    @NonNull
    public final ColorBar mTxtColorBar;

    /**
     * _localFieldCount is the number of observable locals the subclass watches. The view arguments
     * arrive already resolved from the inflated layout.
     */
    protected FragmentTextPasteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout mRoot, ColorBar mBgColorBar, LinearLayout mLayout, ImageView mImageView,
            FrameLayout mFrameLayout, ColorBar mTxtColorBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = mRoot;
        this.mBgColorBar = mBgColorBar;
        this.mLayout = mLayout;
        this.mImageView = mImageView;
        this.mFrameLayout = mFrameLayout;
        this.mTxtColorBar = mTxtColorBar;
    }

    public abstract void setViewModel(@Nullable TextPasteFragment.ViewModel viewModel);

    @NonNull
    public static FragmentTextPasteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component set on DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTextPasteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // inflateInternal returns the binding for R.layout.fragment_text_paste. That binding must
        // be this class or a subclass, or the cast fails.
        return (FragmentTextPasteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text_paste, parent, attachToParent, bindingComponent);
    }
}
