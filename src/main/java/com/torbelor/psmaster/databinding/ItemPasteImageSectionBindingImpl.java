/*
 * Binds a SectionViewModel to a LinearLayout that holds an image view and a title TextView. It
 * uses five dirty bits: 0x1 for a new model or field id 0, 0x2, 0x4 and 0x8 for field ids 114, 131
 * and 123, and 0x10 for a full refresh. executeBindings rereads a getter only when that getter's
 * own bit, 0x1 or 0x10 is set, so a single field change updates one view property.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ItemPasteImageSectionBindingImpl extends ItemPasteImageSectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mClickListener;

    /**
     * Maps three views. None of them is passed to the base class, so every one is kept as a
     * private field here.
     */
    public ItemPasteImageSectionBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemPasteImageSectionBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (129 == variableId) {
            setViewModel((com.torbelor.psmaster.smearphoto.PasteSectionView.SectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Observes the new model as slot 0 and sets bit 0x1, which all four masks include, so the
     * whole section rebinds.
     */
    public void setViewModel(@Nullable com.torbelor.psmaster.smearphoto.PasteSectionView.SectionViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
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
                return onChangeViewModel((com.torbelor.psmaster.smearphoto.PasteSectionView.SectionViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * For example, id 131 sets 0x4. Then 0x4 & 0x15 is nonzero, but 0x4 & 0x13 and 0x4 & 0x19 are
     * zero, so only the title is reread and set. Ids 114 and 123 likewise reach only the image and
     * the text colour.
     */
    private boolean onChangeViewModel(com.torbelor.psmaster.smearphoto.PasteSectionView.SectionViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 131) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        int viewModelTitleTextColorRes = 0;
        java.lang.String viewModelTitle = null;
        android.net.Uri viewModelImageUri = null;
        com.torbelor.psmaster.smearphoto.PasteSectionView.SectionViewModel viewModel = this.viewModel;
        OnClickListenerImpl viewModelOnClickAndroidViewViewOnClickListener = null;

        // 0x1f is the union of the five bits. The inner masks pick out which getters run, and each
        // getter is skipped for a null model, leaving its default.
        if ((dirtyFlags & 0x1fL) != 0) {

            // The listener is refreshed only on 0x1 or 0x10, because no single field id affects
            // it.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (viewModel != null) {
                        if (mClickListener == null) {
                            mClickListener = new OnClickListenerImpl();
                        }
                        viewModelOnClickAndroidViewViewOnClickListener = mClickListener.setValue(viewModel);
                    }
            }
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        viewModelImageUri = viewModel.getImageUri();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        viewModelTitleTextColorRes = viewModel.getTextColor();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        viewModelTitle = viewModel.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            this.mboundView0.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            com.torbelor.psmaster.DataBindingAdapters.loadImage(this.mboundView1, viewModelImageUri);
        }
        // The text and the colour go to the same TextView under separate masks, so either one can
        // change without the other being reset.
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.torbelor.buguabase.DataBindingAdapters.setTextColorRes(this.mboundView2, viewModelTitleTextColorRes);
        }
    }

    /**
     * Forwards clicks on the root LinearLayout to the model's onClick. setValue returns null for a
     * null model, which clears the listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.smearphoto.PasteSectionView.SectionViewModel value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.smearphoto.PasteSectionView.SectionViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
