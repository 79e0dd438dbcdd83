/*
 * Plain data holder for one entry of ShowOffRjo's top list: a numeric id, an icon string and a
 * name, each with a getter and setter.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.buguabase.fragmework.NotProguard;

@NotProguard
public class ShowOffTop {
    private long cid;

    private String icon;

    private String name;

    public long getCid() {
        return cid;
    }

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
