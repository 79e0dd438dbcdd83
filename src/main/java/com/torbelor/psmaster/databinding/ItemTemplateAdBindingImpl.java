/*
 * Binds one ad item to five views, a FrameLayout root, a RoundCornerFrameLayout, two
 * SimpleDraweeViews and a TextView, using values read from a DiscoverListFragment.AdViewModel.
 * setAdViewModel or setVariable registers the model for change callbacks, sets dirty bit 0x1 and
 * requests a rebind, and onFieldChange sets the same bit when the model reports a whole-object
 * change. executeBindings takes and clears the dirty bits under the object's lock, reads every
 * value from the model in one pass and pushes them all to the views. The root's click handler is
 * one reused OnClickListenerImpl whose target is switched to the current model.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.main.DiscoverListFragment;
import com.torbelor.psmaster.view.RoundCornerFrameLayout;

public class ItemTemplateAdBindingImpl extends ItemTemplateAdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final RoundCornerFrameLayout mboundView1;
    @NonNull
    private final SimpleDraweeView mboundView2;
    @NonNull
    private final SimpleDraweeView mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Created on the first bind with a non-null model and reused after that; each bind only swaps
     * its target through setValue.
     */
    private OnClickListenerImpl mAdViewModelOnItemClickAndroidViewViewOnClickListener;
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): adViewModel
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;
    public ItemTemplateAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 view slots from the inflated tree; with sIncludes and
        // sViewsWithIds both null, no slot is located by view id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTemplateAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 is the ad model that
        // setAdViewModel registers.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view; the same is done for each bound
        // view below.
        this.rootLayout.setTag(null);
        this.mboundView1 = (RoundCornerFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs before any model is set, so the first pass fills the views with defaults: size 0,
        // null image URIs, null title and no click listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them; 0x2 is the full-rebind bit, and
                // because executeBindings tests 0x3 this bit alone refreshes every view.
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
        // Only variable id 129 is handled; any other id returns false and changes nothing, and an
        // object of the wrong type fails at the cast.
        if (129 == variableId) {
            setAdViewModel((DiscoverListFragment.AdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdViewModel(@Nullable DiscoverListFragment.AdViewModel AdViewModel) {
        // Moves the change listener from the previous model to this one in local slot 0, so later
        // notifications arrive through onFieldChange; with a null model it only drops the old
        // listener.
        updateRegistration(0, AdViewModel);
        this.mAdViewModel = AdViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAdViewModelChange((DiscoverListFragment.AdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onAdViewModelChange(DiscoverListFragment.AdViewModel AdViewModel, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the library's signal that all properties changed; every other property
            // id returns false, so no rebind is scheduled for it.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step keeps any bits set by another thread during
            // the view updates pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int picWidth = 0;
        Uri drawableUri = null;
        android.view.View.OnClickListener adapterJavaLangObjectOnClickListenerAdViewModel = null;
        int iconSize = 0;
        Uri thumbUri = null;
        SpannableStringBuilder title = null;
        DiscoverListFragment.AdViewModel adViewModel = mAdViewModel;


        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local keeps its default, so the views receive width and
                // height 0, null URIs, a null title and a null listener.
                if (adViewModel != null) {
                    // read adViewModel.picWidth
                    picWidth = adViewModel.getWidth();
                    // read adViewModel::onItemClick
                    android.view.View.OnClickListener adapterJavaLangObjectOnClickListenerAdViewModel1 = (((mAdViewModelOnItemClickAndroidViewViewOnClickListener == null) ? (mAdViewModelOnItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAdViewModelOnItemClickAndroidViewViewOnClickListener).setValue(adViewModel));
                    // read adViewModel.drawableUri
                    Uri adViewModelDrawableUri = adViewModel.getImageUri();
                    // read adViewModel.iconSize
                    int adViewModelIconSize = adViewModel.getHeight();
                    // read adViewModel.title
                    SpannableStringBuilder adViewModelTitle = adViewModel.getTitle();
                    // read adViewModel.thumbUri
                    Uri adViewModelThumbUri = adViewModel.getPreviewUri();

                    adapterJavaLangObjectOnClickListenerAdViewModel = adapterJavaLangObjectOnClickListenerAdViewModel1;
                    drawableUri = adViewModelDrawableUri;
                    iconSize = adViewModelIconSize;
                    title = adViewModelTitle;
                    thumbUri = adViewModelThumbUri;
                }


        }

        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener, which comes from a null model, removes any earlier click handler
            // from the root.
            this.rootLayout.setOnClickListener(adapterJavaLangObjectOnClickListenerAdViewModel);
            // The value from getHeight sizes mboundView1 and the value from getWidth sizes
            // mboundView2; a model with width 300 and height 120 gives mboundView1 height 120 and
            // mboundView2 width 300.
            DataBindingAdapters.setLayoutHeight(this.mboundView1, iconSize);
            DataBindingAdapters.setLayoutWidth(this.mboundView2, picWidth);
            com.torbelor.psmaster.DataBindingAdapters.loadProgressiveImage(this.mboundView2, drawableUri);
            com.torbelor.psmaster.DataBindingAdapters.loadImage(this.mboundView3, thumbUri);
            com.torbelor.psmaster.DataBindingAdapters.setSpannableText(this.mboundView4, title);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private DiscoverListFragment.AdViewModel value;
        public OnClickListenerImpl setValue(DiscoverListFragment.AdViewModel value) {
            this.value = value;
            // Returning null for a null model means the caller installs no listener, so onClick
            // never runs with a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onItemClick(arg0); 
        }
    }
}
