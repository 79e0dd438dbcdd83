/*
 * Connects the image filter screen to an ImageFilterFragment.ViewModel: four filter option frames
 * and two top-bar buttons forward clicks to the model, the preview shows the model's bitmap cache,
 * and each option's border image takes a background resource from the model. setViewModel observes
 * the model at local slot 0 and sets bit 0x1, and onChangeViewModel turns each property change
 * into its own dirty bit. executeBindings takes and clears the bits under the lock, then rereads
 * and reapplies only what the set bits cover. The six click listeners are reusable objects kept in
 * fields, created on first use and pointed at the current model whenever bit 0x1 or 0x40 is set.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.smearphoto.ImageFilterFragment;

public class FragmentImageFilterBindingImpl extends FragmentImageFilterBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are mapped here, so the constructor's casts alone decide which of the 12
        // slots is which view.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * The border images sit in slots 3, 5, 7 and 9, each right after its option frame in slot 2,
     * 4, 6 or 8, and only ever get background resources.
     */
    @NonNull
    private final android.widget.ImageView originBorder;
    @NonNull
    private final android.widget.ImageView threeDBorder;
    @NonNull
    private final android.widget.ImageView greenMultiplyBorder;
    @NonNull
    private final android.widget.ImageView timeFliesBorder;
    // listeners
    private OnClickListenerImpl mViewModelOriginClickAndroidViewViewOnClickListener;
    /**
     * One cached listener per action, so rebinding to a new model repoints the same object instead
     * of allocating another.
     */
    private OnClickListenerImpl1 mViewModelCloseClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mViewModelThreeDClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mViewModelApplyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mViewModelGreenMultiplyClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mViewModelTimeFliesClickAndroidViewViewOnClickListener;
    // dirty bits: 0x1 view model, 0x2..0x20 single view model fields, 0x40 everything
    private long mDirtyFlags = -1L;

    public FragmentImageFilterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 root, 1 preview, even 2 to 8 option frames, odd 3 to 9 borders, 10 close
        // button, 11 apply button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentImageFilterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the view model is observed.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        this.threeDOption.setTag(null);
        this.btnApply.setTag(null);
        this.btnClose.setTag(null);
        this.greenMultiplyOption.setTag(null);
        this.originOption.setTag(null);
        this.timeFliesOption.setTag(null);
        this.preview.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.originBorder = (android.widget.ImageView) bindings[3];
        this.originBorder.setTag(null);
        this.threeDBorder = (android.widget.ImageView) bindings[5];
        this.threeDBorder.setTag(null);
        this.greenMultiplyBorder = (android.widget.ImageView) bindings[7];
        this.greenMultiplyBorder.setTag(null);
        this.timeFliesBorder = (android.widget.ImageView) bindings[9];
        this.timeFliesBorder.setTag(null);
        setRootTag(root);
        // Queues a full first bind; with no model yet, the six click handlers are set to null and
        // the other values passed on are 0 or null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x40 alone passes each of the masks 0x41, 0x43, 0x45,
                // 0x49, 0x51 and 0x61.
                mDirtyFlags = 0x40L;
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
        // Only variable id 129 is handled, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing.
        if (129 == variableId) {
            setViewModel((com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel ViewModel) {
        // Moves observation to the new model, so its property changes reach onFieldChange under
        // local id 0; the 0x1 bit set next refreshes the listeners and every model value.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel ViewModel, int fieldId) {
        // Each known field id sets one bit: 0 the whole model, 143 the cache (0x2), 53 the origin
        // border (0x4), 59 the three-D border (0x8), 47 the green multiply border (0x10) and 141
        // the time flies border (0x20); true requests a rebind, and unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 143) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 141) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Snapshot and clear together, so bits set by a change during this pass survive for
            // the next one.
            mDirtyFlags = 0;
        }
        int viewModelTimeFliesBorder = 0;
        int viewModelThreeDBorder = 0;
        // These defaults reach the views only when the model is null, because each write below is
        // guarded by the same mask as its read.
        com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache viewModelCache = null;
        int viewModelOriginBorder = 0;
        int viewModelGreenMultiplyBorder = 0;
        OnClickListenerImpl viewModelOriginClickAndroidViewViewOnClickListener = null;
        com.torbelor.psmaster.smearphoto.ImageFilterFragment.ViewModel viewModel = mViewModel;
        OnClickListenerImpl1 viewModelCloseClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 viewModelThreeDClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 viewModelApplyClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 viewModelGreenMultiplyClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 viewModelTimeFliesClickAndroidViewViewOnClickListener = null;

        // Example: field 53 sets only 0x4; 0x4 & 0x45 is nonzero, so originBorder is read and
        // applied, while 0x41, 0x43, 0x49, 0x51 and 0x61 each give 0, leaving the listeners, the
        // preview and the other borders untouched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Listeners depend only on the model reference, so they refresh on a new model (0x1)
            // or full invalidation (0x40), never on a single field change.
            if ((dirtyFlags & 0x41L) != 0) {
                // Each expression creates its listener on first use, stores it in the field, then
                // setValue repoints it at this model and returns the same object for the view.
                if (viewModel != null) {
                    // read viewModel::onOriginClick
                    viewModelOriginClickAndroidViewViewOnClickListener = (((mViewModelOriginClickAndroidViewViewOnClickListener == null) ? (mViewModelOriginClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOriginClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onCloseClick
                    viewModelCloseClickAndroidViewViewOnClickListener = (((mViewModelCloseClickAndroidViewViewOnClickListener == null) ? (mViewModelCloseClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mViewModelCloseClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onThreeDClick
                    viewModelThreeDClickAndroidViewViewOnClickListener = (((mViewModelThreeDClickAndroidViewViewOnClickListener == null) ? (mViewModelThreeDClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mViewModelThreeDClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onApplyClick
                    viewModelApplyClickAndroidViewViewOnClickListener = (((mViewModelApplyClickAndroidViewViewOnClickListener == null) ? (mViewModelApplyClickAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mViewModelApplyClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onGreenMultiplyClick
                    viewModelGreenMultiplyClickAndroidViewViewOnClickListener = (((mViewModelGreenMultiplyClickAndroidViewViewOnClickListener == null) ? (mViewModelGreenMultiplyClickAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mViewModelGreenMultiplyClickAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel::onTimeFliesClick
                    viewModelTimeFliesClickAndroidViewViewOnClickListener = (((mViewModelTimeFliesClickAndroidViewViewOnClickListener == null) ? (mViewModelTimeFliesClickAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mViewModelTimeFliesClickAndroidViewViewOnClickListener).setValue(viewModel));
                }
            }
            // The preview cache is reread for its own bit 0x2 as well as for a model swap or full
            // invalidation.
            if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cache
                    viewModelCache = viewModel.getCache();
                }
            }
            // Each border has its own bit, so a change to one border reads only that border's
            // getter.
            if ((dirtyFlags & 0x49L) != 0) {
                if (viewModel != null) {
                    // read viewModel.threeDBorder
                    viewModelThreeDBorder = viewModel.getThreeDBorder();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.timeFliesBorder
                    viewModelTimeFliesBorder = viewModel.getTimeFliesBorder();
                }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                if (viewModel != null) {
                    // read viewModel.greenMultiplyBorder
                    viewModelGreenMultiplyBorder = viewModel.getGreenMultiplyBorder();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.originBorder
                    viewModelOriginBorder = viewModel.getOriginBorder();
                }
            }
        }
        // With a null model every listener local is null, so the six views lose the old model's
        // handlers instead of keeping them.
        if ((dirtyFlags & 0x41L) != 0) {
            // Each filter option frame gets its own filter's handler; the top bar's two buttons
            // get apply and close.
            this.threeDOption.setOnClickListener(viewModelThreeDClickAndroidViewViewOnClickListener);
            this.btnApply.setOnClickListener(viewModelApplyClickAndroidViewViewOnClickListener);
            this.btnClose.setOnClickListener(viewModelCloseClickAndroidViewViewOnClickListener);
            this.greenMultiplyOption.setOnClickListener(viewModelGreenMultiplyClickAndroidViewViewOnClickListener);
            this.originOption.setOnClickListener(viewModelOriginClickAndroidViewViewOnClickListener);
            this.timeFliesOption.setOnClickListener(viewModelTimeFliesClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The preview is not set directly; BitmapCache.display receives the view and the cache
            // read above, which is null when there is no model.
            com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache.display(this.preview, viewModelCache);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // Each border gets its resource through DataBindingAdapters.setBackgroundResource, fed
            // by the getter read under the same mask above.
            com.torbelor.buguabase.DataBindingAdapters.setBackgroundResource((View) this.originBorder, viewModelOriginBorder);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setBackgroundResource((View) this.threeDBorder, viewModelThreeDBorder);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setBackgroundResource((View) this.greenMultiplyBorder, viewModelGreenMultiplyBorder);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setBackgroundResource((View) this.timeFliesBorder, viewModelTimeFliesBorder);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ImageFilterFragment.ViewModel value;
        /**
         * Returns null for a null model, so no listener is installed; otherwise it returns this,
         * ready to hand to setOnClickListener.
         */
        public OnClickListenerImpl setValue(ImageFilterFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only behind a null check, so value is the model the
            // listener was last pointed at.
            this.value.onOriginClick(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but a click goes to onCloseClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private ImageFilterFragment.ViewModel value;
        public OnClickListenerImpl1 setValue(ImageFilterFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onThreeDClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private ImageFilterFragment.ViewModel value;
        public OnClickListenerImpl2 setValue(ImageFilterFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onThreeDClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onApplyClick.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private ImageFilterFragment.ViewModel value;
        public OnClickListenerImpl3 setValue(ImageFilterFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onApplyClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onGreenMultiplyClick.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private ImageFilterFragment.ViewModel value;
        public OnClickListenerImpl4 setValue(ImageFilterFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGreenMultiplyClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onTimeFliesClick.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private ImageFilterFragment.ViewModel value;
        public OnClickListenerImpl5 setValue(ImageFilterFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTimeFliesClick(arg0); 
        }
    }
}
