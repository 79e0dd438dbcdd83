/*
 * Connects the text-paste fragment's layout to a TextPasteFragment.ViewModel. It looks up the
 * layout's views once, copies view-model values into them, and routes clicks and switch changes
 * back to the view model. Change tracking uses a bitmask: setViewModel and onChangeViewModel set
 * bits under a lock, requestRebind schedules a pass, and executeBindings takes and clears the
 * mask, re-reading only the getters whose bits are set. Bit 0x1 means the view model was replaced
 * or changed as a whole, bit 0x200000 means everything is invalid, and each of the other 20 bits
 * stands for one observed property. Four click listener classes and one checked-change listener
 * class hold the current view model and forward events to it.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torbelor.psmaster.DataBindingAdapters;
import com.torbelor.psmaster.smearphoto.TextPasteFragment;
import com.torbelor.psmaster.view.ColorBar;

public class FragmentTextPasteBindingImpl extends FragmentTextPasteBinding  {

    /**
     * No included sub-layouts are bound, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Maps the ids of five views to slots 16 to 20 of the bindings array; slots 0 to 15 have
        // no entry here and are filled by mapBindings without this map.
        viewIds = new SparseIntArray();
        viewIds.put(com.torbelor.psmaster.R.id.targetContainer, 16);
        viewIds.put(com.torbelor.psmaster.R.id.target, 17);
        viewIds.put(com.torbelor.psmaster.R.id.board, 18);
        viewIds.put(com.torbelor.psmaster.R.id.colorBar, 19);
        viewIds.put(com.torbelor.psmaster.R.id.txtColorBar, 20);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout bgColorPanel;
    @NonNull
    private final android.widget.ImageView btnClose;
    @NonNull
    private final android.widget.TextView btnTextColor;
    @NonNull
    private final android.widget.TextView btnBgColor;
    @NonNull
    private final android.widget.ImageView btnApply;
    @NonNull
    private final android.widget.ImageView previewImage;
    /**
     * Its visibility follows getBgTransparentMarkVisibility, and textColorIndicator's follows
     * getTextTransparentMarkVisibility.
     */
    @NonNull
    private final com.torbelor.psmaster.view.RoundCornerFrameLayout bgColorIndicator;
    @NonNull
    private final android.widget.ImageView bgColorImage;
    @NonNull
    private final android.widget.ImageView bgClearMark;
    @NonNull
    private final android.widget.LinearLayout textColorPanel;
    @NonNull
    private final com.torbelor.psmaster.view.RoundCornerFrameLayout textColorIndicator;
    @NonNull
    private final android.widget.ImageView textColorImage;
    @NonNull
    private final android.widget.ImageView textClearMark;
    @NonNull
    private final android.support.v7.widget.SwitchCompat switchToggle;
    // listeners
    private OnClickListenerImpl bgColorClickListener;
    /**
     * Each listener field is created on the first pass that has a non-null view model and is then
     * reused, with setValue swapping the view model it forwards to.
     */
    private OnClickListenerImpl1 closeClickListener;
    private OnClickListenerImpl2 textColorClickListener;
    private OnClickListenerImpl3 applyClickListener;
    private OnCheckedChangeListenerImpl checkedListener;

    /**
     * mapBindings walks root and fills a 21-slot array, indices 0 to 20, which the private
     * constructor then reads by position.
     */
    public FragmentTextPasteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIds));
    }
    private FragmentTextPasteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single observed object, the view model, which
        // setViewModel registers as local field 0. Slot 14 and slots 16 to 20 go to the superclass
        // fields.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[18]
            , (ColorBar) bindings[19]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[17]
            , (FrameLayout) bindings[16]
            , (ColorBar) bindings[20]
            );
        // Each view taken from the array has its tag reset to null once it has been read.
        this.pointerLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bgColorPanel = (android.widget.LinearLayout) bindings[1];
        this.bgColorPanel.setTag(null);
        this.btnClose = (android.widget.ImageView) bindings[10];
        this.btnClose.setTag(null);
        this.btnTextColor = (android.widget.TextView) bindings[11];
        this.btnTextColor.setTag(null);
        this.btnBgColor = (android.widget.TextView) bindings[12];
        this.btnBgColor.setTag(null);
        this.btnApply = (android.widget.ImageView) bindings[13];
        this.btnApply.setTag(null);
        this.previewImage = (android.widget.ImageView) bindings[15];
        this.previewImage.setTag(null);
        this.bgColorIndicator = (com.torbelor.psmaster.view.RoundCornerFrameLayout) bindings[2];
        this.bgColorIndicator.setTag(null);
        this.bgColorImage = (android.widget.ImageView) bindings[3];
        this.bgColorImage.setTag(null);
        this.bgClearMark = (android.widget.ImageView) bindings[4];
        this.bgClearMark.setTag(null);
        this.textColorPanel = (android.widget.LinearLayout) bindings[5];
        this.textColorPanel.setTag(null);
        this.textColorIndicator = (com.torbelor.psmaster.view.RoundCornerFrameLayout) bindings[6];
        this.textColorIndicator.setTag(null);
        this.textColorImage = (android.widget.ImageView) bindings[7];
        this.textColorImage.setTag(null);
        this.textClearMark = (android.widget.ImageView) bindings[8];
        this.textClearMark.setTag(null);
        this.switchToggle = (android.support.v7.widget.SwitchCompat) bindings[9];
        this.switchToggle.setTag(null);
        setRootTag(root);
        // invalidateAll runs only after every view field is assigned, so the first rebind it
        // requests can reach all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-invalidate bit rather than OR-ing it in. Every
                // mask tested in executeBindings includes 0x200000, so the next pass re-reads
                // every getter and sets every view.
                dirtyFlags = 0x200000L;
        }
        // Called outside the synchronized block, so the lock is held only while the mask is
        // written.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of the field.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 142 is the only variable id this binding accepts; any other id leaves the binding
        // unchanged and returns false, so the caller can tell the id was not handled.
        if (142 == variableId) {
            // An object of the wrong type makes this cast throw ClassCastException.
            setViewModel((com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel ViewModel) {
        // Registers the view model as observed local field 0, which is why its property callbacks
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new view model re-reads all
            // getters and rebinds the listeners too.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; callbacks for any other local field return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property id from the view model into one dirty bit and returns true; an
     * unlisted id returns false and leaves the mask untouched. Field id 0 sets 0x1, the same bit
     * that replacing the view model sets, so it refreshes every view. Example: id 29 sets 0x2, and
     * 0x200003 is the only mask in executeBindings that contains 0x2, so the pass reads only
     * getBgSelectedVisibility and sets only bgColorPanel's visibility.
     */
    private boolean onChangeViewModel(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
            // Each branch ORs in a bit that no other branch uses, so several property changes made
            // before the next pass accumulate instead of overwriting each other.
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 164) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 66) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 157) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 130) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 124) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 156) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 125) {
            synchronized(this) {
                    dirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    dirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    dirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 85) {
            synchronized(this) {
                    dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask inside one lock, so a change that arrives while views are
        // being updated sets fresh bits for the following pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The view model is read once into a local, so a setViewModel call during this pass cannot
        // switch objects partway through.
        TextPasteFragment.ViewModel viewModel = mViewModel;
        // All locals start at 0, false or null. When viewModel is null they stay that way, so
        // visibilities are set to 0 (View.VISIBLE), colors and icon values to 0, the preview
        // drawable to null, and every listener to null.
        int viewModelTextButtonTextColor = 0;
        OnClickListenerImpl bgColorClickListenerImpl = null;
        OnClickListenerImpl1 closeClickListenerImpl = null;
        OnClickListenerImpl2 textColorClickListenerImpl = null;
        OnClickListenerImpl3 applyClickListenerImpl = null;
        OnCheckedChangeListenerImpl checkedListenerImpl = null;
        int viewModelBgSwatchIcon = 0;
        int viewModelBgButtonTextColor = 0;
        int viewModelTextSelectedVisibility = 0;
        boolean viewModelSwitchChecked = false;
        int viewModelTextClearVisibility = 0;
        Drawable viewModelPreviewDrawable = null;
        int viewModelTextSwatchIcon = 0;
        int viewModelPointerY = 0;
        int viewModelBgClearVisibility = 0;
        int viewModelPointVisibility = 0;
        int viewModelTextButtonIcon = 0;
        int viewModelBgTransparentMarkVisibility = 0;
        int viewModelPointerX = 0;
        int viewModelBgButtonIcon = 0;
        int viewModelBgTransparentIcon = 0;
        int viewModelBgColor = 0;
        int viewModelTextTransparentMarkVisibility = 0;
        int viewModelTextColor = 0;
        int viewModelBgSelectedVisibility = 0;

        // 0x3fffff covers all 22 bits in use, 0x1 through 0x200000, so the getter block is skipped
        // only when nothing is dirty.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Each test pairs one property bit with 0x1 and 0x200000. Here the property bit is
            // 0x4000, set by field id 156, so that property, a new view model, or a full
            // invalidate re-reads the text button's text color.
            if ((dirtyFlags & 0x204001L) != 0) {
                    if (viewModel != null) {
                        viewModelTextButtonTextColor = viewModel.getTextButtonTextColor();
                    }
            }
            // Listeners use only 0x200001 because they depend on which view model is bound, not on
            // any property, so property notifications never rebind them.
            if ((dirtyFlags & 0x200001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onFlagChanged
                        if (checkedListener == null) {
                            checkedListener = new OnCheckedChangeListenerImpl();
                        }
                        // setValue returns null when given null, but this branch already requires
                        // a non-null viewModel, so each listener local here ends up holding the
                        // listener object itself.
                        checkedListenerImpl = checkedListener.setValue(viewModel);
                        // read viewModel::onBgColorClick
                        if (bgColorClickListener == null) {
                            bgColorClickListener = new OnClickListenerImpl();
                        }
                        bgColorClickListenerImpl = bgColorClickListener.setValue(viewModel);
                        // read viewModel::onCloseClick
                        if (closeClickListener == null) {
                            closeClickListener = new OnClickListenerImpl1();
                        }
                        closeClickListenerImpl = closeClickListener.setValue(viewModel);
                        // read viewModel::onTextColorClick
                        if (textColorClickListener == null) {
                            textColorClickListener = new OnClickListenerImpl2();
                        }
                        textColorClickListenerImpl = textColorClickListener.setValue(viewModel);
                        // read viewModel::onApplyClick
                        if (applyClickListener == null) {
                            applyClickListener = new OnClickListenerImpl3();
                        }
                        applyClickListenerImpl = applyClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x200021L) != 0) {
                    if (viewModel != null) {
                        viewModelBgSwatchIcon = viewModel.getBgSwatchIcon();
                    }
            }
            if ((dirtyFlags & 0x210001L) != 0) {
                    if (viewModel != null) {
                        viewModelBgButtonTextColor = viewModel.getBgButtonTextColor();
                    }
            }
            if ((dirtyFlags & 0x200081L) != 0) {
                    if (viewModel != null) {
                        viewModelTextSelectedVisibility = viewModel.getTextSelectedVisibility();
                    }
            }
            if ((dirtyFlags & 0x201001L) != 0) {
                    if (viewModel != null) {
                        viewModelSwitchChecked = viewModel.isFlag();
                    }
            }
            if ((dirtyFlags & 0x200801L) != 0) {
                    if (viewModel != null) {
                        viewModelTextClearVisibility = viewModel.getTextClearVisibility();
                    }
            }
            // The preview drawable has its own bit, 0x100000, set by field id 85.
            if ((dirtyFlags & 0x300001L) != 0) {
                    if (viewModel != null) {
                        viewModelPreviewDrawable = viewModel.getPreviewDrawable();
                    }
            }
            if ((dirtyFlags & 0x200401L) != 0) {
                    if (viewModel != null) {
                        viewModelTextSwatchIcon = viewModel.getTextSwatchIcon();
                    }
            }
            // Pointer X and Y use separate bits, 0x20000 from field id 125 and 0x40000 from field
            // id 84, so moving the pointer along one axis re-reads only that coordinate.
            if ((dirtyFlags & 0x240001L) != 0) {
                    if (viewModel != null) {
                        viewModelPointerY = viewModel.getPointerY();
                    }
            }
            if ((dirtyFlags & 0x200041L) != 0) {
                    if (viewModel != null) {
                        viewModelBgClearVisibility = viewModel.getBgClearVisibility();
                    }
            }
            if ((dirtyFlags & 0x280001L) != 0) {
                    if (viewModel != null) {
                        viewModelPointVisibility = viewModel.getPointVisibility();
                    }
            }
            if ((dirtyFlags & 0x202001L) != 0) {
                    if (viewModel != null) {
                        viewModelTextButtonIcon = viewModel.getTextButtonIcon();
                    }
            }
            // Bit 0x4, from field id 164, gates the background transparent-mark visibility that is
            // applied to bgColorIndicator below.
            if ((dirtyFlags & 0x200005L) != 0) {
                    if (viewModel != null) {
                        viewModelBgTransparentMarkVisibility = viewModel.getBgTransparentMarkVisibility();
                    }
            }
            if ((dirtyFlags & 0x220001L) != 0) {
                    if (viewModel != null) {
                        viewModelPointerX = viewModel.getPointerX();
                    }
            }
            if ((dirtyFlags & 0x208001L) != 0) {
                    if (viewModel != null) {
                        viewModelBgButtonIcon = viewModel.getBgButtonIcon();
                    }
            }
            if ((dirtyFlags & 0x200009L) != 0) {
                    if (viewModel != null) {
                        viewModelBgTransparentIcon = viewModel.getBgTransparentIcon();
                    }
            }
            if ((dirtyFlags & 0x200011L) != 0) {
                    if (viewModel != null) {
                        viewModelBgColor = viewModel.getBgColor();
                    }
            }
            if ((dirtyFlags & 0x200101L) != 0) {
                    if (viewModel != null) {
                        viewModelTextTransparentMarkVisibility = viewModel.getTextTransparentMarkVisibility();
                    }
            }
            if ((dirtyFlags & 0x200201L) != 0) {
                    if (viewModel != null) {
                        viewModelTextColor = viewModel.getTextColor();
                    }
            }
            if ((dirtyFlags & 0x200003L) != 0) {
                    if (viewModel != null) {
                        viewModelBgSelectedVisibility = viewModel.getBgSelectedVisibility();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x220001L) != 0) {
            // pointerLayout receives pointer X, pointer Y as top padding, and its visibility, each
            // under its own mask.
            ViewBindingAdapter.setPaddingLeft(this.pointerLayout, viewModelPointerX);
        }
        if ((dirtyFlags & 0x240001L) != 0) {
            DataBindingAdapters.setPaddingTop(this.pointerLayout, viewModelPointerY);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            this.pointerLayout.setVisibility(viewModelPointVisibility);
        }
        // bgColorPanel and textColorPanel take their visibilities from separate properties, bits
        // 0x2 and 0x80, so either panel can be shown or hidden without touching the other.
        if ((dirtyFlags & 0x200003L) != 0) {
            this.bgColorPanel.setVisibility(viewModelBgSelectedVisibility);
        }
        if ((dirtyFlags & 0x200001L) != 0) {
            // As wired here: btnClose calls onCloseClick, btnTextColor calls onTextColorClick,
            // btnBgColor calls onBgColorClick, and btnApply calls onApplyClick.
            this.btnClose.setOnClickListener(closeClickListenerImpl);
            this.btnTextColor.setOnClickListener(textColorClickListenerImpl);
            this.btnBgColor.setOnClickListener(bgColorClickListenerImpl);
            this.btnApply.setOnClickListener(applyClickListenerImpl);
            // No inverse-binding listener is passed, so a user toggle reaches the view model only
            // through onFlagChanged, while isFlag drives the checked state near the end of this
            // method.
            CompoundButtonBindingAdapter.setListeners(this.switchToggle, checkedListenerImpl, null);
        }
        if ((dirtyFlags & 0x202001L) != 0) {
            // btnTextColor and btnBgColor each take an icon and a color under separate bits, so a
            // color change does not re-apply the icon.
            com.torbelor.buguabase.DataBindingAdapters.setTextIcon(this.btnTextColor, viewModelTextButtonIcon);
        }
        if ((dirtyFlags & 0x204001L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setTextColor(this.btnTextColor, viewModelTextButtonTextColor);
        }
        if ((dirtyFlags & 0x208001L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setTextIcon(this.btnBgColor, viewModelBgButtonIcon);
        }
        if ((dirtyFlags & 0x210001L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setTextColor(this.btnBgColor, viewModelBgButtonTextColor);
        }
        // A null drawable, whether from a null view model or from the getter, is passed to
        // previewImage as it is.
        if ((dirtyFlags & 0x300001L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.previewImage, viewModelPreviewDrawable);
        }
        if ((dirtyFlags & 0x200005L) != 0) {
            this.bgColorIndicator.setVisibility(viewModelBgTransparentMarkVisibility);
        }
        // bgColorImage takes its resource and its color under different bits, 0x8 and 0x10, so
        // changing the color does not reload the image.
        if ((dirtyFlags & 0x200009L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.bgColorImage, viewModelBgTransparentIcon);
        }
        if ((dirtyFlags & 0x200011L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setImageColor(this.bgColorImage, viewModelBgColor);
        }
        // bgClearMark follows the same split: its resource comes from getBgSwatchIcon under 0x20
        // and its visibility from getBgClearVisibility under 0x40.
        if ((dirtyFlags & 0x200021L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.bgClearMark, viewModelBgSwatchIcon);
        }
        if ((dirtyFlags & 0x200041L) != 0) {
            this.bgClearMark.setVisibility(viewModelBgClearVisibility);
        }
        if ((dirtyFlags & 0x200081L) != 0) {
            this.textColorPanel.setVisibility(viewModelTextSelectedVisibility);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            this.textColorIndicator.setVisibility(viewModelTextTransparentMarkVisibility);
        }
        // Unlike bgColorImage, textColorImage only receives a color; no image resource is set on
        // it in this method.
        if ((dirtyFlags & 0x200201L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setImageColor(this.textColorImage, viewModelTextColor);
        }
        if ((dirtyFlags & 0x200401L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.textClearMark, viewModelTextSwatchIcon);
        }
        if ((dirtyFlags & 0x200801L) != 0) {
            this.textClearMark.setVisibility(viewModelTextClearVisibility);
        }
        // Bit 0x1000, set by field id 124, drives the switch's checked state.
        if ((dirtyFlags & 0x201001L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.switchToggle, viewModelSwitchChecked);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that clicks are forwarded to; it stays in place until the next
         * setValue call.
         */
        private com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to btnBgColor in executeBindings.
            this.value.onBgColorClick(arg0); 
        }

        /**
         * Stores the view model and returns this, or null when the view model is null, so the
         * result can go straight to setOnClickListener and clear the listener in that case.
         */
        public OnClickListenerImpl setValue(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to btnClose in executeBindings.
            this.value.onCloseClick(arg0); 
        }

        public OnClickListenerImpl1 setValue(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to btnTextColor in executeBindings.
            this.value.onTextColorClick(arg0); 
        }

        public OnClickListenerImpl2 setValue(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Wired to btnApply in executeBindings.
            this.value.onApplyClick(arg0); 
        }

        public OnClickListenerImpl3 setValue(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener{
        private com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value;
        @Override
        public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
            // Passes both the switch and its new checked state to onFlagChanged.
            this.value.onFlagChanged(arg0, arg1); 
        }

        /**
         * Follows the same null-returning rule as the click listeners, so a null view model
         * detaches the switch's listener.
         */
        public OnCheckedChangeListenerImpl setValue(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
