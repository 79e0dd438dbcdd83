/*
 * Wires PicPreviewFragment's views and click handlers from the given source. The container,
 * content image and save button go into fields, while the hide and send buttons only get
 * listeners. Each click goes through a debouncing listener that calls the matching fragment
 * method. unbind clears the three fields but leaves the listeners set on the views.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class PicPreviewFragment$$ViewBinder<T extends PicPreviewFragment> implements ButterKnife.ViewBinder<T>
{

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // The container is stored as a plain View, so it needs no cast, and it gets a click
        // listener.
        target.mNewPicView = finder.findRequiredView(source, R.id.jgznewpic_container, "field 'mNewPicView' and method 'containerClick'");
        target.mNewPicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.containerClick();
            }
        });

        // castView casts the found view to the field's type, so this id must name a
        // SimpleDraweeView.
        target.mSimpleView = finder.castView(finder.findRequiredView(source, R.id.jgznewpic_content, "field 'mSimpleView'"), R.id.jgznewpic_content, "field 'mSimpleView'");

        // One lookup serves both the save-button field and its click listener.
        View view = finder.findRequiredView(source, R.id.btn_save, "field 'mBtnSave' and method 'savePic'");
        target.mBtnSave = finder.castView(view, R.id.btn_save, "field 'mBtnSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.savePic();
            }
        });

        ((View) finder.findRequiredView(source, R.id.btn_hide_preview, "method 'hidePreview'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.hidePreview();
                    }
                });
        ((View) finder.findRequiredView(source, R.id.btn_send, "method 'sendPic'")).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View clicked) {
                        target.sendPic();
                    }
                });
    }

    @Override
    public void unbind(T target) {
        target.mNewPicView = null;
        target.mSimpleView = null;
        target.mBtnSave = null;
    }
}
