/*
 * Model for one image slot of a template being edited. Until setFile supplies a picture, the slot
 * shows the add-image drawable and no Uri; afterwards it shows the file over the item background.
 * Binding picks the image's scale type from the template item's type, and a click reports this
 * item and its index to the listener.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.databinding.Bindable;
import android.net.Uri;
import android.view.View;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.model.template.model.TemplateItem;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemTemplateImageBinding;

import java.io.File;

public class TemplateEditPageItem extends BaseJalvitiaListItem {
    private int position;
    /**
     * position drives the visible name, while index is what onClick reports; they are separate
     * constructor arguments and may differ.
     */
    private int index;
    private TemplateItem templateItem;
    private Context context;
    private File file;
    public interface OnItemClick{
        void onItemClick(TemplateEditPageItem item, int position);
    }
    private OnItemClick listener;

    public TemplateEditPageItem(
            int position,
            int index,
            TemplateItem templateItem,
            Context context,
            OnItemClick listener){
        this.position = position;
        this.index = index;
        this.templateItem = templateItem;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void bindViewHolder(JalvitiaViewHolder holder) {
        super.bindViewHolder(holder);
        ItemTemplateImageBinding binding = (ItemTemplateImageBinding) holder.getBinding();
        GenericDraweeHierarchy hierarchy = binding.imageView.getHierarchy();
        // scale type depends on the template item's type
        switch (templateItem.type()) {
            case 3:
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
                break;
            case 2:
                hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                break;
        }
    }

    @Bindable
    public int getImageResource(){
        return file == null ? R.drawable.btn_add_image : R.drawable.item_template_image_bg;
    }

    @Bindable
    public Uri getImageUri() {
        // Null while no file is set, which goes with the add-image resource from getImageResource.
        return file != null ? Uri.fromFile(file) : null;
    }

    public TemplateItem getTemplateItem() {
        return templateItem;
    }

    public String getName() {
        // Numbers from one: position 0 gives item_name formatted with 1.
        return context.getString(R.string.item_name, position + 1);
    }

    public void onClick(View view){
        listener.onItemClick(this, index);
    }

    /**
     * Both bindable getters read file, so both properties are notified to refresh the image and
     * its background.
     */
    public void setFile(File file) {
        this.file = file;
        // data-binding property ids
        notifyPropertyChanged(BR.imageUri);
        notifyPropertyChanged(BR.imageResource);
    }

    @Override
    public int getViewType() {
        return R.id.vm_template_edit_page_item;
    }
}
