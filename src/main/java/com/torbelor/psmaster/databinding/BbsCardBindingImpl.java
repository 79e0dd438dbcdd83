/*
 * Binds a TopicViewModel to the topic card views. mapBindings collects 20 slots, with bbs_like,
 * bbs_doutu_pic and bbs_comment_pic found by id at slots 17 to 19. The private constructor casts
 * the slots into the base fields, clears tags on the bound views and schedules a first bind.
 * setViewModel or setVariable stores the model without observing it, sets dirty bit 0x1 and
 * requests a rebind. executeBindings copies and clears the flags under the lock, calls each getter
 * once, and writes texts, Uris, visibilities and the click and long-click listeners.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.DataBindingAdapters;
import com.torbelor.psmaster.doutu.TopicViewModel;

public class BbsCardBindingImpl extends BbsCardBinding  {

    /**
     * The layout includes no other binding layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot indexes for the three views found by id rather than by binding tag. They are the only
     * slots above 16.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.torbelor.psmaster.R.id.bbs_like, 17);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.bbs_doutu_pic, 18);
        sViewsWithIds.put(com.torbelor.psmaster.R.id.bbs_comment_pic, 19);
    }
    // variables
    private OnLongClickListenerImpl mAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel;
    /**
     * The click-listener cache, like the long-click one declared above it, is created on the first
     * bind with a non-null model and reused afterwards with setValue re-pointing it.
     */
    private OnClickListenerImpl mAndroidDatabindingPsmasterDoutuViewModelOnTopicClickAndroidViewViewViewModel;
    /**
     * Starts with every bit set and is narrowed to 0x2 by invalidateAll. Bit 0x1 is a new model,
     * 0x2 a full rebind, and executeBindings runs when either is set.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * 20 slots, indexes 0 to 19. Slots 17 to 19 are resolved through sViewsWithIds.
     */
    public BbsCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BbsCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the layout's top view, becomes clickArea. commonLayout is slot 12, so the
        // common-layout visibility applied to it does not reach the outer frame.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Only views that receive values have their tags cleared. bbsLike, bbsDoutuPic and
        // bbsCommentPic are skipped because they were found by id.
        this.commonLayout.setTag(null);
        this.title.setTag(null);
        this.nickname.setTag(null);
        this.time.setTag(null);
        this.clickArea.setTag(null);
        this.content.setTag(null);
        this.likeCount.setTag(null);
        this.commentCount.setTag(null);
        this.typeText.setTag(null);
        this.viewCount.setTag(null);
        this.picture0.setTag(null);
        this.picture1.setTag(null);
        this.picture2.setTag(null);
        this.picture3.setTag(null);
        this.row1.setTag(null);
        this.row2.setTag(null);
        this.themeText.setTag(null);
        // root here is the constructor parameter, which is the top view, not commonLayout (slot
        // 12).
        setRootTag(root);
        // Queues the first full bind, so the views are reset to null text and visibility 0 even if
        // no model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit already causes every view
                // to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from the time flags are set until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 60 matches the id that setViewModel passes to notifyPropertyChanged. Other ids return
        // false and change nothing, and a non-TopicViewModel value fails at the cast.
        if (60 == variableId) {
            setViewModel((com.torbelor.psmaster.doutu.TopicViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.torbelor.psmaster.doutu.TopicViewModel ViewModel) {
        // ORs so that a full-rebind bit still pending from invalidateAll survives.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable object, so no field change is ever reported and this
        // always declines.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one lock means a setViewModel that runs during this pass
            // sets new bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every getter in this pass runs on one model.
        com.torbelor.psmaster.doutu.TopicViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelContent = null;
        int viewModelViewCountVisibility = 0;
        java.lang.String viewModelDisplayText = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelPrivilegeText = null;
        Uri viewModelImage0 = null;
        Uri viewModelImage3 = null;
        int viewModelRow1Visibility = 0;
        int viewModelImage0Visibility = 0;
        java.lang.String viewModelTypeText = null;
        Uri viewModelImage2 = null;
        int viewModelThemeVisibility = 0;
        int viewModelRow2Visibility = 0;
        int viewModelCommonVisibility = 0;
        OnLongClickListenerImpl viewModelLongClickAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel = null;
        Uri viewModelImage1 = null;
        OnClickListenerImpl viewModelOnTopicClickAndroidDatabindingPsmasterDoutuViewModelOnTopicClickAndroidViewViewViewModel = null;
        java.lang.CharSequence viewModelViewCount = null;
        java.lang.String viewModelLikeCount = null;
        java.lang.String viewModelThemeText = null;
        int viewModelImage1Visibility = 0;
        int viewModelImage2Visibility = 0;
        int viewModelImage3Visibility = 0;
        int viewModelLikeCountVisibility = 0;
        java.lang.String viewModelTime = null;

        // With a null model all getters are skipped. The texts and Uris stay null, every
        // visibility stays 0 (View.VISIBLE), and both listeners stay null, so clickArea loses its
        // click handling.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelContent = viewModel.getSpannableContent();
                    viewModelViewCountVisibility = viewModel.getViewCountVisibility();
                    viewModelDisplayText = viewModel.getDisplayText();
                    viewModelTitle = viewModel.getTitle();
                    viewModelPrivilegeText = viewModel.getPrivilegeText();
                    viewModelImage0 = viewModel.getImage0();
                    viewModelImage3 = viewModel.getImage3();
                    // row1 and row2 both come from getImagesVisibility, so the model cannot show
                    // one row while hiding the other.
                    viewModelRow1Visibility = viewModel.getImagesVisibility();
                    viewModelImage0Visibility = viewModel.getImage0Visibility();
                    viewModelTypeText = viewModel.getTypeText();
                    viewModelImage2 = viewModel.getImage2();
                    viewModelThemeVisibility = viewModel.getThemeVisibility();
                    viewModelRow2Visibility = viewModel.getImagesVisibility();
                    viewModelCommonVisibility = viewModel.getCommonVisibility();
                    // Reuses the cached long-click listener or creates one, then binds it to the
                    // current model. setValue returns the listener because the model is non-null
                    // here.
                    viewModelLongClickAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel = (mAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel == null) ? new OnLongClickListenerImpl() : mAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel;
                    mAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel = viewModelLongClickAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel.setValue(viewModel);
                    viewModelImage1 = viewModel.getImage1();
                    viewModelOnTopicClickAndroidDatabindingPsmasterDoutuViewModelOnTopicClickAndroidViewViewViewModel = (mAndroidDatabindingPsmasterDoutuViewModelOnTopicClickAndroidViewViewViewModel == null) ? new OnClickListenerImpl() : mAndroidDatabindingPsmasterDoutuViewModelOnTopicClickAndroidViewViewViewModel;
                    mAndroidDatabindingPsmasterDoutuViewModelOnTopicClickAndroidViewViewViewModel = viewModelOnTopicClickAndroidDatabindingPsmasterDoutuViewModelOnTopicClickAndroidViewViewViewModel.setValue(viewModel);
                    viewModelViewCount = viewModel.getViewCount();
                    viewModelLikeCount = viewModel.getLikeCount();
                    viewModelThemeText = viewModel.getThemeText();
                    viewModelImage1Visibility = viewModel.getImage1Visibility();
                    viewModelImage2Visibility = viewModel.getImage2Visibility();
                    viewModelImage3Visibility = viewModel.getImage3Visibility();
                    viewModelLikeCountVisibility = viewModel.getLikeCountVisibility();
                    viewModelTime = viewModel.getTimeText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The common-layout visibility applies to commonLayout (slot 12), not to clickArea.
            this.commonLayout.setVisibility(viewModelCommonVisibility);
            TextViewBindingAdapter.setText(this.title, viewModelTitle);
            // nickname shows getDisplayText and time shows getTimeText, so the field names do not
            // match the getters one to one.
            TextViewBindingAdapter.setText(this.nickname, viewModelDisplayText);
            TextViewBindingAdapter.setText(this.time, viewModelTime);
            this.clickArea.setOnClickListener(viewModelOnTopicClickAndroidDatabindingPsmasterDoutuViewModelOnTopicClickAndroidViewViewViewModel);
            this.clickArea.setOnLongClickListener(viewModelLongClickAndroidDatabindingPsmasterDoutuViewModelOnLongClickAndroidViewViewAndroidViewViewGetLocationInWindowIntArrayAndroidViewViewGetLocationInWindowIntArrayFloatFloatViewModel);
            TextViewBindingAdapter.setText(this.content, viewModelContent);
            TextViewBindingAdapter.setText(this.likeCount, viewModelLikeCount);
            this.likeCount.setVisibility(viewModelLikeCountVisibility);
            // commentCount receives the privilege text from the model.
            TextViewBindingAdapter.setText(this.commentCount, viewModelPrivilegeText);
            TextViewBindingAdapter.setText(this.typeText, viewModelTypeText);
            TextViewBindingAdapter.setText(this.viewCount, viewModelViewCount);
            this.viewCount.setVisibility(viewModelViewCountVisibility);
            this.picture0.setVisibility(viewModelImage0Visibility);
            // Pictures load through com.torbelor.psmaster.DataBindingAdapters, a different adapter
            // class from the one the ad card uses. Each picture's visibility is set just before
            // its Uri.
            DataBindingAdapters.setImageUri(this.picture0, viewModelImage0);
            this.picture1.setVisibility(viewModelImage1Visibility);
            DataBindingAdapters.setImageUri(this.picture1, viewModelImage1);
            this.picture2.setVisibility(viewModelImage2Visibility);
            DataBindingAdapters.setImageUri(this.picture2, viewModelImage2);
            this.picture3.setVisibility(viewModelImage3Visibility);
            DataBindingAdapters.setImageUri(this.picture3, viewModelImage3);
            // The row visibilities are applied after the four per-picture visibilities, and both
            // rows take the same value.
            this.row1.setVisibility(viewModelRow1Visibility);
            this.row2.setVisibility(viewModelRow2Visibility);
            TextViewBindingAdapter.setText(this.themeText, viewModelThemeText);
            this.themeText.setVisibility(viewModelThemeVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TopicViewModel value;
        /**
         * Returns null for a null model, so no listener is attached that would call through a null
         * reference. Otherwise it returns this for storing in the cache field.
         */
        public OnClickListenerImpl setValue(TopicViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
                // Forwards the clicked view to the model's onTopicClick. value is non-null
                // whenever this listener is attached.
                this.value.onTopicClick(arg0); 
        }
    }
    public static class OnLongClickListenerImpl implements android.view.View.OnLongClickListener{
        private TopicViewModel value;
        public OnLongClickListenerImpl setValue(TopicViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onLongClick(android.view.View arg0) { 
                // The returned boolean tells the view whether the long click was consumed.
                return this.value.onLongClick(arg0);
        }
    }
}
