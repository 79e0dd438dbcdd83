package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbelor.model.account.User;
import com.torbelor.psmaster.personal.PersonalFragment;

/**
 * Base binding for the personal page. It exposes four views, and user and viewModel as bindable
 * variables applied by the subclass.
 */
public abstract class FragmentPersonalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView badgeView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView nicknameView;

    @NonNull
    public final TextView messageCountView;

    @Bindable
    protected User mUser;

    @Bindable
    protected PersonalFragment.ViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers.
     */
    protected FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView badgeView, TextView titleView, TextView nicknameView,
                                      TextView messageCountView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.titleView = titleView;
        this.nicknameView = nicknameView;
        this.messageCountView = messageCountView;
    }

    public abstract void setUser(@Nullable User User);

    public abstract void setViewModel(@Nullable PersonalFragment.ViewModel viewModel);

}
