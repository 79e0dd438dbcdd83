/*
 * Response model read by Gson. Each field takes the JSON key named in its @SerializedName, and
 * templates, which has none, takes the key "templates". Besides the common fields of
 * RtNetworkEvent, it carries a PS entrance with its own template list and count, a list of
 * templates and an ad list. Fields marked @Nullable may be absent from the JSON and then stay
 * null.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class ModuleHomeRjo extends RtNetworkEvent {

    @SerializedName("ps_display")
    private boolean psDisplay;

    @SerializedName("ps_entrance")
    @Nullable
    private String psEntrance;

    /**
     * Read as its own value; it is not derived from the size of psTemplates.
     */
    @SerializedName("ps_templates_num")
    private int psTemplatesNum;

    @Nullable @SerializedName("ps_templates")
    private List<PsTemplate> psTemplates;

    private List<MakeModuleRjo.Template> templates;

    /**
     * Has a getter but no setter, so it is set only when the response is read.
     */
    @Nullable @SerializedName("ads")
    private List<AdItem> adItems;

    /**
     * Each entry is read from a JSON object whose keys match the field names; id and title have
     * getters but no setters.
     */
    @NotProguard
    public static class PsTemplate {
        private long id;
        private String pic;
        private String tag;
        private String title;
        private String url;

        public long getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public List<AdItem> getAdItems() {
        return adItems;
    }

    public String getPsEntrance() {
        return psEntrance;
    }

    public List<PsTemplate> getPsTemplates() {
        return psTemplates;
    }

    public int getPsTemplatesNum() {
        return psTemplatesNum;
    }

    public List<MakeModuleRjo.Template> getTemplates() {
        return templates;
    }

    public boolean isPsDisplay() {
        return psDisplay;
    }

    public void setPsDisplay(boolean psDisplay) {
        this.psDisplay = psDisplay;
    }

    public void setPsEntrance(String psEntrance) {
        this.psEntrance = psEntrance;
    }

    public void setPsTemplates(List<PsTemplate> psTemplates) {
        this.psTemplates = psTemplates;
    }

    public void setPsTemplatesNum(int psTemplatesNum) {
        this.psTemplatesNum = psTemplatesNum;
    }

    public void setTemplates(List<MakeModuleRjo.Template> templates) {
        this.templates = templates;
    }
}
