/*
 * Holds the SimpleDraweeView and the bindable TemplateEditPageItem field that
 * ItemTemplateImageBindingImpl sets, observes and shows.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ItemTemplateImageBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected com.torbelor.psmaster.face.TemplateEditPageItem editPageItem;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView imageView;

    protected ItemTemplateImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The subclass passes the drawee view found at index 2 of its mapped views.
        this.imageView = imageView;
    }
}
