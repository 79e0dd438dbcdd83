/*
 * List row model for one paste category. It shows the category's name and, when selected, a
 * visible marker and the primary color. Taps are forwarded to the listener along with its
 * PasteClass.
 */
package com.torbelor.psmaster.smearphoto;

import android.databinding.Bindable;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.ps.imagepaste.PasteClass;
import com.torbelor.psmaster.R;

public class PasteTypeViewModel extends BaseJalvitiaListItem implements IJalvitiaListItem {
    private OnTypeClickListener listener;
    private boolean selected;
    private PasteClass pasteClass;

    public PasteTypeViewModel(PasteClass pasteClass, OnTypeClickListener listener) {
        this.pasteClass = pasteClass;
        this.listener = listener;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        // Both bindable getters depend on selected, so two property ids are notified, one for
        // each.
        notifyPropertyChanged(160);
        notifyPropertyChanged(10);
    }

    @Bindable
    public int getSelectedVisibility() {
        // INVISIBLE rather than GONE keeps the marker's space, so the row does not shift when
        // selection changes.
        return selected ? View.VISIBLE : View.INVISIBLE;
    }

    public String getName() {
        return pasteClass.getName();
    }

    @Bindable
    public int getTextColor() {
        // Returns a color resource id, not a resolved color value.
        return selected ? R.color.colorPrimary : R.color.colorTextNormal;
    }

    @Override
    public int getViewType() {
        return R.layout.item_paste_image_type;
    }

    public void onClick(View view) {
        listener.onTypeClick(pasteClass);
    }

    @Deprecated
    public interface OnTypeClickListener {
        @Deprecated
        void onTypeClick(PasteClass pasteClass);
    }
}
