/*
 * List item that holds one line of text under the R.id.vm_hot_line view type. onClick passes the
 * text to the registered Callback if one is set. bind does nothing with the holder.
 */
package com.torbelor.psmaster.doutu;

import android.view.View;

import com.torbelor.psmaster.R;

public class HotLineViewModel implements IJalvitiaListItem {
    private final String text;
    private Callback callback;

    public HotLineViewModel(String text) {
        this.text = text;
    }

    public void onClick(View view) {
        if (callback != null) {
            callback.onTextClick(text);
        }
    }

    @Override
    public int getViewType() {
        return R.id.vm_hot_line;
    }

    @Override
    public void bind(JalvitiaViewHolder holder) {

    }

    public String getText() {
        return text;
    }

    public interface Callback {
        void onTextClick(String content);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
