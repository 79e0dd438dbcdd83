/*
 * Abstract base binding for a selectable picture item. It holds the bindable
 * LotsPicForPickItemViewModel and exposes the CheckBox as a public field; the subclass passes the
 * CheckBox in from the mapped layout and sets its checked state from the model.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CheckBox;

import com.torbelor.psmaster.doutu.LotsPicForPickItemViewModel;

public abstract class ItemLotsPicSelectTemplateBinding extends ViewDataBinding {
    @Bindable
    protected LotsPicForPickItemViewModel viewModel;
    // views
    @NonNull
    public final CheckBox checkBox;

    protected ItemLotsPicSelectTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkBox
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.checkBox = checkBox;
    }
}
