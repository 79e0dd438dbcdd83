/*
 * Keeps the page view model in a protected @Bindable field. Assigning it goes through the abstract
 * setViewModel, so each implementation decides how a new model marks the binding dirty and
 * requests a rebind.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.doutu.AnimateTextPageViewModel;

/**
 * Holds the page model of page_animate_text_enum; the Impl subclass keeps the views itself.
 */
public abstract class PageAnimateTextEnumBinding extends ViewDataBinding {
    @Bindable
    protected AnimateTextPageViewModel mViewModel;

    protected PageAnimateTextEnumBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(@Nullable AnimateTextPageViewModel viewModel);
}
