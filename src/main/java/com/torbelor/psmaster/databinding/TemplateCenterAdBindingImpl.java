/*
 * Binds an ad card to a TemplateCenterAdVM through three views: a FrameLayout, a SimpleDraweeView
 * that shows the ad image and is wired to onAdClick, and an ImageView wired to onCloseClick. Two
 * dirty bits drive it: 0x1 for a new view model or a whole-object change, and 0x2 for
 * invalidateAll. Either bit makes executeBindings re-read imageUrl, position and index and rewire
 * both clicks. Clicks reach the view model through two small listener classes that are created
 * once and re-pointed at the current view model on each pass that has one.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.ads.TemplateCenterAdVM;

public class TemplateCenterAdBindingImpl extends TemplateCenterAdBinding {

    /**
     * Both tables are null: there are no included layouts and no id-only views.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final SimpleDraweeView simpleDraweeView;
    @NonNull
    private final android.widget.ImageView imageView;
    // listeners
    private OnClickListenerImpl mViewModelOnAdClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView;
    /**
     * Two listener objects, one per click target, are created on the first pass that has a view
     * model and reused afterwards.
     */
    private OnClickListenerImpl1 mViewModelOnCloseClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView;

    /**
     * Three views in index order: 0 is the FrameLayout, 1 the SimpleDraweeView and 2 the
     * ImageView.
     */
    public TemplateCenterAdBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TemplateCenterAdBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, holds the view model.
        super(bindingComponent, root, 1
            );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.simpleDraweeView = (SimpleDraweeView) bindings[1];
        this.simpleDraweeView.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass binds everything.
        invalidateAll();
    }

    /**
     * Bit 0x2 means a full refresh; it is assigned, not OR-ed, and the single mask 0x3 in
     * executeBindings covers it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Variable id 129 maps to the view model; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (129 == variableId) {
            setViewModel((TemplateCenterAdVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observation of slot 0 moves to the new view model, bit 0x1 marks it stale, and id 129 is
     * announced before a rebind is asked for.
     */
    public void setViewModel(@Nullable TemplateCenterAdVM viewModel) {
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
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
                return onChangeViewModel((TemplateCenterAdVM) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties of the view model changed
    private boolean onChangeViewModel(TemplateCenterAdVM ViewModel, int fieldId) {
        // Any specific property id returns false here, so a change announced for a single property
        // alone marks nothing; values refresh only after a whole-object notice, setViewModel or
        // invalidateAll.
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
        // Flags are copied and cleared in one locked step, so changes marked during the pass
        // survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = 0;
        OnClickListenerImpl viewModelOnAdClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView = null;
        TemplateCenterAdVM viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnCloseClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView = null;
        java.lang.String imageUrl = null;
        int index = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every value keeps its default (0 or null), so both click
                // listeners are removed and loadImageUrl receives null. Otherwise each listener
                // object is created once and re-pointed at the current view model through
                // setValue.
                if (viewModel != null) {
                    // viewModel::onAdClick
                    viewModelOnAdClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView = (((mViewModelOnAdClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView == null) ? (mViewModelOnAdClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView = new OnClickListenerImpl()) : mViewModelOnAdClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView).setValue(viewModel));
                    // read viewModel.imageUrl
                    imageUrl = viewModel.getImageUrl();
                    // read position
                    position = viewModel.getPosition();
                    // viewModel::onCloseClick
                    viewModelOnCloseClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView = (((mViewModelOnCloseClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView == null) ? (mViewModelOnCloseClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView = new OnClickListenerImpl1()) : mViewModelOnCloseClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView).setValue(viewModel));
                    // read viewModel.index
                    index = viewModel.getIndex();
                }
        }
        // position is applied to the frame first and index second, both through bindIndex.
        if ((dirtyFlags & 0x3L) != 0) {

            com.torbelor.buguabase.DataBindingAdapters.bindIndex(this.frameLayout, position);
            com.torbelor.buguabase.DataBindingAdapters.bindIndex(this.frameLayout, index);
            this.simpleDraweeView.setOnClickListener(viewModelOnAdClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView);
            com.torbelor.psmaster.DataBindingAdapters.loadImageUrl(this.simpleDraweeView, imageUrl);
            this.imageView.setOnClickListener(viewModelOnCloseClickAndroidViewViewAndBooleanAndroidViewViewOnClickAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TemplateCenterAdVM value;
        /**
         * Stores the target and returns this, or null when the target is null, so a view is never
         * given a listener with nothing to call.
         */
        public OnClickListenerImpl setValue(TemplateCenterAdVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this binding has attached the listener, because setValue
            // returns null for a null target.
            this.value.onAdClick(arg0);
        }
    }
    /**
     * Follows the same pattern as OnClickListenerImpl, but forwards clicks on the ImageView to
     * onCloseClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private TemplateCenterAdVM value;
        public OnClickListenerImpl1 setValue(TemplateCenterAdVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCloseClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
