/*
 * List item for one clickable piece of text, bound to item_smear_hot_text: it keeps the text and a
 * listener, and on click passes its own text back, so one listener can serve every item and tell
 * them apart by text.
 */
package com.torbelor.psmaster.smearphoto;

import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.psmaster.R;

public class HotTextViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
    private final String text;
    private final HotTextClickListener clickListener;

    public HotTextViewModel(String text, HotTextClickListener clickListener) {
        this.text = text;
        this.clickListener = clickListener;
    }

    public interface HotTextClickListener {
        void onHotTextClick(String text);
    }

    public void onTextClick(View view) {
        // The clicked view is ignored; only the stored text reaches the listener, which must not
        // be null.
        clickListener.onHotTextClick(text);
    }

    public String getText() {
        return text;
    }

    @Override
    public int getViewType() {
        return R.layout.item_smear_hot_text;
    }
}
