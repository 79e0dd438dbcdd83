/*
 * Binds SearchActivity's three annotated views by id and routes its delete and search clicks to
 * the activity's handlers. bind must run after the layout is set, because findRequiredView fails
 * when an id is missing. unbind nulls the same three fields.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.et_search, "field 'searchEt'");
        // deleteBtn is a plain View, so no cast is needed.
        view = (View) finder.findRequiredView(source, R.id.delete, "field 'deleteBtn' and method 'onDeleteClick'");
        target.deleteBtn = view;
        // The debounced listener forwards to the activity's package-private handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onDeleteClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.search, "field 'searchTv' and method 'onSearchClick'");
        target.searchTv = finder.castView(view, R.id.search, "field 'searchTv'");
        // The search TextView is stored and also given a click listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onSearchClick();
            }
        });
    }

    public void unbind(T target) {
        target.searchEt = null;
        target.deleteBtn = null;
        target.searchTv = null;
    }
}
