/*
 * Response model for the latest templates, holding an optional announcement and one flat template
 * list; getNews turns the list into the grouped form the screen pages through.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.ArrayList;
import java.util.List;

@NotProguard
public class LatestTemplateRjo extends RtNetworkEvent {
  private Announcement announce;

  private List<MakeModuleRjo.Template> templates;

  public LatestTemplateRjo() {

  }

  /**
   * Null when the response carries no announcement.
   */
  @Nullable public Announcement getAnnounce() {
    return announce;
  }

  /**
   * Wraps all templates into one group labelled "今日", with templates.size() as its update count;
   * a page without templates gives no group, which ends the paging. templates must not be null.
   */
  public List<New> getNews() {
    List<New> news = new ArrayList<>();
    if (!templates.isEmpty()) {
      news.add(new New("今日", templates.size(), templates));
    }

    return news;
  }

  public LatestTemplateRjo(Announcement announce, List<New> news) {
    this.announce = announce;
  }

  /**
   * Title and body text, both null unless filled by Gson or by the two-argument constructor.
   */
  @NotProguard
  public static class Announcement {
    private String title;
    private String text;

    public Announcement() {
    }

    public String getText() {
      return text;
    }

    public String getTitle() {
      return title;
    }

    public Announcement(String title, String text) {
      this.title = title;
      this.text = text;
    }
  }

  /**
   * One labelled group of templates; Gson fills updateTime and updateNum from the update_time and
   * update_num keys.
   */
  public static class New {
    @SerializedName("update_time")
    private String updateTime;

    @SerializedName("update_num")
    private int updateNum;

    private List<MakeModuleRjo.Template> templates;

    public New() {

    }

    public List<MakeModuleRjo.Template> getTemplates() {
      return templates;
    }

    public String getUpdateTime() {
      return updateTime;
    }

    /**
     * getNews builds its group with this constructor, passing "今日" as updateTime.
     */
    public New(String updateTime, int updateNum, List<MakeModuleRjo.Template> templates) {
      this.updateTime = updateTime;
      this.updateNum = updateNum;
      this.templates = templates;
    }
  }
}
