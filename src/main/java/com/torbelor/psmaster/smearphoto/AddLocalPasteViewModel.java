/*
 * List item with no data of its own that binds to item_add_local_paste_image; its click handler
 * only forwards to the listener given at construction, which must not be null or the click throws
 * a NullPointerException.
 */
package com.torbelor.psmaster.smearphoto;

import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.psmaster.R;

public class AddLocalPasteViewModel extends BaseJalvitiaListItem {
    private final IAddLocalPasteClickListener clickListener;

    public interface IAddLocalPasteClickListener {
        void onAddLocalPaste();
    }

    public AddLocalPasteViewModel(IAddLocalPasteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void onAddLocalClick(View view) {
        clickListener.onAddLocalPaste();
    }

    @Override
    public int getViewType() {
        return R.layout.item_add_local_paste_image;
    }
}
