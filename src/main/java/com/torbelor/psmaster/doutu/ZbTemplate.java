package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.io.Serializable;

/**
 * A "zb" (cool) template in search results: its id, its description, the url of its preview
 * image and its kind ("gif", "video" or "png"). Gson fills the fields by name.
 */
@NotProguard
public class ZbTemplate implements Serializable {
    private long id;
    private String desc;
    private String url;
    private String type;

    public long getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
