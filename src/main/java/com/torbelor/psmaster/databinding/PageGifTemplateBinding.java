/*
 * Holds the bindable GifTabPageViewModel in mViewModel and requires subclasses to supply
 * setViewModel, which PageGifTemplateBindingImpl implements by observing the view model and
 * requesting a rebind.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;

import com.torbelor.psmaster.doutu.GifTabPageViewModel;

public abstract class PageGifTemplateBinding extends ViewDataBinding {
    @Bindable
    protected GifTabPageViewModel mViewModel;

    protected PageGifTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }
    public abstract void setViewModel(@Nullable GifTabPageViewModel viewModel);
}
