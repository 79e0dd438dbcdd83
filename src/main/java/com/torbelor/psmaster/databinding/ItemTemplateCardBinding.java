/*
 * Base binding type for a template card. It exposes seven views, among them the CardView, a play
 * button, a download progress bar, the SimpleDraweeView picture and a text label, and it holds the
 * bindable TemplateCardViewModel. The implementation passes the views in by position from its
 * mapped slots and binds only the card's click listener.
 */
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

public abstract class ItemTemplateCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnPlay;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ProgressBar downloadProgressBar;
    @NonNull
    public final FrameLayout imageView;
    @NonNull
    public final View itemSearchDivider;
    @NonNull
    public final SimpleDraweeView pic;
    @NonNull
    public final TextView text;
    @Bindable
    protected TemplateCardViewModel mViewModel;
    /**
     * Stores the views as given; the caller decides which slot fills which parameter.
     */
    protected ItemTemplateCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnPlay, CardView cardView, ProgressBar downloadProgressBar, FrameLayout imageView, View itemSearchDivider, SimpleDraweeView pic, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPlay = btnPlay;
        this.cardView = cardView;
        this.downloadProgressBar = downloadProgressBar;
        this.imageView = imageView;
        this.itemSearchDivider = itemSearchDivider;
        this.pic = pic;
        this.text = text;
    }

}
