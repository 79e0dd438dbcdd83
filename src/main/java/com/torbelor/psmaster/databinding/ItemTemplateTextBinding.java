/*
 * Declares the EditText field and the @Bindable text-item field that the implementing binding
 * fills. setEditPageItem is abstract, so the implementation decides how a new item is registered
 * for change tracking and scheduled for a rebind.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the text input of a template text item and the bound item.
 */
public abstract class ItemTemplateTextBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editText;

    @Bindable
    protected com.torbelor.psmaster.face.TemplateEditPageTextItem mEditPageItem;

    protected ItemTemplateTextBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.EditText editText) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
    }

    public abstract void setEditPageItem(@Nullable com.torbelor.psmaster.face.TemplateEditPageTextItem mEditPageItem);
}
