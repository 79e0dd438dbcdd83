/*
 * List item holding one recommended text and the input view it belongs to; clicking it hands the
 * text to that view through showText, and bind sets nothing on the holder.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import com.torbelor.psmaster.R;

public class InputContentRecommendItemViewModel implements IJalvitiaListItem {
    private final String text;
    private final InputContentContract.View view;

    public InputContentRecommendItemViewModel(String text, InputContentContract.View view) {
        this.text = text;
        this.view = view;
    }

    public void onClick(View v) {
        view.showText(text);
    }

    public String getText() {
        return text;
    }

    @Override
    public int getViewType() {
        return R.id.vm_animate_text_recommend_item;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {
    }
}
