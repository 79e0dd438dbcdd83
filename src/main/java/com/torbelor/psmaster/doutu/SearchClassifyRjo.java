/*
 * Network event carrying the classification sets shown on the search page, which Gson reads from
 * the "cls_list" field.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

/**
 * 搜索页分类 rjo
 */
@NotProguard
public class SearchClassifyRjo extends RtNetworkEvent {
    /**
     * 分类列表
     */
    @SerializedName("cls_list")
    private List<ModuleClassifyHomeRjo.ClsSet> clsList;

    /**
     * 获得分类列表
     *
     * @return 分类列表
     */
    public List<ModuleClassifyHomeRjo.ClsSet> getClsList() {
        return clsList;
    }

    public SearchClassifyRjo(List<ModuleClassifyHomeRjo.ClsSet> clsList) {
        this.clsList = clsList;
    }

    /**
     * Gson can use this no-argument constructor when it builds the object from JSON.
     */
    public SearchClassifyRjo() {

    }
}
