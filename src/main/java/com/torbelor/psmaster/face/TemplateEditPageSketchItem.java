/*
 * Shows a template's sketch image with a top padding that can be changed after creation;
 * setPaddingTop notifies the binding so the view updates.
 */
package com.torbelor.psmaster.face;

import android.databinding.Bindable;
import android.net.Uri;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.psmaster.R;

public class TemplateEditPageSketchItem extends BaseJalvitiaListItem {
    private Uri imageUri;
    private int paddingTop;

    public TemplateEditPageSketchItem(Uri imageUri){
        this.imageUri = imageUri;
    }

    public void setPaddingTop(int paddingTop){
        this.paddingTop = paddingTop;
        // data-binding property id
        notifyPropertyChanged(154);
    }

    @Bindable
    public int getPaddingTop() {
        return paddingTop;
    }

    public Uri getImageUri() {
        // Never returns null: a missing Uri is replaced by Uri.EMPTY.
        return imageUri == null ? Uri.EMPTY : imageUri;
    }

    @Override
    public int getViewType() {
        return R.layout.item_template_sketch;
    }
}
