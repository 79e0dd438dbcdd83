/*
 * Abstract data-binding base for an ad card. It holds a Bindable TopicAdViewModel and final
 * references to the card's views: a frame, title, spannable-title, description and label texts, an
 * ad icon, a cover image, a cover container, a normal layout and four more images. The constructor
 * hands the binding component, the top view and the count of observed fields to ViewDataBinding,
 * then stores each view. A concrete subclass supplies those views from the inflated layout and
 * writes the model's values into them.
 */
package com.torbelor.psmaster.databinding;

import com.torbelor.psmaster.doutu.TopicAdViewModel;

public abstract class BbsAdCardBinding extends android.databinding.ViewDataBinding {
    /**
     * The model every displayed value comes from. The subclass reads it on each rebind and does
     * not observe it for changes, so changes inside the model reach the views only when the model
     * is set again or the binding is invalidated.
     */
    @android.databinding.Bindable
    protected TopicAdViewModel mViewModel;
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout root;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    @android.support.annotation.NonNull
    public final android.widget.ImageView adIcon;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView cover;
    @android.support.annotation.NonNull
    public final android.widget.TextView spannableTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView description;
    @android.support.annotation.NonNull
    public final android.widget.TextView label;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout coverContainer;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image1;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image2;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout normal;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image3;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView image4;
    /**
     * root_ is the layout's top view and goes to the superclass; root is a separate parameter that
     * becomes the frame field. localFieldCount is the number of observable objects the subclass
     * watches, which is 0 for the ad card.
     */
    protected BbsAdCardBinding(java.lang.Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.FrameLayout root, android.widget.TextView title, android.widget.ImageView adIcon,
        com.facebook.drawee.view.SimpleDraweeView cover, android.widget.TextView spannableTitle, android.widget.TextView description,
        android.widget.TextView label, android.widget.LinearLayout coverContainer,
        com.facebook.drawee.view.SimpleDraweeView image1, com.facebook.drawee.view.SimpleDraweeView image2,
        android.widget.LinearLayout normal, com.facebook.drawee.view.SimpleDraweeView image3,
        com.facebook.drawee.view.SimpleDraweeView image4) {
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.title = title;
        this.adIcon = adIcon;
        this.cover = cover;
        this.spannableTitle = spannableTitle;
        this.description = description;
        this.label = label;
        this.coverContainer = coverContainer;
        this.image1 = image1;
        this.image2 = image2;
        this.normal = normal;
        this.image3 = image3;
        this.image4 = image4;
    }

}
