package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

/**
 * A "zb" template in a template group or module. Besides what a search result holds it has a
 * type: "video" templates are made in the video maker, the others in the picture maker.
 */
@NotProguard
public class Template extends ZbTemplate {
    public static final String TYPE_VIDEO = "video";

    private String type;

    public String getType() {
        return type;
    }
}
