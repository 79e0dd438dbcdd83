/*
 * Abstract binding for a fight-group ad row that exposes five of its views as public final fields
 * and holds the bindable FightGroupAdViewModel. ItemFightAdBindingImpl passes the views in through
 * the constructor, sets viewModel and reads it when binding.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.doutu.FightGroupAdViewModel;

public abstract class ItemFightAdBinding extends ViewDataBinding {

    protected ItemFightAdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SimpleDraweeView avatarView
        , SimpleDraweeView thumbView
        , View dividerTop
        , SimpleDraweeView coverView
        , View dividerBottom
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each view is fixed at construction from the arguments, so a subclass must supply all
        // five in its super call.
        this.avatarView = avatarView;
        this.thumbView = thumbView;
        this.dividerTop = dividerTop;
        this.coverView = coverView;
        this.dividerBottom = dividerBottom;
    }

    @Bindable
    protected FightGroupAdViewModel viewModel;

    @NonNull public final SimpleDraweeView avatarView;
    @NonNull public final SimpleDraweeView thumbView;
    @NonNull public final View dividerTop;
    @NonNull public final SimpleDraweeView coverView;
    @NonNull public final View dividerBottom;

}
