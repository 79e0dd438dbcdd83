/*
 * Shows a TextInputModel in a text-input row: the model's label goes into a TextView and its
 * frame's hint into the EditText. setModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings copies and clears the bits and rewrites both views. The model is not
 * observed, so changes made inside a model that is already set appear only after setModel is
 * called again or the binding is invalidated.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class VideoInputTextBindingImpl extends VideoInputTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views are needed, so mapBindings gets no id table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public VideoInputTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 root LinearLayout, 1 label TextView, 2 EditText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoInputTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots: nothing is registered for change callbacks.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            );
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces the first pass, since it lies inside the 0x3 mask.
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
        // Only variable id 92 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (92 == variableId) {
            setModel((com.torbelor.psmaster.doutu.TextInputModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.torbelor.psmaster.doutu.TextInputModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFrameHint = null;
        java.lang.String modelLabel = null;
        com.torbelor.psmaster.doutu.TextInputModel model = mModel;
        com.torbelor.psmaster.doutu.Frame modelFrame = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.frame
                    modelFrame = model.getFrame();
                    // read model.label
                    modelLabel = model.getLabel();
                }


                // A null model or frame leaves the hint null, so the EditText shows no hint; a
                // null model also clears the label.
                if (modelFrame != null) {
                    // read model.frame.hint
                    modelFrameHint = modelFrame.getHint();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.editText.setHint(modelFrameHint);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
