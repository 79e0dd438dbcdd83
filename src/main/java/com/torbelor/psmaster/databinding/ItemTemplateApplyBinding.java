/*
 * Base binding type for the apply item layout; it holds the bindable TemplateEditPageApplyItem
 * that its implementation observes and wires to a click listener.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.torbelor.psmaster.face.TemplateEditPageApplyItem;

public abstract class ItemTemplateApplyBinding extends ViewDataBinding {
    @Bindable
    protected TemplateEditPageApplyItem mItem;
    protected ItemTemplateApplyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
