/*
 * Binds TemplateActivity's layout views to its fields and click handler: bind looks up each id in
 * source through the finder, casts the view to the field's type and assigns it, while unbind sets
 * those fields back to null. Two of the views also get click listeners that forward to the
 * activity's onClickListener.
 */
package com.torbelor.psmaster.template;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.torbelor.psmaster.R;

public class TemplateActivity$$ViewBinder<T extends TemplateActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is missing from source,
        // so every id below must exist in the layout.
        view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = finder.findRequiredView(source, R.id.screen_ad, "field 'screenAd' and method 'onClickListener'");
        target.screenAd = view;
        // screen_ad is both kept as a field and made clickable; the debouncing listener drops
        // rapid repeat taps before forwarding to onClickListener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = finder.findRequiredView(source, R.id.txt_count_down, "field 'txtCountDown'");
        target.txtCountDown = finder.castView(view, R.id.txt_count_down, "field 'txtCountDown'");
        view = finder.findRequiredView(source, R.id.dot_ad_loading_1, "field 'dot1'");
        target.dot1 = finder.castView(view, R.id.dot_ad_loading_1, "field 'dot1'");
        view = finder.findRequiredView(source, R.id.dot_ad_loading_2, "field 'dot2'");
        target.dot2 = finder.castView(view, R.id.dot_ad_loading_2, "field 'dot2'");
        view = finder.findRequiredView(source, R.id.dot_ad_loading_3, "field 'dot3'");
        target.dot3 = finder.castView(view, R.id.dot_ad_loading_3, "field 'dot3'");
        view = finder.findRequiredView(source, R.id.ad_container, "field 'adContainer'");
        target.adContainer = finder.castView(view, R.id.ad_container, "field 'adContainer'");
        // btn_skip is not stored, only wired to the handler, so unbind has nothing to clear for
        // it.
        view = finder.findRequiredView(source, R.id.btn_skip, "method 'onClickListener'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mViewPager = null;
        target.screenAd = null;
        target.txtCountDown = null;
        target.dot1 = null;
        target.dot2 = null;
        target.dot3 = null;
        target.adContainer = null;
    }
}
