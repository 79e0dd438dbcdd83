/*
 * Fills an image-input row from an ImageInputModel: the frame's name goes into the text label, the
 * model's click handler is attached to the FrameLayout, and the model's visibility is applied to
 * the image. Views are looked up once by mapBindings and kept in fields. setModel, invalidateAll
 * and the model's own change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits and updates just the views whose inputs
 * changed. Bit 0x1 marks a new or wholly changed model, 0x2 a visibility change and 0x4 a full
 * refresh.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.torbelor.psmaster.R;

public class VideoInputImageBindingImpl extends VideoInputImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // pic_add_view has no binding expression but still needs a slot, so it is listed here to
        // land at bindings[4].
        sViewsWithIds.put(R.id.pic_add_view, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;

    public VideoInputImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 layout, 1 text, 2 FrameLayout, 3 image, 4 add-picture icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoInputImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to observe the model registered in setModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[0]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.layout.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.image.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        // Queues a first pass with bit 0x4, which lies inside both the 0x5 and 0x7 masks, so every
        // view gets set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 already reaches every update branch.
                mDirtyFlags = 0x4L;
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
        if (35 == variableId) {
            setModel((com.torbelor.psmaster.doutu.ImageInputModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torbelor.psmaster.doutu.ImageInputModel Model) {
        // Registers the model in slot 0, so its property changes come back through onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.torbelor.psmaster.doutu.ImageInputModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.torbelor.psmaster.doutu.ImageInputModel Model, int fieldId) {
        // Field id 0 means the whole model changed and is treated like a new model, 96 marks only
        // the visibility, and any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 96) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits and brings another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFrameName = null;
        int modelVisibility = 0;
        com.torbelor.psmaster.doutu.ImageInputModel model = mModel;
        com.torbelor.psmaster.doutu.Frame modelFrame = null;
        OnClickListenerImpl modelOnClickListener = null;

        // Example: if only visibility changed, dirty is 0x2; 0x2 & 0x7 is nonzero but 0x2 & 0x5 is
        // zero, so only the image visibility is rewritten.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.frame
                    modelFrame = model.getFrame();
                    if (mModelOnClickAndroidViewViewOnClickListener == null) {
                        mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    modelOnClickListener = mModelOnClickAndroidViewViewOnClickListener.setValue(model);
                }

                if (modelFrame != null) {
                    // read model.frame.name
                    modelFrameName = modelFrame.getName();
                }
            }

            if (model != null) {
                // read model.visibility
                modelVisibility = model.getVisibility();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null model both values are still null here, which clears the click handler
            // and the label.
            this.mboundView2.setOnClickListener(modelOnClickListener);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.text, modelFrameName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null model leaves modelVisibility at 0, which is View.VISIBLE.
            this.image.setVisibility(modelVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.torbelor.psmaster.doutu.ImageInputModel value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.doutu.ImageInputModel value) {
            this.value = value;
            // Returns null for a null model, so no listener is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onClick(view);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): model.visibility
        flag 2 (0x4L): null
    flag mapping end*/
}
