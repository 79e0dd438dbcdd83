/*
 * Response body that Gson fills from JSON and that extends RtNetworkEvent. It holds ad items, a
 * module list, a today block and a list of ShowOffTop entries. adItems has no setter, so it is set
 * only through deserialization.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class ShowOffRjo extends RtNetworkEvent {
    /**
     * Filled from the JSON key ads; the other fields carry no SerializedName.
     */
    @SerializedName("ads")
    private List<AdItem> adItems;

    private List<Module> module;

    private Today today;

    private List<ShowOffTop> top;

    public List<AdItem> getAdItems() {
        return adItems;
    }

    public List<Module> getModule() {
        return module;
    }

    public Today getToday() {
        return today;
    }

    public List<ShowOffTop> getTop() {
        return top;
    }

    public void setModule(List<Module> module) {
        this.module = module;
    }

    public void setToday(Today today) {
        this.today = today;
    }

    public void setTop(List<ShowOffTop> top) {
        this.top = top;
    }

    /**
     * Nested object under the today field, holding a numeric id, a title and a list of templates,
     * each with a getter and setter.
     */
    @NotProguard
    public static class Today {
        private long cid;

        private List<Template> templates;

        private String title;

        public long getCid() {
            return cid;
        }

        public List<Template> getTemplates() {
            return templates;
        }

        public String getTitle() {
            return title;
        }

        public void setCid(long cid) {
            this.cid = cid;
        }

        public void setTemplates(List<Template> templates) {
            this.templates = templates;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
