/*
 * Binds LoginActivity's layout views to four of its fields and sends clicks from six views to the
 * activity's single onClick method. unbind clears those four fields again. findRequiredView looks
 * up each id in the source, and castView turns the result into the field's type. Every click goes
 * through a DebouncingOnClickListener, whose doClick forwards the clicked view, so LoginActivity
 * tells the buttons apart with view.getId().
 */
package com.torbelor.psmaster.personal;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

/**
 * The type parameter allows binding LoginActivity or any subclass of it with the same wiring.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bindMobile, "field 'bindMobile'");
        target.bindMobile = finder.castView(view, R.id.bindMobile, "field 'bindMobile'");
        // A single lookup serves two purposes here: it fills the getValidateCode field and it also
        // gets a click listener.
        view = finder.findRequiredView(source, R.id.txtGetValidateCode, "field 'getValidateCode' and method 'onClick'");
        target.getValidateCode = finder.castView(view, R.id.txtGetValidateCode, "field 'getValidateCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.etPhoneNumber, "field 'phoneNumber'");
        target.phoneNumber = finder.castView(view, R.id.etPhoneNumber, "field 'phoneNumber'");
        view = finder.findRequiredView(source, R.id.etValidateCode, "field 'etValidateCode'");
        target.etValidateCode = finder.castView(view, R.id.etValidateCode, "field 'etValidateCode'");
        // btnClose, btnQQLogin, btnWXLogin, cancelMobileBinding and btnBindPhone only get
        // listeners and are never stored, so the activity reaches them only through the clicked
        // view.
        view = finder.findRequiredView(source, R.id.btnClose, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btnQQLogin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btnWXLogin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.cancelMobileBinding, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.btnBindPhone, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    /**
     * Only the four stored fields are set to null; listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.bindMobile = null;
        target.getValidateCode = null;
        target.phoneNumber = null;
        target.etValidateCode = null;
    }
}
