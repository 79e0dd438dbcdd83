/*
 * Keeps the template card view model in a protected @Bindable field for the implementing class to
 * read during binding. The setter is abstract, so that class controls how a new model schedules a
 * rebind. No views are exposed as fields.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the template card item of item_zb_template_card.
 */
public abstract class ItemZbTemplateCardBinding extends ViewDataBinding {

    @Bindable
    protected com.torbelor.psmaster.doutu.ZbTemplateCardViewModel mZbTemplateCardVm;

    protected ItemZbTemplateCardBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setZbTemplateCardVm(@Nullable com.torbelor.psmaster.doutu.ZbTemplateCardViewModel mZbTemplateCardVm);
}
