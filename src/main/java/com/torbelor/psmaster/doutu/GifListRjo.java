/*
 * Response type of the hot animation request; exposes the template list as it was parsed.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class GifListRjo extends RtNetworkEvent {
    private List<MakeModuleRjo.Template> templates;

    public List<MakeModuleRjo.Template> getTemplates() {
        return templates;
    }
}
