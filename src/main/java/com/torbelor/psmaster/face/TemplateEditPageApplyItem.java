package com.torbelor.psmaster.face;

import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.psmaster.R;

public class TemplateEditPageApplyItem extends BaseJalvitiaListItem {
    private final Callback callback;
    private boolean valid = false;
    public interface Callback{
        void onChanged(boolean valid);
    }

    public TemplateEditPageApplyItem(Callback callback){
        this.callback = callback;
    }

    /**
     * Reports the stored flag without toggling it. The owner must call setValid to change what the
     * next click reports.
     */
    public void onClick(View view) {
        callback.onChanged(valid);
    }

    /**
     * Kept apart from the base class's setSelected, so the two states do not affect each other.
     */
    public void setValid(boolean valid){
        this.valid = valid;
    }

    @Override
    public int getViewType() {
        return R.id.vm_template_edit_page_apply_item;
    }
}
