package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.torbelor.psmaster.R;

/**
 * One cell of a template group grid: a zb template card sized to the column width.
 */
public class TemplateViewModel extends ZbTemplateCardViewModel {
    private final int itemWidth;

    public TemplateViewModel(Context context, int itemWidth, Template template, Fragment fragment) {
        super(template, context, null);
        this.itemWidth = itemWidth;
    }

    @Override
    public int getViewType() {
        return R.id.vm_template;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {
        View root = holder.getBinding().getRoot();
        ViewGroup.LayoutParams lp = root.getLayoutParams();
        if (lp != null) {
            lp.width = itemWidth;
            root.setLayoutParams(lp);
        }
    }
}
