/*
 * Drives a row of label, EditText and clear button from one text item. setEditPageItem and the
 * item's property notices only set dirty bits and request a rebind. executeBindings then reads the
 * item's getters and pushes label, text, length limit, text-change callback, click handler and
 * clear-button visibility into the views. Bit 0x1 marks a new item or an unspecified change, 0x2
 * marks property 86 and 0x4 a full invalidation; most blocks test 0x5, and only the visibility
 * block also answers to 0x2.
 */
package com.torbelor.psmaster.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.R;

/**
 * Binds a template text input: label, text, length limit, change listener and the clear button.
 */
public class ItemTemplateTextBindingImpl extends ItemTemplateTextBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    private OnClickListenerImpl mClickListener;

    public ItemTemplateTextBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 bound views: 0 is the root LinearLayout, 1 the label TextView, 2 the
        // EditText passed to the base class, and 3 the clear-button ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTemplateTextBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.editText.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both 0x5 and 0x7, so the next executeBindings refreshes every view.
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
        if (129 == variableId) {
            setEditPageItem((com.torbelor.psmaster.face.TemplateEditPageTextItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEditPageItem(@Nullable com.torbelor.psmaster.face.TemplateEditPageTextItem editPageItem) {
        // The item takes observer slot 0, so its property notices come back through onFieldChange
        // with localFieldId 0.
        updateRegistration(0, editPageItem);
        this.mEditPageItem = editPageItem;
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
                return onChangeEditPageItem((com.torbelor.psmaster.face.TemplateEditPageTextItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditPageItem(com.torbelor.psmaster.face.TemplateEditPageTextItem editPageItem, int fieldId) {
        // field id 0 stands for any property of the item
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 86) {
            // Property 86 sets only 0x2. Since 0x2 & 0x5 = 0 and 0x2 & 0x7 = 2, only the clear
            // button's visibility is re-read, and the EditText's text, limit and watcher are left
            // as they are.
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
            // Copying and clearing the flags under the lock lets a change during this pass leave
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.torbelor.psmaster.face.TemplateEditPageTextItem editPageItem = this.mEditPageItem;
        if ((dirtyFlags & 0x5L) != 0) {
            OnClickListenerImpl editPageItemOnClickAndroidViewViewOnClickListener = null;
            if (editPageItem != null) {
                // One listener object is made on first need and reused across rebinds; setValue
                // only swaps the item it forwards clicks to.
                if (mClickListener == null) {
                    mClickListener = new OnClickListenerImpl();
                }
                editPageItemOnClickAndroidViewViewOnClickListener = mClickListener.setValue(editPageItem);
            }
            // With no item the listener is null, which removes the clear button's click handler.
            this.mboundView3.setOnClickListener(editPageItemOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String editPageItemLabel = null;
            if (editPageItem != null) {
                editPageItemLabel = editPageItem.getLabel();
            }
            this.mboundView1.setText(editPageItemLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            int editPageItemMaxLength = 0;
            if (editPageItem != null) {
                editPageItemMaxLength = editPageItem.getMaxLength();
            }
            // With no item the limit passed is 0.
            android.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.editText, editPageItemMaxLength);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            java.lang.String editPageItemText = null;
            if (editPageItem != null) {
                editPageItemText = editPageItem.getText();
            }
            // Goes through the binding adapter instead of calling EditText.setText directly, so an
            // unchanged value is not written again.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.editText, editPageItemText);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.OnTextChanged editPageItemOnTextChanged = null;
            if (editPageItem != null) {
                // A new method reference is built on every pass that hits mask 0x5. Only the
                // onTextChanged slot is filled; the before-change and after-change slots are
                // passed as null.
                editPageItemOnTextChanged = editPageItem::onTextChanged;
            }
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editText, null, editPageItemOnTextChanged, null, null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // With no item the visibility stays 0, which is View.VISIBLE.
            int editPageItemClearButtonVisibility = 0;
            if (editPageItem != null) {
                editPageItemClearButtonVisibility = editPageItem.getClearButtonVisibility();
            }
            this.mboundView3.setVisibility(editPageItemClearButtonVisibility);
        }
    }
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.torbelor.psmaster.face.TemplateEditPageTextItem value;
        public OnClickListenerImpl setValue(com.torbelor.psmaster.face.TemplateEditPageTextItem value) {
            this.value = value;
            // Returning null for a null item means the caller installs a listener only while an
            // item is set.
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
