/*
 * Holds one template list, set through the one-argument constructor or filled in later after the
 * empty constructor; it is Serializable.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.io.Serializable;
import java.util.List;

@NotProguard
public class ModuleHotRjo extends RtNetworkEvent implements Serializable {
    private List<MakeModuleRjo.Template> templates;

    public List<MakeModuleRjo.Template> getTemplates() {
        return templates;
    }

    public ModuleHotRjo() {}

    public ModuleHotRjo(List<MakeModuleRjo.Template> templates) {
        this.templates = templates;
    }
}
