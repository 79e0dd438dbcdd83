/*
 * Plain data holder for one template group: a numeric cid, a title, a list of Template entries and
 * a more flag, set and read only through plain getters and setters, with Java's zero, false and
 * null as defaults.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class Module {
    private boolean more;
    private long cid;
    private String title;
    private List<Template> templates;

    public long getCid() {
        return cid;
    }

    public List<Template> getTemplates() {
        return templates;
    }

    public String getTitle() {
        return title;
    }

    public boolean isMore() {
        return more;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public void setTemplates(List<Template> templates) {
        this.templates = templates;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
