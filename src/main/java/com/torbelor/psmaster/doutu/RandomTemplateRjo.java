/*
 * Network response carrying a list of templates, parsed from the key templates.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class RandomTemplateRjo extends RtNetworkEvent {
    private List<MakeModuleRjo.Template> templates;

    public List<MakeModuleRjo.Template> getTemplates() {
        return templates;
    }

}
