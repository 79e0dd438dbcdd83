/*
 * Backs one category title in the template center's tab row; a click asks the presenter to select
 * the tab for this title's category id.
 */
package com.torbelor.psmaster.face;

import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.model.template.TemplateCenterContract;
import com.torbelor.psmaster.R;

public class TemplateCenterTitleViewModel extends BaseJalvitiaListItem {
    private final String title;
    private final TemplateCenterContract.Presenter presenter;
    private final long categoryId;

    public TemplateCenterTitleViewModel(String title, long categoryId, TemplateCenterContract.Presenter presenter){
        this.title = title;
        this.categoryId = categoryId;
        this.presenter = presenter;
    }

    public void onClick(View view){
        presenter.selectTab(categoryId);
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only sets the selected state; clearing it is left to setSelected on the base class.
     */
    public void select(){
        setSelected(true);
    }

    @Override
    public int getViewType() {
        return R.id.vm_template_center_title;
    }
}
