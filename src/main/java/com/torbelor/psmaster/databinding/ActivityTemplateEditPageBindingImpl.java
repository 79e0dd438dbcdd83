/*
 * Binds the template edit page layout to a TemplateEditPageActivity.ViewModel: the heights of the
 * two lists, the background, text color and listener of btnHotTexts and btnInputText, btnDone's
 * listener, and txtGenerating's text. setViewModel and the model's property callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings takes and clears them under the lock, then
 * recomputes only the values whose mask shares a bit with the taken flags. Bit 1 is the model
 * reference, bits 2 to 128 are one property each, and bit 256 is a full refresh. Four views that
 * the base class does not expose are kept in private fields here.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbelor.buguabase.DataBindingAdapters;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.face.TemplateEditPageActivity;
import com.torbelor.psmaster.view.VideoPreviewView;

public class ActivityTemplateEditPageBindingImpl extends ActivityTemplateEditPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces it with 256.
     */
    private long mDirtyFlags = -1L;
    /**
     * These four views are written only by this class, so they live here rather than in the base
     * class.
     */
    @NonNull
    private final TextView btnHotTexts;
    @NonNull
    private final TextView btnInputText;
    @NonNull
    private final TextView btnDone;
    @NonNull
    private final TextView txtGenerating;
    /**
     * Listeners are created on the first pass that has a non-null model and then reused, each pass
     * re-pointing them at the current model.
     */
    private ActivityTemplateEditPageBindingImpl.OnClickListenerImpl mClickListenerImpl;
    private ActivityTemplateEditPageBindingImpl.OnClickListenerImpl1 mClickListenerImpl1;
    private ActivityTemplateEditPageBindingImpl.OnClickListenerImpl2 mClickListenerImpl2;

    static {
        // Slots 7 to 24 are views found by resource id; slots 0 to 6 are found by binding tag, and
        // only those seven have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 7);
        sViewsWithIds.put(R.id.itemsContainer, 8);
        sViewsWithIds.put(R.id.ad_container, 9);
        sViewsWithIds.put(R.id.hotTextBar, 10);
        sViewsWithIds.put(R.id.btnBack, 11);
        sViewsWithIds.put(R.id.result_view, 12);
        sViewsWithIds.put(R.id.btnBack2, 13);
        sViewsWithIds.put(R.id.btnHome, 14);
        sViewsWithIds.put(R.id.video_preview, 15);
        sViewsWithIds.put(R.id.generating_ad_bg, 16);
        sViewsWithIds.put(R.id.txt_ad_generating, 17);
        sViewsWithIds.put(R.id.dot_ad_loading_1, 18);
        sViewsWithIds.put(R.id.dot_ad_loading_2, 19);
        sViewsWithIds.put(R.id.dot_ad_loading_3, 20);
        sViewsWithIds.put(R.id.generating_ad_container, 21);
        sViewsWithIds.put(R.id.hint_saved, 22);
        sViewsWithIds.put(R.id.btn_choose_music, 23);
        sViewsWithIds.put(R.id.btn_share, 24);
    }

    public ActivityTemplateEditPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: the highest id slot, 24, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private ActivityTemplateEditPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot. recyclerTemplateItems is slot 1, recyclerHotTexts is slot 5, and
        // rootLayout is slot 0.
        super(bindingComponent, root, 1, (FrameLayout) bindings[9], (ImageView) bindings[11], (ImageView) bindings[13], (TextView) bindings[23], (TextView) bindings[14], (TextView) bindings[24], (LinearLayout) bindings[7], (ImageView) bindings[18], (ImageView) bindings[19], (ImageView) bindings[20], (View) bindings[16], (FrameLayout) bindings[21], (TextView) bindings[22], (RecyclerView) bindings[5], (LinearLayout) bindings[10], (RecyclerView) bindings[1], (FrameLayout) bindings[8], (FrameLayout) bindings[12], (FrameLayout) bindings[0], (TextView) bindings[17], (VideoPreviewView) bindings[15]);
        // The tags used to find these views are cleared once the views are held in fields.
        this.recyclerHotTexts.setTag((Object) null);
        this.recyclerTemplateItems.setTag((Object) null);
        // Assigned after super because these fields belong only to this subclass.
        this.btnHotTexts = (TextView) bindings[2];
        this.btnHotTexts.setTag((Object) null);
        this.btnInputText = (TextView) bindings[3];
        this.btnInputText.setTag((Object) null);
        this.btnDone = (TextView) bindings[4];
        this.btnDone.setTag((Object) null);
        this.txtGenerating = (TextView) bindings[6];
        this.txtGenerating.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        // Links the root view to this binding, then invalidateAll sets bit 256 so the first pass
        // writes every value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (129 == variableId) {
            setViewModel((TemplateEditPageActivity.ViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TemplateEditPageActivity.ViewModel viewModel) {
        // Moves the slot-0 observation to the new model so its property changes reach
        // onFieldChange; null drops the old registration.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 is in every mask, so a new model, or null, rewrites all bound views.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Taking and zeroing the flags together means changes that arrive during this pass set new
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // These defaults are what the views get with a null model: 0 for heights, colors and
        // resources, and null for the text and listeners.
        int torbelorPsMasterDataBindingAdaptersEditPageViewTextColor = 0;
        String viewModelGetGeneratingTextViewModelStringEmpty = null;
        int androidDatabindingViewBackgroundDrawableViewDrawable = 0;
        int torbelorPsMasterDataBindingAdaptersEditPageViewSketchHeight = 0;
        ActivityTemplateEditPageBindingImpl.OnClickListenerImpl2 viewModelOnFocusClickViewViewOnClickListener = null;
        ActivityTemplateEditPageBindingImpl.OnClickListenerImpl1 viewModelOnToggleClickViewViewOnClickListener = null;
        TemplateEditPageActivity.ViewModel viewModel = this.viewModel;
        int torbelorPsMasterDataBindingAdaptersEditPageViewSketchBackgroundTextColor = 0;
        ActivityTemplateEditPageBindingImpl.OnClickListenerImpl viewModelOnBackClickViewViewOnClickListener = null;
        int torbelorPsMasterDataBindingAdaptersEditPageViewKeyboardHeight = 0;
        int torbelorPsMasterDataBindingAdaptersEditPageViewSketchHintTextColor = 0;
        // 511 covers bits 1 to 256. Each mask below is 256 | 1 plus one property bit: 261 adds 4
        // (field 100), 321 adds 64 (field 112), 259 adds 2 (field 24), 265 adds 8 (field 153), 273
        // adds 16 (field 31), 289 adds 32 (field 75) and 385 adds 128 (field 20). Example: field
        // 112 sets bit 64; only mask 321 contains it, so only getKeyboardHeightValue runs and only
        // recyclerHotTexts gets a new height.
        if ((dirtyFlags & 511L) != 0L) {
            if ((dirtyFlags & 261L) != 0L && viewModel != null) {
                androidDatabindingViewBackgroundDrawableViewDrawable = viewModel.getBackgroundDrawable();
            }

            if ((dirtyFlags & 321L) != 0L && viewModel != null) {
                torbelorPsMasterDataBindingAdaptersEditPageViewKeyboardHeight = viewModel.getKeyboardHeightValue();
            }

            if ((dirtyFlags & 259L) != 0L && viewModel != null) {
                torbelorPsMasterDataBindingAdaptersEditPageViewSketchHeight = viewModel.getSketchHeight();
            }

            // Mask 257 has no property bit, so listeners change only with a new model or a full
            // refresh.
            if ((dirtyFlags & 257L) != 0L && viewModel != null) {
                if (this.mClickListenerImpl == null) {
                    this.mClickListenerImpl = new ActivityTemplateEditPageBindingImpl.OnClickListenerImpl();
                }

                viewModelOnBackClickViewViewOnClickListener = this.mClickListenerImpl.setViewModel(viewModel);
                if (this.mClickListenerImpl1 == null) {
                    this.mClickListenerImpl1 = new ActivityTemplateEditPageBindingImpl.OnClickListenerImpl1();
                }

                viewModelOnToggleClickViewViewOnClickListener = this.mClickListenerImpl1.setViewModel(viewModel);
                if (this.mClickListenerImpl2 == null) {
                    this.mClickListenerImpl2 = new ActivityTemplateEditPageBindingImpl.OnClickListenerImpl2();
                }

                viewModelOnFocusClickViewViewOnClickListener = this.mClickListenerImpl2.setViewModel(viewModel);
            }

            if ((dirtyFlags & 385L) != 0L && viewModel != null) {
                viewModelGetGeneratingTextViewModelStringEmpty = viewModel.getGeneratingText();
            }

            if ((dirtyFlags & 273L) != 0L && viewModel != null) {
                // This value is applied later as btnInputText's background resource.
                torbelorPsMasterDataBindingAdaptersEditPageViewSketchBackgroundTextColor = viewModel.getTransparentBackgroundDrawable();
            }

            if ((dirtyFlags & 265L) != 0L && viewModel != null) {
                torbelorPsMasterDataBindingAdaptersEditPageViewTextColor = viewModel.getTextColor();
            }

            if ((dirtyFlags & 289L) != 0L && viewModel != null) {
                torbelorPsMasterDataBindingAdaptersEditPageViewSketchHintTextColor = viewModel.getHintTextColor();
            }
        }

        // Heights reach DataBindingAdapters.setLayoutHeight as plain ints; with a null model 0 is
        // passed.
        if ((dirtyFlags & 321L) != 0L) {
            DataBindingAdapters.setLayoutHeight(this.recyclerHotTexts, torbelorPsMasterDataBindingAdaptersEditPageViewKeyboardHeight);
        }

        if ((dirtyFlags & 259L) != 0L) {
            DataBindingAdapters.setLayoutHeight(this.recyclerTemplateItems, torbelorPsMasterDataBindingAdaptersEditPageViewSketchHeight);
        }

        // btnHotTexts takes its background from getBackgroundDrawable, and btnInputText takes its
        // background from getTransparentBackgroundDrawable.
        if ((dirtyFlags & 261L) != 0L) {
            DataBindingAdapters.setBackgroundResource(this.btnHotTexts, androidDatabindingViewBackgroundDrawableViewDrawable);
        }

        // A null model gives null listeners here, which removes the handlers. txtGenerating gets
        // only text.
        if ((dirtyFlags & 257L) != 0L) {
            // btnHotTexts forwards to onBackClick, btnInputText to onFocusClick, and btnDone to
            // onToggleClick.
            this.btnHotTexts.setOnClickListener(viewModelOnBackClickViewViewOnClickListener);
            this.btnInputText.setOnClickListener(viewModelOnFocusClickViewViewOnClickListener);
            this.btnDone.setOnClickListener(viewModelOnToggleClickViewViewOnClickListener);
        }

        if ((dirtyFlags & 265L) != 0L) {
            DataBindingAdapters.setTextColor(this.btnHotTexts, torbelorPsMasterDataBindingAdaptersEditPageViewTextColor);
        }

        if ((dirtyFlags & 273L) != 0L) {
            DataBindingAdapters.setBackgroundResource(this.btnInputText, torbelorPsMasterDataBindingAdaptersEditPageViewSketchBackgroundTextColor);
        }

        if ((dirtyFlags & 289L) != 0L) {
            DataBindingAdapters.setTextColor(this.btnInputText, torbelorPsMasterDataBindingAdaptersEditPageViewSketchHintTextColor);
        }

        if ((dirtyFlags & 385L) != 0L) {
            // With a null model the text passed here is null.
            TextViewBindingAdapter.setText(this.txtGenerating, viewModelGetGeneratingTextViewModelStringEmpty);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns only bit 256, which every mask contains, so the next pass rewrites
            // everything.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the model, is the only observed slot; other slots return false and need no
        // rebind.
        if (localFieldId != 0) {
            return false;
        }
        return this.onChangeViewModel((TemplateEditPageActivity.ViewModel) object, fieldId);
    }

    // Marks the dirty bit that belongs to the changed view-model property.
    private boolean onChangeViewModel(TemplateEditPageActivity.ViewModel viewModel, int fieldId) {
        // Field 0 sets bit 1, the bit a new model sets, so every value is recomputed. Each other
        // listed id sets the one bit read by a single mask. Unlisted ids return false and trigger
        // nothing.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            case 24:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            case 100:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            case 153:
                synchronized (this) {
                    this.mDirtyFlags |= 8L;
                }
                return true;
            case 31:
                synchronized (this) {
                    this.mDirtyFlags |= 16L;
                }
                return true;
            case 75:
                synchronized (this) {
                    this.mDirtyFlags |= 32L;
                }
                return true;
            case 112:
                synchronized (this) {
                    this.mDirtyFlags |= 64L;
                }
                return true;
            case 20:
                synchronized (this) {
                    this.mDirtyFlags |= 128L;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Forwards clicks to onFocusClick and is attached to btnInputText. setViewModel returns null
     * for a null model, so the button is then left without a listener.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private TemplateEditPageActivity.ViewModel viewModel;

        public OnClickListenerImpl2() {
        }

        @Override
        public void onClick(View v) {
            this.viewModel.onFocusClick(v);
        }

        public ActivityTemplateEditPageBindingImpl.OnClickListenerImpl2 setViewModel(
                TemplateEditPageActivity.ViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks to onToggleClick and is attached to btnDone; it follows the same null rule.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private TemplateEditPageActivity.ViewModel viewModel;

        public OnClickListenerImpl1() {
        }

        @Override
        public void onClick(View v) {
            this.viewModel.onToggleClick(v);
        }

        public ActivityTemplateEditPageBindingImpl.OnClickListenerImpl1 setViewModel(TemplateEditPageActivity.ViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }

    /**
     * Forwards clicks to onBackClick and is attached to btnHotTexts; it follows the same null
     * rule.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private TemplateEditPageActivity.ViewModel viewModel;

        public OnClickListenerImpl() {
        }

        @Override
        public void onClick(View v) {
            this.viewModel.onBackClick(v);
        }

        public ActivityTemplateEditPageBindingImpl.OnClickListenerImpl setViewModel(TemplateEditPageActivity.ViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }
    }
}
