/*
 * Defines the typed holder for the activity_main layout: five public view references, a bindable
 * main-screen view model and static inflate helpers. Both inflate paths end in
 * ViewDataBinding.inflateInternal with R.layout.activity_main, which returns the concrete
 * subclass. That subclass passes the views into the protected constructor and implements
 * setViewModel.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.torbelor.psmaster.R;

/**
 * Holds the views of activity_main and the bound MainActivity.ViewModel.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView btnMoneyPackage;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    @NonNull
    public final android.widget.TextView btnHome;
    @NonNull
    public final android.widget.TextView btnTemplate;
    @NonNull
    public final android.widget.TextView btnProfile;

    @Bindable
    protected com.torbelor.psmaster.main.MainActivity.ViewModel mViewModel;

    /**
     * localFieldCount tells the base class how many observable slots the subclass will register.
     * Views are passed in, so the public fields can stay final.
     */
    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView btnMoneyPackage
        , android.support.v4.view.ViewPager viewPager
        , android.widget.TextView btnHome
        , android.widget.TextView btnTemplate
        , android.widget.TextView btnProfile) {
        super(bindingComponent, root, localFieldCount);
        this.btnMoneyPackage = btnMoneyPackage;
        this.viewPager = viewPager;
        this.btnHome = btnHome;
        this.btnTemplate = btnTemplate;
        this.btnProfile = btnProfile;
    }

    public abstract void setViewModel(@Nullable com.torbelor.psmaster.main.MainActivity.ViewModel mViewModel);

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the component DataBindingUtil holds as its default, so callers need not
        // supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
}
