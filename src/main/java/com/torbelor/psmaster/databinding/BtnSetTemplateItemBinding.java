/*
 * Abstract data-binding base for a template item button. It holds a Bindable TemplateEditPageItem
 * and the image and label views that a subclass fills from it.
 */
package com.torbelor.psmaster.databinding;

import com.torbelor.psmaster.face.TemplateEditPageItem;

public abstract class BtnSetTemplateItemBinding extends android.databinding.ViewDataBinding {
    @android.databinding.Bindable
    protected TemplateEditPageItem mItem;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image;
    @android.support.annotation.NonNull
    public final android.widget.TextView label;
    /**
     * localFieldCount is passed straight through; the subclass passes 1 because it observes the
     * item.
     */
    protected BtnSetTemplateItemBinding(java.lang.Object bindingComponent, android.view.View root_, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView image, android.widget.TextView label) {
        super(bindingComponent, root_, localFieldCount);
        this.image = image;
        this.label = label;
    }

}
