/*
 * Fills a card from one card view model: a LinearLayout root, a Fresco image and a description
 * TextView, with clicks on the root routed to the model. The model is held but never observed,
 * since there are zero local fields and onFieldChange always returns false. So the card refreshes
 * only on setZbTemplateCardVm or invalidateAll. All three blocks in executeBindings test mask 0x3,
 * which covers bit 0x1 from the setter and bit 0x2 from invalidation, so they always run together.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * Binds a template card: its image and description, and a click that opens the template.
 */
public class ItemZbTemplateCardBindingImpl extends ItemZbTemplateCardBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private OnClickListenerImpl mClickListener;

    public ItemZbTemplateCardBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound views: 0 is the root layout, 1 the image and 2 the description text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemZbTemplateCardBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings fills all three views even before a model is
        // set; without a model they receive null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing; any bit already set selected the same three
                // blocks, so nothing is lost.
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
        // Only variable id 25 is handled; other ids return false.
        if (25 == variableId) {
            setZbTemplateCardVm((com.torbelor.psmaster.doutu.ZbTemplateCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setZbTemplateCardVm(@Nullable com.torbelor.psmaster.doutu.ZbTemplateCardViewModel zbTemplateCardVm) {
        // The model is stored without updateRegistration, so property changes it raises never
        // reach this binding.
        this.mZbTemplateCardVm = zbTemplateCardVm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 25 changed; the view update itself is
        // scheduled by the next line.
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock so a setter call during this pass leaves its
        // bit for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.doutu.ZbTemplateCardViewModel zbTemplateCardVm = this.mZbTemplateCardVm;
        if ((dirtyFlags & 0x3L) != 0) {
            OnClickListenerImpl listener0 = null;
            if (zbTemplateCardVm != null) {
                // The listener is created once and later retargeted with setValue.
                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                listener0 = mClickListener.setValue(zbTemplateCardVm);
            }
            this.mboundView0.setOnClickListener(listener0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With no model the image gets a null URI here and the description below gets null
            // text.
            android.net.Uri value1 = null;
            if (zbTemplateCardVm != null) {
                value1 = zbTemplateCardVm.getUri();
            }
            this.mboundView1.setImageURI(value1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String value2 = null;
            if (zbTemplateCardVm != null) {
                value2 = zbTemplateCardVm.getDesc();
            }
            this.mboundView2.setText(value2);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.torbelor.psmaster.doutu.ZbTemplateCardViewModel value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.doutu.ZbTemplateCardViewModel value) {
            this.value = value;
            // Returns null for a null model, so the root gets no handler rather than one that
            // would call onClick on null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
