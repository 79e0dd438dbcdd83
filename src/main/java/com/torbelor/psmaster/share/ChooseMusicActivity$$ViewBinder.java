/*
 * Connects the btn_known view to the activity's click handler: bind looks up the required view in
 * source and installs a debouncing listener that forwards each tap to activity.click, while unbind
 * does nothing.
 */
package com.torbelor.psmaster.share;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class ChooseMusicActivity$$ViewBinder<T extends ChooseMusicActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T activity, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_known, "method 'click'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.click(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
    }
}
