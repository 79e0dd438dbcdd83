/*
 * Response body of a template-group request, holding a page of templates plus the announcement and
 * update shown in the header. The success flag, message and last id it is read for are not
 * declared here, so they come from RtNetworkEvent.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class TemplateGroupRjo extends RtNetworkEvent {
    private LatestTemplateRjo.Announcement announce;
    private List<Template> templates;
    private Update update;

    public LatestTemplateRjo.Announcement getAnnounce() {
        return announce;
    }

    public List<Template> getTemplates() {
        return templates;
    }

    public Update getUpdate() {
        return update;
    }

    public void setAnnounce(LatestTemplateRjo.Announcement announce) {
        this.announce = announce;
    }

    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }

    public void setUpdate(Update update) {
        this.update = update;
    }
}
