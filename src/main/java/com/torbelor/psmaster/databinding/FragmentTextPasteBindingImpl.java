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

/**
 * Binds TextPasteFragment.ViewModel to the text-paste layout. Each observed property has its own
 * dirty bit, so a change re-applies only the views that read that property.
 */
public class FragmentTextPasteBindingImpl extends FragmentTextPasteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        includedLayouts = null;
        // Views that have an id but no binding expression occupy slots 16 to 20, after the 16
        // bound views in slots 0 to 15.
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
    private final android.widget.LinearLayout toolbarContainer;
    @NonNull
    private final android.widget.ImageView colorImage;
    @NonNull
    private final android.widget.TextView leftText;
    @NonNull
    private final android.widget.TextView rightText;
    @NonNull
    private final android.widget.ImageView iconNext;
    @NonNull
    private final android.widget.ImageView previewImage;
    @NonNull
    private final com.torbelor.psmaster.view.RoundCornerFrameLayout roundContainer;
    @NonNull
    private final android.widget.ImageView iconOne;
    @NonNull
    private final android.widget.ImageView iconTwo;
    @NonNull
    private final android.widget.LinearLayout optionLayout;
    @NonNull
    private final com.torbelor.psmaster.view.RoundCornerFrameLayout roundPanel;
    @NonNull
    private final android.widget.ImageView thumbImage;
    @NonNull
    private final android.widget.ImageView overlayImage;
    @NonNull
    private final android.support.v7.widget.SwitchCompat switchToggle;
    // listeners
    private OnClickListenerImpl leftClickListener;
    private OnClickListenerImpl1 iconClickListener;
    private OnClickListenerImpl2 rightClickListener;
    private OnClickListenerImpl3 cancelClickListener;
    private OnCheckedChangeListenerImpl checkedListener;

    public FragmentTextPasteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots in total: 16 bound views plus the 5 id-only views listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIds));
    }
    private FragmentTextPasteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the view model, observed in registration slot 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[18]
            , (ColorBar) bindings[19]
            , (LinearLayout) bindings[14]
            , (ImageView) bindings[17]
            , (FrameLayout) bindings[16]
            , (ColorBar) bindings[20]
            );
        this.mLayout.setTag(null);
        // Each bound view's tag is cleared once mapBindings has used it to locate the view, so the
        // tag does not stay on the view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarContainer = (android.widget.LinearLayout) bindings[1];
        this.toolbarContainer.setTag(null);
        this.colorImage = (android.widget.ImageView) bindings[10];
        this.colorImage.setTag(null);
        this.leftText = (android.widget.TextView) bindings[11];
        this.leftText.setTag(null);
        this.rightText = (android.widget.TextView) bindings[12];
        this.rightText.setTag(null);
        this.iconNext = (android.widget.ImageView) bindings[13];
        this.iconNext.setTag(null);
        this.previewImage = (android.widget.ImageView) bindings[15];
        this.previewImage.setTag(null);
        this.roundContainer = (com.torbelor.psmaster.view.RoundCornerFrameLayout) bindings[2];
        this.roundContainer.setTag(null);
        this.iconOne = (android.widget.ImageView) bindings[3];
        this.iconOne.setTag(null);
        this.iconTwo = (android.widget.ImageView) bindings[4];
        this.iconTwo.setTag(null);
        this.optionLayout = (android.widget.LinearLayout) bindings[5];
        this.optionLayout.setTag(null);
        this.roundPanel = (com.torbelor.psmaster.view.RoundCornerFrameLayout) bindings[6];
        this.roundPanel.setTag(null);
        this.thumbImage = (android.widget.ImageView) bindings[7];
        this.thumbImage.setTag(null);
        this.overlayImage = (android.widget.ImageView) bindings[8];
        this.overlayImage.setTag(null);
        this.switchToggle = (android.support.v7.widget.SwitchCompat) bindings[9];
        this.switchToggle.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200000 is bit 21, one above the 21 property bits 0x1 to 0x100000. Every update
                // mask in executeBindings includes it, so this bit forces a full bind.
                dirtyFlags = 0x200000L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 142 is accepted. Any other id returns false so the caller can tell the
        // variable does not belong to this layout.
        if (142 == variableId) {
            setViewModel((com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel ViewModel) {
        // Registration slot 0 is what routes the view model's property changes into onFieldChange
        // with localFieldId 0. It is re-registered whenever the view model is replaced.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is part of every mask, so a new view model refreshes every view and rebuilds
            // the listeners.
            dirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that the viewModel variable itself changed, using the
        // same id that setVariable accepts.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true reports that a dirty bit was set and a rebind is needed. An unregistered
        // slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel ViewModel, int fieldId) {
        // Field id 0 means all properties changed, so it sets the same bit as replacing the view
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 29) {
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
        // Field ids not listed here are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while binding
        // runs sets its bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextPasteFragment.ViewModel viewModel = mViewModel;
        // If viewModel is null, every value keeps these defaults: 0, false or null. The views are
        // then reset and their listeners removed.
        int viewModelLeftTextColor = 0;
        OnClickListenerImpl leftClickListenerImpl = null;
        OnClickListenerImpl1 iconClickListenerImpl = null;
        OnClickListenerImpl2 rightClickListenerImpl = null;
        OnClickListenerImpl3 cancelClickListenerImpl = null;
        OnCheckedChangeListenerImpl checkedListenerImpl = null;
        int viewModelIconTwoRes = 0;
        int viewModelRightTextColor = 0;
        int viewModelOptionLayoutVisibility = 0;
        boolean viewModelSwitchChecked = false;
        int viewModelOverlayImageVisibility = 0;
        Drawable viewModelPreviewDrawable = null;
        int viewModelOverlayImageRes = 0;
        int viewModelPointerY = 0;
        int viewModelIconTwoVisibility = 0;
        int viewModelLayoutVisibility = 0;
        int viewModelLeftTextIcon = 0;
        int viewModelRoundContainerVisibility = 0;
        int viewModelPointerX = 0;
        int viewModelRightTextIcon = 0;
        int viewModelIconOneRes = 0;
        int viewModelIconOneColor = 0;
        int viewModelRoundPanelVisibility = 0;
        int viewModelThumbImageColor = 0;
        int viewModelToolbarVisibility = 0;

        // 0x3fffff covers all 22 bits in use: bit 0x1, the 20 property bits and the full-bind bit
        // 0x200000.
        if ((dirtyFlags & 0x3fffffL) != 0) {


            // Every mask is the full-bind bit, bit 0x1 and one property bit. For example, 0x204001
            // is 0x200000 + 0x4000 + 0x1, and 0x4000 is set by field id 156.
            if ((dirtyFlags & 0x204001L) != 0) {
                    if (viewModel != null) {
                        viewModelLeftTextColor = viewModel.getTextButtonTextColor();
                    }
            }
            // Listeners depend only on the view model object, not on its properties. They are
            // rebuilt only for a new view model or a full bind.
            if ((dirtyFlags & 0x200001L) != 0) {
                    if (viewModel != null) {
                        // read viewModel::onFlagChanged
                        if (checkedListener == null) {
                            // Each listener object is created once and then retargeted by
                            // setValue. Rebinding therefore allocates no new listeners.
                            checkedListener = new OnCheckedChangeListenerImpl();
                        }
                        checkedListenerImpl = checkedListener.setValue(viewModel);
                        // read viewModel::onBgColorClick
                        if (leftClickListener == null) {
                            leftClickListener = new OnClickListenerImpl();
                        }
                        leftClickListenerImpl = leftClickListener.setValue(viewModel);
                        // read viewModel::onCloseClick
                        if (iconClickListener == null) {
                            iconClickListener = new OnClickListenerImpl1();
                        }
                        iconClickListenerImpl = iconClickListener.setValue(viewModel);
                        // read viewModel::onTextColorClick
                        if (rightClickListener == null) {
                            rightClickListener = new OnClickListenerImpl2();
                        }
                        rightClickListenerImpl = rightClickListener.setValue(viewModel);
                        // read viewModel::onApplyClick
                        if (cancelClickListener == null) {
                            cancelClickListener = new OnClickListenerImpl3();
                        }
                        cancelClickListenerImpl = cancelClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x200021L) != 0) {
                    if (viewModel != null) {
                        viewModelIconTwoRes = viewModel.getBgSwatchIcon();
                    }
            }
            if ((dirtyFlags & 0x210001L) != 0) {
                    if (viewModel != null) {
                        viewModelRightTextColor = viewModel.getBgButtonTextColor();
                    }
            }
            if ((dirtyFlags & 0x200081L) != 0) {
                    if (viewModel != null) {
                        viewModelOptionLayoutVisibility = viewModel.getTextSelectedVisibility();
                    }
            }
            if ((dirtyFlags & 0x201001L) != 0) {
                    if (viewModel != null) {
                        viewModelSwitchChecked = viewModel.isFlag();
                    }
            }
            if ((dirtyFlags & 0x200801L) != 0) {
                    if (viewModel != null) {
                        viewModelOverlayImageVisibility = viewModel.getTextClearVisibility();
                    }
            }
            if ((dirtyFlags & 0x300001L) != 0) {
                    if (viewModel != null) {
                        viewModelPreviewDrawable = viewModel.getPreviewDrawable();
                    }
            }
            if ((dirtyFlags & 0x200401L) != 0) {
                    if (viewModel != null) {
                        viewModelOverlayImageRes = viewModel.getTextSwatchIcon();
                    }
            }
            // Pointer X and Y have separate bits, so moving in one axis does not re-apply the
            // other.
            if ((dirtyFlags & 0x240001L) != 0) {
                    if (viewModel != null) {
                        viewModelPointerY = viewModel.getPointerY();
                    }
            }
            if ((dirtyFlags & 0x200041L) != 0) {
                    if (viewModel != null) {
                        viewModelIconTwoVisibility = viewModel.getBgClearVisibility();
                    }
            }
            if ((dirtyFlags & 0x280001L) != 0) {
                    if (viewModel != null) {
                        viewModelLayoutVisibility = viewModel.getPointVisibility();
                    }
            }
            if ((dirtyFlags & 0x202001L) != 0) {
                    if (viewModel != null) {
                        viewModelLeftTextIcon = viewModel.getTextButtonIcon();
                    }
            }
            if ((dirtyFlags & 0x200005L) != 0) {
                    if (viewModel != null) {
                        viewModelRoundContainerVisibility = viewModel.getBgTransparentMarkVisibility();
                    }
            }
            if ((dirtyFlags & 0x220001L) != 0) {
                    if (viewModel != null) {
                        viewModelPointerX = viewModel.getPointerX();
                    }
            }
            if ((dirtyFlags & 0x208001L) != 0) {
                    if (viewModel != null) {
                        viewModelRightTextIcon = viewModel.getBgButtonIcon();
                    }
            }
            if ((dirtyFlags & 0x200009L) != 0) {
                    if (viewModel != null) {
                        viewModelIconOneRes = viewModel.getBgTransparentIcon();
                    }
            }
            if ((dirtyFlags & 0x200011L) != 0) {
                    if (viewModel != null) {
                        viewModelIconOneColor = viewModel.getBgColor();
                    }
            }
            if ((dirtyFlags & 0x200101L) != 0) {
                    if (viewModel != null) {
                        viewModelRoundPanelVisibility = viewModel.getTextTransparentMarkVisibility();
                    }
            }
            if ((dirtyFlags & 0x200201L) != 0) {
                    if (viewModel != null) {
                        viewModelThumbImageColor = viewModel.getTextColor();
                    }
            }
            if ((dirtyFlags & 0x200003L) != 0) {
                    if (viewModel != null) {
                        viewModelToolbarVisibility = viewModel.getBgSelectedVisibility();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x220001L) != 0) {
            // mLayout receives pointer X, pointer Y as top padding, and its visibility, each under
            // its own mask.
            ViewBindingAdapter.setPaddingLeft(this.mLayout, viewModelPointerX);
        }
        if ((dirtyFlags & 0x240001L) != 0) {
            DataBindingAdapters.setPaddingTop(this.mLayout, viewModelPointerY);
        }
        if ((dirtyFlags & 0x280001L) != 0) {
            this.mLayout.setVisibility(viewModelLayoutVisibility);
        }
        if ((dirtyFlags & 0x200003L) != 0) {
            this.toolbarContainer.setVisibility(viewModelToolbarVisibility);
        }
        if ((dirtyFlags & 0x200001L) != 0) {
            // As wired here: colorImage calls onCloseClick, leftText calls onTextColorClick,
            // rightText calls onBgColorClick, and iconNext calls onApplyClick.
            this.colorImage.setOnClickListener(iconClickListenerImpl);
            this.leftText.setOnClickListener(rightClickListenerImpl);
            this.rightText.setOnClickListener(leftClickListenerImpl);
            this.iconNext.setOnClickListener(cancelClickListenerImpl);
            // The null third argument installs no inverse listener. The checked state reaches the
            // view model only through onFlagChanged.
            CompoundButtonBindingAdapter.setListeners(this.switchToggle, checkedListenerImpl, null);
        }
        if ((dirtyFlags & 0x202001L) != 0) {
            // leftText and rightText each take an icon and a color under separate bits, so a color
            // change does not re-apply the icon.
            com.torbelor.buguabase.DataBindingAdapters.setTextIcon(this.leftText, viewModelLeftTextIcon);
        }
        if ((dirtyFlags & 0x204001L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setTextColor(this.leftText, viewModelLeftTextColor);
        }
        if ((dirtyFlags & 0x208001L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setTextIcon(this.rightText, viewModelRightTextIcon);
        }
        if ((dirtyFlags & 0x210001L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setTextColor(this.rightText, viewModelRightTextColor);
        }
        if ((dirtyFlags & 0x300001L) != 0) {
            // A null drawable, including when viewModel is null, clears the preview image.
            ImageViewBindingAdapter.setImageDrawable(this.previewImage, viewModelPreviewDrawable);
        }
        if ((dirtyFlags & 0x200005L) != 0) {
            this.roundContainer.setVisibility(viewModelRoundContainerVisibility);
        }
        if ((dirtyFlags & 0x200009L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.iconOne, viewModelIconOneRes);
        }
        if ((dirtyFlags & 0x200011L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setImageColor(this.iconOne, viewModelIconOneColor);
        }
        if ((dirtyFlags & 0x200021L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.iconTwo, viewModelIconTwoRes);
        }
        if ((dirtyFlags & 0x200041L) != 0) {
            this.iconTwo.setVisibility(viewModelIconTwoVisibility);
        }
        if ((dirtyFlags & 0x200081L) != 0) {
            this.optionLayout.setVisibility(viewModelOptionLayoutVisibility);
        }
        if ((dirtyFlags & 0x200101L) != 0) {
            this.roundPanel.setVisibility(viewModelRoundPanelVisibility);
        }
        if ((dirtyFlags & 0x200201L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setImageColor(this.thumbImage, viewModelThumbImageColor);
        }
        if ((dirtyFlags & 0x200401L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setImageResource(this.overlayImage, viewModelOverlayImageRes);
        }
        if ((dirtyFlags & 0x200801L) != 0) {
            this.overlayImage.setVisibility(viewModelOverlayImageVisibility);
        }
        if ((dirtyFlags & 0x201001L) != 0) {
            // The library adapter calls setChecked only when the state differs. Re-applying the
            // same value therefore does not fire onFlagChanged again.
            CompoundButtonBindingAdapter.setChecked(this.switchToggle, viewModelSwitchChecked);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is never null while this listener is installed, because setValue returns null
            // instead of itself for a null value.
            this.value.onBgColorClick(arg0); 
        }

        public OnClickListenerImpl setValue(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value) {
            this.value = value;
            // Returning null for a null value leaves the view with no listener, so a click cannot
            // reach a missing view model.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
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
            // Receives both the switch and its new checked state unchanged.
            this.value.onFlagChanged(arg0, arg1); 
        }

        public OnCheckedChangeListenerImpl setValue(com.torbelor.psmaster.smearphoto.TextPasteFragment.ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
