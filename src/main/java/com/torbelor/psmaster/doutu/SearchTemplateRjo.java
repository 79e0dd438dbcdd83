/*
 * Serializable response model holding only regular templates, a total and a content string.
 * Templates can be set only through the constructor, while total and content have setters.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.io.Serializable;
import java.util.List;

@NotProguard
public class SearchTemplateRjo extends RtNetworkEvent implements Serializable {
    private List<MakeModuleRjo.Template> templates;
    private int total;
    private String content;

    public SearchTemplateRjo() {
    }

    public SearchTemplateRjo(List<MakeModuleRjo.Template> templates) {
        this.templates = templates;
    }

    public String getContent() {
        return content;
    }

    public List<MakeModuleRjo.Template> getTemplates() {
        return templates;
    }

    public int getTotal() {
        return total;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
