/*
 * Declares the SimpleDraweeView for a sketch and the bindable TemplateEditPageSketchItem field;
 * the subclass passes the view in and sets the field.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ItemTemplateSketchBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected com.torbelor.psmaster.face.TemplateEditPageSketchItem sketchItem;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sketchView;

    protected ItemTemplateSketchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView sketchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view comes from the subclass constructor, which finds it among the layout's mapped
        // views.
        this.sketchView = sketchView;
    }
}
