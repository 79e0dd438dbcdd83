package com.torbelor.psmaster.face;

import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.psmaster.R;

public class TemplateEditPageApplyItem extends BaseJalvitiaListItem {
    private final Callback callback;
    private boolean selected = false;
    public interface Callback{
        void onChanged(boolean selected);
    }

    public TemplateEditPageApplyItem(Callback callback){
        this.callback = callback;
    }

    /**
     * Reports the stored flag without toggling it. The owner must call setSelected2 to change what
     * the next click reports.
     */
    public void onClick(View view) {
        callback.onChanged(selected);
    }

    /**
     * Kept apart from the base class's setSelected, so the two selection states do not affect each
     * other.
     */
    public void setSelected2(boolean selected){
        this.selected = selected;
    }

    @Override
    public int getViewType() {
        return R.id.vm_template_edit_page_apply_item;
    }
}
