/*
 * Declares the binding contract for the personal screen: four views exposed as final public
 * fields, plus a User and a view model held in bindable fields that a subclass fills through
 * setUser and setViewModel. The constructor passes the local field count to ViewDataBinding and
 * stores the views it is given.
 */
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

public abstract class FragmentPersonalBinding extends ViewDataBinding {
    @NonNull
    public final ImageView messageButton;

    @NonNull
    public final TextView loginButton;

    @NonNull
    public final TextView messageCountTv;

    @NonNull
    public final TextView nameView;

    /**
     * Protected and bindable so the implementing subclass can assign it in its setter and read it
     * when bindings run.
     */
    @Bindable
    protected User mUser;

    @Bindable
    protected PersonalFragment.ViewModel mViewModel;

    /**
     * _localFieldCount is the number of observed values; the implementation passes 1, for the view
     * model only.
     */
    protected FragmentPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView messageButton, TextView loginButton,
                                      TextView messageCountTv, TextView nameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageButton = messageButton;
        this.loginButton = loginButton;
        this.messageCountTv = messageCountTv;
        this.nameView = nameView;
    }

    public abstract void setUser(@Nullable User User);

    public abstract void setViewModel(@Nullable PersonalFragment.ViewModel viewModel);

}
