/*
 * List item holding one hot text and a listener; its view type is the item_hot_text layout, and a
 * click on its view reports the held text through the listener.
 */
package com.torbelor.psmaster.hottext;

import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.psmaster.R;

public class HotTextViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
    private final String text;
    private final ITextClickListener listener;

    public HotTextViewModel(String text, ITextClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        return R.layout.item_hot_text;
    }

    /**
     * The clicked view is ignored; only the stored text reaches the listener.
     */
    public void onItemClick(View view) {
        listener.onTextClick(text);
    }

    public String getText() {
        return text;
    }

    public interface ITextClickListener {
        void onTextClick(String text);
    }
}
