/*
 * Gson response model for a mixed template search, carrying regular templates, zb templates, a
 * total count and a content string. The success flag, message and lastId that the repository and
 * presenter read are inherited from RtNetworkEvent. Either list is null when the response leaves
 * it out.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.io.Serializable;
import java.util.List;

@NotProguard
public class SearchTemplateMixRjo extends RtNetworkEvent implements Serializable {
    private List<MakeModuleRjo.Template> templates;
    private List<ZbTemplate> zbtemplates;
    /**
     * The JSON key count fills total, which the fragment shows in the first-page result header.
     */
    @SerializedName("count")
    private int total;
    private String content;

    public String getContent() {
        return content;
    }

    public List<MakeModuleRjo.Template> getTemplates() {
        return templates;
    }

    public int getTotal() {
        return total;
    }

    public List<ZbTemplate> getZbtemplates() {
        return zbtemplates;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTemplates(List<MakeModuleRjo.Template> templates) {
        this.templates = templates;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setZbtemplates(List<ZbTemplate> zbtemplates) {
        this.zbtemplates = zbtemplates;
    }
}
