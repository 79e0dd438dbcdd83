/*
 * Abstract binding for a text-input row that holds the EditText and a bindable TextInputModel,
 * which the concrete subclass uses to fill the field's hint and a label.
 */
package com.torbelor.psmaster.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import com.torbelor.psmaster.doutu.TextInputModel;

public abstract class VideoInputTextBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @Bindable
    protected TextInputModel mModel;

    protected VideoInputTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
    }
}
