package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.doutu.TemplateCardViewModel;

/**
 * Base for a template card. It exposes seven card views to outside code and holds the bindable
 * TemplateCardViewModel. The implementation binds only the card's click.
 */
public abstract class ItemTemplateCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final SimpleDraweeView picView;
    @NonNull
    public final TextView textView;
    @Bindable
    protected TemplateCardViewModel mViewModel;
    /**
     * The parameter order must match the casts in the implementation constructor, which supplies
     * each view by its slot index. A swap compiles wherever the types agree but puts the wrong
     * view in a field.
     */
    protected ItemTemplateCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, CardView cardView, ProgressBar progressBar, FrameLayout frameLayout, View divider, SimpleDraweeView picView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.cardView = cardView;
        this.progressBar = progressBar;
        this.frameLayout = frameLayout;
        this.divider = divider;
        this.picView = picView;
        this.textView = textView;
    }

}
