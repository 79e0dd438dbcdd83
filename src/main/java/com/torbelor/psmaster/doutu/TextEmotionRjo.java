/*
 * Response model for the hot-line request, which maps the JSON key hot_lines onto a list of
 * strings that the fragment shows as templates.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class TextEmotionRjo extends RtNetworkEvent {

    @SerializedName("hot_lines")
    private List<String> hotLine;

    public List<String> getHotLine() {
        return hotLine;
    }

    public void setHotLine(List<String> hotLine) {
        this.hotLine = hotLine;
    }
}
