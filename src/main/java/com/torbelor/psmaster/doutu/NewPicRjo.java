/*
 * Gson-mapped response holding a list of News items, read through getNews. Each item exposes an
 * id, a format and two URLs, and answers fixed values for its source data, source type and delete
 * flag.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class NewPicRjo extends RtNetworkEvent {
  private List<News> emotions;

  public NewPicRjo() {
  }

  public List<News> getNews() {
    return this.emotions;
  }

  public NewPicRjo(List<News> emotions) {
    this.emotions = emotions;
  }

  public static class SourceData {
  }

  @NotProguard
  public static class News  {
    private String curl;

    public String getCurl() {
      // When the response has no curl, the full URL is returned instead, so both getters then give
      // the same value.
      return curl == null ? furl : curl;
    }

    private String format;

    public String getFormat() {
      return format;
    }

    private long id;

    /**
     * emotion id
     *
     * @return id
     */
    public long getId() {
      return id;
    }

    /**
     * Maps the JSON key full_url; the other fields use their Java names.
     */
    @SerializedName("full_url")
    private String furl;

    public String getUrl() {
      return furl;
    }

    public SourceData getSourceData() {
      return null;
    }

    public int getSourceType() {
      return -1;
    }

    public boolean isShowDelete() {
      return false;
    }

    public void setShowDelete(boolean delete) {
    }
  }
}
