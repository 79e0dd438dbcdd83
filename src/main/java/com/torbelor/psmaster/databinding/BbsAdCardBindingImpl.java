/*
 * Binds a TopicAdViewModel to the ad card views. The public constructor calls mapBindings to
 * collect 17 view slots. The private constructor casts them into the base-class fields plus four
 * plain Views, clears their tags and schedules a first bind through invalidateAll. setViewModel
 * and setVariable store the model, set dirty bit 0x1 and request a rebind. executeBindings then
 * takes and clears mDirtyFlags under the lock and pushes text, image Uris, visibilities and the
 * click and long-click listeners into the views.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.doutu.DoutuBindingAdapters;
import com.torbelor.psmaster.doutu.TopicAdViewModel;

public class BbsAdCardBindingImpl extends BbsAdCardBinding  {

    /**
     * The layout includes no other binding layouts, so there is nothing to describe here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes for views that carry no binding tag and must be found by id.
     * Here cover_container, normal and ad_icon take slots 14, 15 and 16, the last three of the 17.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torbelor.psmaster.R.id.cover_container, 14);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.normal, 15);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.ad_icon, 16);
    }
    // views
    @android.support.annotation.NonNull
    private final android.view.View mboundView10;
    /**
     * mboundView4, 6, 8 and 10 are plain Views used only to switch visibility. Each one copies one
     * image's visibility value in executeBindings: 4 follows image1, 6 follows image2, 8 follows
     * image4 and 10 follows image3.
     */
    @android.support.annotation.NonNull
    private final android.view.View mboundView4;
    @android.support.annotation.NonNull
    private final android.view.View mboundView6;
    @android.support.annotation.NonNull
    private final android.view.View mboundView8;
    // variables
    private OnLongClickListenerImpl mAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel;
    /**
     * The listener caches, with the long-click one declared just above, start null. The first bind
     * with a non-null model creates them. Later binds reuse the same object and only point it at
     * the current model.
     */
    private OnClickListenerImpl mAndroidDatabindingPsmasterDoutuViewModelOnAdClickAndroidViewViewViewModel;
    /**
     * Starts with every bit set and is narrowed to 0x2 by invalidateAll in the constructor. Bit
     * 0x1 means a new view model and 0x2 a full rebind; executeBindings acts when either is set,
     * which is mask 0x3.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 17 is the slot count, indexes 0 to 16. Slots 14 to 16 come from sViewsWithIds and the rest
     * from the layout's binding tags.
     */
    public BbsAdCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BbsAdCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This binding tracks 0 observable objects, so onFieldChange has nothing to handle.
        // Argument order follows the field order, not the slot order: root is slot 0,
        // spannableTitle slot 1, adIcon slot 16.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[11]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            );
        // Each captured view has its layout tag cleared. adIcon, coverContainer and normal
        // were found by id and are left as they are.
        this.root.setTag(null);
        this.title.setTag(null);
        this.cover.setTag(null);
        this.spannableTitle.setTag(null);
        this.description.setTag(null);
        this.label.setTag(null);
        this.image1.setTag(null);
        this.image2.setTag(null);
        // The four plain Views exist only in this class, so they are cast and stored here rather
        // than passed to the base constructor.
        this.mboundView10 = (android.view.View) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.image3.setTag(null);
        this.image4.setTag(null);
        // Tags the top view with this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules a first full bind. If no model has been set by then, every text becomes null
        // and every visibility 0, which is View.VISIBLE, so the card shows visible but empty
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-rebind bit already makes executeBindings
                // refresh everything, so a pending 0x1 bit need not be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setViewModel or invalidateAll until executeBindings copies and clears
            // the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 18 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // changes nothing and returns false, so the caller learns that this layout has no such
        // variable. A value of the wrong type throws ClassCastException at the cast below.
        if (18 == variableId) {
            setViewModel((com.torbelor.psmaster.doutu.TopicAdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torbelor.psmaster.doutu.TopicAdViewModel ViewModel) {
        // No updateRegistration call is made, so the model is not watched. A change inside it
        // shows only after another setViewModel or invalidateAll.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs so that a pending full-rebind bit is not lost when a model is set before the
            // first bind runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock. A setViewModel that runs during
            // binding therefore sets fresh bits and triggers another pass instead of being wiped
            // out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every getter in this pass is called on the same model,
        // even if setViewModel runs meanwhile.
        com.torbelor.psmaster.doutu.TopicAdViewModel viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        int viewModelTitleVisibility = 0;
        int viewModelImage2Visibility = 0;
        OnLongClickListenerImpl viewModelLongClickAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel = null;
        OnClickListenerImpl viewModelOnAdClickAndroidDatabindingPsmasterDoutuViewModelOnAdClickAndroidViewViewViewModel = null;
        Uri viewModelCover = null;
        Uri viewModelImage1 = null;
        int viewModelImage4Visibility = 0;
        java.lang.String viewModelAdInfo = null;
        int viewModelImage1Visibility = 0;
        Uri viewModelImage2 = null;
        java.lang.String viewModelDescription = null;
        java.lang.CharSequence viewModelSpannableTitle = null;
        int viewModelImage3Visibility = 0;

        // Both blocks test the same 0x3 mask. With a null model the getters are skipped and the
        // defaults declared above are applied: null for texts and Uris, 0 for visibilities, and
        // null listeners, which removes any click handling from the frame.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelTitle = viewModel.getTitle();
                    viewModelTitleVisibility = viewModel.getTitleVisibility();
                    viewModelImage2Visibility = viewModel.getImage2Visibility();
                    // Reuses the cached listener if there is one, then points it at the current
                    // model. setValue returns the listener itself here because the model is
                    // non-null, so the cache field is never cleared on this path.
                    viewModelLongClickAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel = (mAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel == null) ? new OnLongClickListenerImpl() : mAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel;
                    mAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel = viewModelLongClickAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel.setValue(viewModel);
                    viewModelOnAdClickAndroidDatabindingPsmasterDoutuViewModelOnAdClickAndroidViewViewViewModel = (mAndroidDatabindingPsmasterDoutuViewModelOnAdClickAndroidViewViewViewModel == null) ? new OnClickListenerImpl() : mAndroidDatabindingPsmasterDoutuViewModelOnAdClickAndroidViewViewViewModel;
                    mAndroidDatabindingPsmasterDoutuViewModelOnAdClickAndroidViewViewViewModel = viewModelOnAdClickAndroidDatabindingPsmasterDoutuViewModelOnAdClickAndroidViewViewViewModel.setValue(viewModel);
                    viewModelCover = viewModel.getAdCover();
                    viewModelImage1 = viewModel.getImage1();
                    viewModelImage4Visibility = viewModel.getImage4Visibility();
                    viewModelAdInfo = viewModel.getAdInfo();
                    viewModelImage1Visibility = viewModel.getImage1Visibility();
                    viewModelImage2 = viewModel.getImage2();
                    viewModelDescription = viewModel.getDescription();
                    viewModelSpannableTitle = viewModel.getSpannableTitle();
                    viewModelImage3Visibility = viewModel.getImage3Visibility();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The listeners go on the frame field, so a click anywhere on it reaches the model's
            // onAdClick and a long click reaches its onLongClick.
            this.root.setOnClickListener(viewModelOnAdClickAndroidDatabindingPsmasterDoutuViewModelOnAdClickAndroidViewViewViewModel);
            this.root.setOnLongClickListener(viewModelLongClickAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
            this.title.setVisibility(viewModelTitleVisibility);
            DoutuBindingAdapters.setImageUri(this.cover, viewModelCover);
            TextViewBindingAdapter.setText(this.spannableTitle, viewModelSpannableTitle);
            TextViewBindingAdapter.setText(this.description, viewModelDescription);
            TextViewBindingAdapter.setText(this.label, viewModelAdInfo);
            this.image1.setVisibility(viewModelImage1Visibility);
            DoutuBindingAdapters.setImageUri(this.image1, viewModelImage1);
            this.image2.setVisibility(viewModelImage2Visibility);
            DoutuBindingAdapters.setImageUri(this.image2, viewModelImage2);
            // These plain Views share their visibility with an image, so each one shows and hides
            // together with that image.
            this.mboundView10.setVisibility(viewModelImage3Visibility);
            this.mboundView4.setVisibility(viewModelImage1Visibility);
            this.mboundView6.setVisibility(viewModelImage2Visibility);
            this.mboundView8.setVisibility(viewModelImage4Visibility);
            this.image3.setVisibility(viewModelImage3Visibility);
            DoutuBindingAdapters.setImageUri(this.image3, viewModelImage2);
            this.image4.setVisibility(viewModelImage4Visibility);
            DoutuBindingAdapters.setImageUri(this.image4, viewModelImage1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TopicAdViewModel value;
        /**
         * Returns null for a null model, so a view gets no listener rather than one whose onClick
         * would call through a null reference. For a non-null model it returns this, which lets
         * the caller assign the result straight to the cache field.
         */
        public OnClickListenerImpl setValue(TopicAdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
                // Forwards the clicked view to the model. The listener is attached only as the
                // return of setValue with a non-null model, so value is set whenever this runs
                // from a click.
                this.value.onAdClick(arg0); 
        }
    }
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private TopicAdViewModel value;
        public OnLongClickListenerImpl setValue(TopicAdViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) { 
                // Returns the model's answer, which tells the view whether the long click was
                // consumed.
                return this.value.onLongClick(arg0);
        }
    }
}
