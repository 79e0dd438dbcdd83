/*
 * Header row of the template-group list. It exposes the announcement title and text and the update
 * number and time as strings, and its view type selects the header layout in the adapter.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.psmaster.R;

public class TemplateGroupTopViewModel implements IJalvitiaListItem {
    private LatestTemplateRjo.Announcement announce;
    private Update update;

    public TemplateGroupTopViewModel(LatestTemplateRjo.Announcement announce, Update update) {
        this.announce = announce;
        this.update = update;
    }

    public String getNumberText() {
        return update.getNumber() + "";
    }

    public String getContentText() {
        return announce.getText();
    }

    public String getUpdateTime() {
        return update.getTime();
    }

    public String getTitle() {
        return announce.getTitle();
    }

    @Override
    public int getViewType() {
        return R.id.vm_template_group_top;
    }

    @Override
    public void bind(JalvitiaViewHolder jalvitiaViewHolder) {

    }
}
