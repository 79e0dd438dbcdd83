package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.TextEditFragment;
import com.torbelor.psmaster.view.ColorBar;

/**
 * Base binding for fragment_text_edit. It exposes its views as public final fields. The view model
 * is the only bindable variable and is applied by the subclass.
 */
public abstract class FragmentTextEditBinding extends ViewDataBinding {
    @NonNull
    public final ColorBar colorBar;

    @NonNull
    public final ImageView confirmButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView fontLabelView;

    @NonNull
    public final TextView sizeLabelView;

    @NonNull
    public final TextView colorLabelView;

    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final ImageView cancelButton;

    @NonNull
    public final EditText textInput;

    @NonNull
    public final RecyclerView styleList;

    @NonNull
    public final ImageView deleteButton;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final ImageView keyboardButton;

    @NonNull
    public final ColorBar shadowColorBar;

    @Bindable
    protected TextEditFragment.ViewModel mViewModel;

    /**
     * The subclass passes views in this exact order. Reordering the parameters would assign views
     * to the wrong fields.
     */
    protected FragmentTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ColorBar colorBar, ImageView confirmButton, TextView titleView,
                                      TextView fontLabelView, TextView sizeLabelView,
                                      TextView colorLabelView, LinearLayout toolbarLayout,
                                      ImageView cancelButton, EditText textInput,
                                      RecyclerView styleList, ImageView deleteButton,
                                      FrameLayout previewContainer, ImageView keyboardButton,
                                      ColorBar shadowColorBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorBar = colorBar;
        this.confirmButton = confirmButton;
        this.titleView = titleView;
        this.fontLabelView = fontLabelView;
        this.sizeLabelView = sizeLabelView;
        this.colorLabelView = colorLabelView;
        this.toolbarLayout = toolbarLayout;
        this.cancelButton = cancelButton;
        this.textInput = textInput;
        this.styleList = styleList;
        this.deleteButton = deleteButton;
        this.previewContainer = previewContainer;
        this.keyboardButton = keyboardButton;
        this.shadowColorBar = shadowColorBar;
    }

    /**
     * Uses the default binding component set through DataBindingUtil. That component may be null.
     */
    @NonNull
    public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        // The cast holds only if fragment_text_edit yields this binding class. Pointing at another
        // layout would throw ClassCastException here.
        return (FragmentTextEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text_edit, root, attachToRoot, bindingComponent);
    }

    /**
     * Implemented by the subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable TextEditFragment.ViewModel viewModel);

}
