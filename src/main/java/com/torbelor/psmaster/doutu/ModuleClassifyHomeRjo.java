/*
 * Gson response for the category home screen: a list of categories under cls_list, each with an
 * id, a name and tags under tag_list. Each tag has an id, a name, a use count and a cover object
 * whose curl value is the cover URL. The success flag and message that ModuleClassifyFragment
 * checks come from the parent RtNetworkEvent.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class ModuleClassifyHomeRjo extends RtNetworkEvent {
    @SerializedName("cls_list")
    private List<ClsSet> clsList;

    public List<ClsSet> getClsList() {
        return clsList;
    }

    public ModuleClassifyHomeRjo() {
    }

    public ModuleClassifyHomeRjo(List<ClsSet> clsList) {

        this.clsList = clsList;
    }

    @NotProguard
    public static class ClsSet {
        private long id;
        private String name;
        @SerializedName("tag_list")
        private List<TagSet> tagList;

        public ClsSet() {
        }

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<TagSet> getTagList() {
            return tagList;
        }

        public ClsSet(String name, List<TagSet> tagList) {

            this.name = name;
            this.tagList = tagList;
        }
    }

    @NotProguard
    public static class TagSet {
        private int id;
        private String name;
        private int num;
        private NewPicRjo.News cover;

        /**
         * Reads through cover, so every shown tag needs a cover object.
         */
        public String getCover() {
            return cover.getCurl();
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }
    }
}
