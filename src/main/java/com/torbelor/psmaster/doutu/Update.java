package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

/**
 * The last update of a template group: how many templates it brought and when.
 */
@NotProguard
public class Update {
    @SerializedName("num")
    private int number;
    private String time;

    public int getNumber() {
        return number;
    }

    public String getTime() {
        return time;
    }
}
