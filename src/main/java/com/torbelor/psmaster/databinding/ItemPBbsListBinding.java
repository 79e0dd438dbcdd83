/*
 * Abstract base for a post list row binding: unlike the other item bindings it exposes its views
 * as public final fields, set once by its constructor, so code holding the binding can reach the
 * avatar, like icon, price, six photo slots, description and count directly. The bindable list
 * item is held for a subclass to read.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.torbelor.psmaster.pbbs.PBBSListItem;

public abstract class ItemPBbsListBinding extends ViewDataBinding {

    /**
     * Each view reference is fixed for the binding's lifetime; the binding does not create these
     * views but receives them from the caller.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    public final android.widget.ImageView likeIconView;
    @NonNull
    public final android.widget.TextView priceView;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photoView0;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photoView1;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photoView2;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photoView3;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photoView4;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView photoView5;
    @NonNull
    public final android.widget.TextView descriptionView;
    @NonNull
    public final android.widget.TextView countView;
    @Bindable
    protected PBBSListItem listItem;

    /**
     * Takes the views in the order avatar, like icon, price, photos 0 to 5, description, count; a
     * subclass must pass them in that order, since many share a type and a swapped argument would
     * still compile.
     */
    protected ItemPBbsListBinding(Object bindingComponent, View root, int localFieldCount,
        com.facebook.drawee.view.SimpleDraweeView avatarView, android.widget.ImageView likeIconView,
        android.widget.TextView priceView, com.facebook.drawee.view.SimpleDraweeView photoView0,
        com.facebook.drawee.view.SimpleDraweeView photoView1,
        com.facebook.drawee.view.SimpleDraweeView photoView2,
        com.facebook.drawee.view.SimpleDraweeView photoView3,
        com.facebook.drawee.view.SimpleDraweeView photoView4,
        com.facebook.drawee.view.SimpleDraweeView photoView5,
        android.widget.TextView descriptionView, android.widget.TextView countView) {
        // The superclass is set up first, and the view fields are assigned after it returns.
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.likeIconView = likeIconView;
        this.priceView = priceView;
        this.photoView0 = photoView0;
        this.photoView1 = photoView1;
        this.photoView2 = photoView2;
        this.photoView3 = photoView3;
        this.photoView4 = photoView4;
        this.photoView5 = photoView5;
        this.descriptionView = descriptionView;
        this.countView = countView;
    }
}
