/*
 * Declares the abstract binding for the face-paste screen. It holds nine final view references
 * handed in by a subclass, a bindable view-model field, and static inflate helpers that build the
 * concrete binding from the activity_face_paste layout.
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
import android.widget.TextView;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.smearphoto.FacePasteActivity;
import com.torbelor.psmaster.smearphoto.PasteSectionView;
import com.torbelor.psmaster.view.PathBlurView;

public abstract class ActivityFacePasteBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnRedo;
    @NonNull
    public final TextView btnBlur;
    @NonNull
    public final ImageView btnUndo;
    @NonNull
    public final FrameLayout board;
    @NonNull
    public final LinearLayout facePasteLib;
    @NonNull
    public final PathBlurView pathBlurView;
    @NonNull
    public final FrameLayout preview;
    @NonNull
    public final PasteSectionView sectionView;
    // variables
    @Bindable protected FacePasteActivity.ViewModel mViewModel;

    /**
     * The parameter order fixes which view lands in which field, so a subclass must pass them in
     * exactly this order. localFieldCount is the number of observed slots.
     */
    protected ActivityFacePasteBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView btnBack, ImageView btnRedo, TextView btnBlur, ImageView btnUndo, FrameLayout board, LinearLayout facePasteLib, PathBlurView pathBlurView, FrameLayout preview, PasteSectionView sectionView) {

        super(bindingComponent, root, localFieldCount);
            this.btnBack = btnBack;
            this.btnRedo = btnRedo;
            this.btnBlur = btnBlur;
            this.btnUndo = btnUndo;
            this.board = board;
            this.facePasteLib = facePasteLib;
            this.pathBlurView = pathBlurView;
            this.preview = preview;
            this.sectionView = sectionView;

    }

    /**
     * The subclass implements this to store the model, observe it and schedule a rebind.
     */
    public abstract void setViewModel(@Nullable FacePasteActivity.ViewModel viewModel);

    @NonNull
    public static ActivityFacePasteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so a caller who has set none needs only these three
        // arguments.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityFacePasteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding cast to this type, and
        // attachToRoot decides whether the inflated view is added to root.
        return (ActivityFacePasteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_face_paste, root, attachToRoot, bindingComponent);
    }
}
