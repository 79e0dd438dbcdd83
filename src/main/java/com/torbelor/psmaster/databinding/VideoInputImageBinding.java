/*
 * Abstract binding for an image-input row. It holds four views and a bindable ImageInputModel: a
 * LinearLayout, a SimpleDraweeView image, an add-picture ImageView and a TextView label. The
 * concrete subclass passes the looked-up views to the constructor and later writes model values
 * into them.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.doutu.ImageInputModel;

public abstract class VideoInputImageBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final SimpleDraweeView image;
    @NonNull
    public final ImageView picAddView;
    @NonNull
    public final TextView text;
    /**
     * Assigned by the subclass's setModel, which also announces the change under the model's
     * property id.
     */
    @Bindable
    protected ImageInputModel mModel;

    protected VideoInputImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layout, SimpleDraweeView image, ImageView picAddView, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.image = image;
        this.picAddView = picAddView;
        this.text = text;
    }
}
