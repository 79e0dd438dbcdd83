/*
 * Binds a FightGroupAdViewModel to an ad row: an avatar, a thumbnail with a top divider, a badge,
 * a title and a cover image with a bottom divider, with the whole row clickable. setViewModel sets
 * dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears them and, when either is set,
 * reads every value from the model and writes it to the views. The five views that are public in
 * ItemFightAdBinding are passed up through the super constructor, while the root, badge and title
 * stay private here. The model is not observed, so changes inside it show only after setViewModel
 * or invalidateAll.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.doutu.DoutuBindingAdapters;
import com.torbelor.psmaster.doutu.FightGroupAdViewModel;

public class ItemFightAdBindingImpl extends ItemFightAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // variables
    private OnClickListenerImpl mViewModelOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View badgeView;
    @NonNull
    private final TextView titleView;

    public ItemFightAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 views in all: indices 3 to 7 go to the base class and 0 to 2 stay in this
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemFightAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: avatar from index 5, thumbnail from 3,
        // top divider from 4, cover from 7 and bottom divider from 6.
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[5]
            , (SimpleDraweeView) bindings[3]
            , (View) bindings[4]
            , (SimpleDraweeView) bindings[7]
            , (View) bindings[6]
            );
        // The base-class fields are already set by super, so their tags can be cleared before the
        // private fields are assigned.
        this.avatarView.setTag(null);
        this.thumbView.setTag(null);
        this.dividerTop.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeView = (View) bindings[1];
        this.badgeView.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.coverView.setTag(null);
        this.dividerBottom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so every view is rewritten on the next pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 55 is accepted. Any other id returns false and nothing changes.
        if (55 == variableId) {
            setViewModel((FightGroupAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FightGroupAdViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so that a setViewModel call during binding keeps
            // its bit for another pass.
            mDirtyFlags = 0;
        }
        FightGroupAdViewModel viewModel = this.viewModel;
        int viewModelAdImageVisibility = 0;
        android.net.Uri viewModelImageUri = null;
        int viewModelBadgeColor = 0;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;
        int viewModelInfoVisibility = 0;
        Uri viewModelAdImageUri = null;
        String viewModelAdTitle = null;

        // A null model skips this block. URIs and the title stay null, the visibilities and badge
        // colour stay 0 and the row gets no click listener; the next block applies those defaults.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelAdImageUri = viewModel.getAdImageUri();
            viewModelAdTitle = viewModel.getAdTitle();
            viewModelImageUri = viewModel.getImageUri();
            viewModelBadgeColor = viewModel.getBadgeColor();
            if (mViewModelOnClickAndroidViewViewOnClickListener == null) {
                mViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
            }
            viewModelOnClickAndroidViewViewOnClickListener = mViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            viewModelAdImageVisibility = viewModel.getAdImageVisibility();
            viewModelInfoVisibility = viewModel.getInfoVisibility();
        }
        if ((dirtyFlags & 0x3L) != 0) {
            DoutuBindingAdapters.setImageUri(this.avatarView, viewModelImageUri);
            // getAdImageUri feeds both thumbView and coverView, so both are given the same image;
            // which one shows depends on the two visibility values.
            DoutuBindingAdapters.setImageUri(this.thumbView, viewModelAdImageUri);
            // thumbView and dividerTop share getAdImageVisibility, and coverView and dividerBottom
            // share getInfoVisibility, so each image shows or hides together with its divider.
            this.thumbView.setVisibility(viewModelAdImageVisibility);
            this.dividerTop.setVisibility(viewModelAdImageVisibility);
            this.rootLayout.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            DataBindingAdapters.setBackgroundResource(this.badgeView, viewModelBadgeColor);
            TextViewBindingAdapter.setText(this.titleView, viewModelAdTitle);
            DoutuBindingAdapters.setImageUri(this.coverView, viewModelAdImageUri);
            this.coverView.setVisibility(viewModelInfoVisibility);
            this.dividerBottom.setVisibility(viewModelInfoVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private FightGroupAdViewModel value;
        public OnClickListenerImpl setValue(FightGroupAdViewModel value) {
            this.value = value;
            // Returns null for a null model, so the root layout gets no listener rather than one
            // that would call onClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the click to the model stored at the last bind.
            this.value.onClick(arg0);
        }
    }
}
