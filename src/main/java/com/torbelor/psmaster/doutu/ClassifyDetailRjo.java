/*
 * Holds a category detail reply read from JSON: the category's templates and the tags it can be
 * filtered by, each tag being an id and a name.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

/**
 * 分类详情
 */

@NotProguard
public class ClassifyDetailRjo extends RtNetworkEvent {

    private List<MakeModuleRjo.Template> templates;
    /**
     * Read from the JSON key tag_list and may be absent, so ClassifyDetailFragment checks for null
     * before copying it.
     */
    @SerializedName( "tag_list" )
    private List<TagItem> tagList;

    @Nullable
    public List<TagItem> getTagList(){
        return tagList;
    }

    public List<MakeModuleRjo.Template> getTemplates(){
        return templates;
    }

    public ClassifyDetailRjo(){}

    public ClassifyDetailRjo( List<MakeModuleRjo.Template> templates, List<TagItem> tagList ){
        this.templates = templates;
        this.tagList = tagList;
    }

    @NotProguard
    public static class TagItem {
        private int id;
        private String name;

        public int getId(){
            return id;
        }

        public String getName(){
            return name;
        }

        public TagItem(){}

        /**
         * ClassifyDetailFragment uses this to add its own 全部 tag with id -1.
         */
        public TagItem( int id, String name ){
            this.id = id;
            this.name = name;
        }
    }
}
