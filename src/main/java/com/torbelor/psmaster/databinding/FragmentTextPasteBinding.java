/*
 * Declares the binding type for the fragment_text_paste layout: six public view references fixed
 * at construction and a bindable TextPasteFragment.ViewModel that a subclass sets through
 * setViewModel. The static inflate methods inflate that layout through DataBindingUtil and cast
 * the result to this type.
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

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.TextPasteFragment;
import com.torbelor.psmaster.view.ColorBar;

public abstract class FragmentTextPasteBinding extends ViewDataBinding {

    /**
     * Holds the current view model; only subclasses write it, inside their setViewModel.
     */
    @Bindable
    protected TextPasteFragment.ViewModel mViewModel;
    @NonNull
    public final FrameLayout board;
    @NonNull
    public final ColorBar colorBar;
    @NonNull
    public final LinearLayout pointerLayout;
    @NonNull
    public final ImageView target;
    @NonNull
    public final FrameLayout targetContainer;
    @NonNull
    public final ColorBar txtColorBar;

    protected FragmentTextPasteBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FrameLayout board, ColorBar colorBar, LinearLayout pointerLayout, ImageView target,
            FrameLayout targetContainer, ColorBar txtColorBar) {
        // _localFieldCount tells the base class how many observable fields the subclass will
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.board = board;
        this.colorBar = colorBar;
        this.pointerLayout = pointerLayout;
        this.target = target;
        this.targetContainer = targetContainer;
        this.txtColorBar = txtColorBar;
    }

    public abstract void setViewModel(@Nullable TextPasteFragment.ViewModel viewModel);

    @NonNull
    public static FragmentTextPasteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component set in DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTextPasteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        // The cast works only if the binding produced for this layout is this class or a subclass
        // of it.
        return (FragmentTextPasteBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text_paste, parent, attachToParent, bindingComponent);
    }
}
