/*
 * Binds a DiscoverListFragment.AdViewModel onto an ad card: a rounded-corner container sized by
 * card width, a cover image sized by cover height and loaded from the preview URI, a second image
 * from the image URI, and a spannable title. setAdViewModel or a whole-object change from the
 * model sets bit 0x1, invalidateAll sets 0x2, and executeBindings copies and clears the bits and,
 * if either is set, re-reads and applies every value. Clicks on the root go to the model's
 * onItemClick through one reused listener.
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

public class ItemDiscoverAdBindingImpl extends ItemDiscoverAdBinding  {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
        private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final RoundCornerFrameLayout mboundView1;
    @NonNull
    private final SimpleDraweeView mboundView2;
    @NonNull
    private final SimpleDraweeView mboundView3;
    @NonNull
    private final TextView mboundView4;
    // listeners
    private OnClickListenerImpl mAdViewModelOnClickListener;
    /**
     * Replaced by 0x2 in the constructor's invalidateAll before any binding pass reads it.
     */
    private long mDirtyFlags = -1L;

    public ItemDiscoverAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the five bound views, indexed 0 to 4 in the order the constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDiscoverAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the view model.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RoundCornerFrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (SimpleDraweeView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (SimpleDraweeView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, since both tests in executeBindings use mask 0x3.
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
        // Only variable id 129 is accepted; other ids return false.
        if (129 == variableId) {
            setAdViewModel((DiscoverListFragment.AdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdViewModel(@Nullable DiscoverListFragment.AdViewModel AdViewModel) {
        // Registers the model in slot 0 so its change callbacks arrive at onFieldChange.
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
                return onChangeAdViewModel((DiscoverListFragment.AdViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdViewModel(DiscoverListFragment.AdViewModel AdViewModel, int fieldId) {
        // Only fieldId 0 marks the binding dirty; a change reported for one named property returns
        // false and leaves the views as they are until the model is set again or reports a whole
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DiscoverListFragment.AdViewModel adViewModel = mAdViewModel;
        OnClickListenerImpl adViewModelOnClickListener = null;
        Uri adViewModelCoverV = null;
        Uri adViewModelCoverH = null;
        int adViewModelCardWidth = 0;
        int adViewModelCoverHeight = 0;
        SpannableStringBuilder adViewModelText = null;

        // All values share one dirty group, so either bit re-reads all of them; for example 0x1 &
        // 0x3 and 0x2 & 0x3 are both nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves width and height 0 and the URIs, title and listener null,
                // and those defaults are still applied below.
                if (adViewModel != null) {
                    adViewModelCoverHeight = adViewModel.getHeight();
                    OnClickListenerImpl listener = mAdViewModelOnClickListener;
                    if (listener == null) {
                        listener = new OnClickListenerImpl();
                        mAdViewModelOnClickListener = listener;
                    }
                    // setValue returns null for a null model, else the shared listener now
                    // pointing at this model.
                    adViewModelOnClickListener = listener.setValue(adViewModel);
                    adViewModelCoverV = adViewModel.getPreviewUri();
                    adViewModelCardWidth = adViewModel.getWidth();
                    adViewModelText = adViewModel.getTitle();
                    adViewModelCoverH = adViewModel.getImageUri();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.mboundView0.setOnClickListener(adViewModelOnClickListener);
                // The card width goes to the container mboundView1, while mboundView2 gets both
                // the cover height and the preview URI.
                DataBindingAdapters.setLayoutWidth(this.mboundView1, adViewModelCardWidth);
                DataBindingAdapters.setLayoutHeight(this.mboundView2, adViewModelCoverHeight);
                com.torbelor.psmaster.DataBindingAdapters.loadImageUri(this.mboundView2, adViewModelCoverV);
                com.torbelor.psmaster.DataBindingAdapters.setImageUri(this.mboundView3, adViewModelCoverH);
                com.torbelor.psmaster.DataBindingAdapters.setSpannableText(this.mboundView4, adViewModelText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private DiscoverListFragment.AdViewModel value;
        /**
         * Retargets the shared listener; returning null for a null model keeps onClick from being
         * installed with a null value.
         */
        public OnClickListenerImpl setValue(DiscoverListFragment.AdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            value.onItemClick(arg0);
        }
    }
    // flag mapping
        // 0: adViewModel
        // 1: invalidate all
}
