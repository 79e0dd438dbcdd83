/*
 * A page of templates for one tag of a category; ClassifyDetailFragment posts it on EventBus after
 * each tag request and reads it in onFilterLoaded.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class ClassifyFilterRjo extends RtNetworkEvent {
    private List<MakeModuleRjo.Template> templates;

    public List<MakeModuleRjo.Template> getTemplates(){
        return templates;
    }

    public ClassifyFilterRjo(){}

    public ClassifyFilterRjo( List<MakeModuleRjo.Template> templates ){
        this.templates = templates;
    }
}
