/*
 * Wires a CoolPngFragment to its inflated layout: bind looks up four required views by id, casts
 * them into the fragment's fields, and sends clicks on the make view to the fragment's make method
 * through a debouncing listener. unbind clears those four fields but leaves the click listener in
 * place, which is why the fragment's image callback checks its view fields for null.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

public class CoolPngFragment$$ViewBinder<T extends CoolPngFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.img = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.img, "field 'img'"), R.id.img, "field 'img'");
        target.inputsContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.inputs, "field 'inputsContainer'"), R.id.inputs, "field 'inputsContainer'");
        target.previewContainer = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.preview_container, "field 'previewContainer'"), R.id.preview_container, "field 'previewContainer'");
        target.greenLoading = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'greenLoading'"), R.id.loading, "field 'greenLoading'");
        ((View) finder.findRequiredView(source, R.id.make, "method 'make'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.make();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.img = null;
        target.inputsContainer = null;
        target.previewContainer = null;
        target.greenLoading = null;
    }
}
