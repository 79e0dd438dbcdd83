/*
 * Declares the binding for the text edit layout: fourteen views held as final public fields and a
 * bindable view model set through setViewModel. The static inflate methods build an instance from
 * R.layout.fragment_text_edit. The three-argument form uses the default binding component from
 * DataBindingUtil, and the deprecated four-argument form lets the caller supply one. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * only stores the views it is given.
 */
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

public abstract class FragmentTextEditBinding extends ViewDataBinding {
    @NonNull
    public final ColorBar bgColorBar;

    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final TextView styleTab;

    @NonNull
    public final TextView hotTextTab;

    @NonNull
    public final TextView keyboardTab;

    @NonNull
    public final TextView doneButton;

    @NonNull
    public final LinearLayout colorCursor;

    @NonNull
    public final ImageView cursorPreview;

    @NonNull
    public final EditText editText;

    @NonNull
    public final RecyclerView hotTextList;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final ImageView textColorSwatch;

    @NonNull
    public final ColorBar txtColorBar;

    /**
     * Protected so the implementing subclass can assign and read it.
     */
    @Bindable
    protected TextEditFragment.ViewModel mViewModel;

    /**
     * The view arguments arrive in a fixed order and are stored one to one; callers of this
     * constructor must keep that order.
     */
    protected FragmentTextEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ColorBar bgColorBar, ImageView clearButton, TextView styleTab,
                                      TextView hotTextTab, TextView keyboardTab,
                                      TextView doneButton, LinearLayout colorCursor,
                                      ImageView cursorPreview, EditText editText,
                                      RecyclerView hotTextList, ImageView previewImage,
                                      FrameLayout previewContainer, ImageView textColorSwatch,
                                      ColorBar txtColorBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgColorBar = bgColorBar;
        this.clearButton = clearButton;
        this.styleTab = styleTab;
        this.hotTextTab = hotTextTab;
        this.keyboardTab = keyboardTab;
        this.doneButton = doneButton;
        this.colorCursor = colorCursor;
        this.cursorPreview = cursorPreview;
        this.editText = editText;
        this.hotTextList = hotTextList;
        this.previewImage = previewImage;
        this.previewContainer = previewContainer;
        this.textColorSwatch = textColorSwatch;
        this.txtColorBar = txtColorBar;
    }

    /**
     * attachToRoot has its usual LayoutInflater meaning: when true the inflated view is added to
     * root.
     */
    @NonNull
    public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with whatever default component DataBindingUtil
        // currently holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTextEditBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding; the cast expects that
        // binding to be a FragmentTextEditBinding, and any other type would throw
        // ClassCastException.
        return (FragmentTextEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_text_edit, root, attachToRoot, bindingComponent);
    }

    /**
     * Implemented by the concrete subclass, which stores the model and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable TextEditFragment.ViewModel viewModel);

}
