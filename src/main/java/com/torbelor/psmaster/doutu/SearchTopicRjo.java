/*
 * Search response read by Gson, with the topic list under bbss and the total under count. Fields
 * missing from the JSON stay null or zero, which is why callers check the list for null.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.io.Serializable;
import java.util.List;

@NotProguard
public class SearchTopicRjo extends RtNetworkEvent implements Serializable {
  private String content;
  @SerializedName("bbss")
  private List<PlazaRjo.TopicListItem> topicListItems;
  @SerializedName("count")
  private int total;

  public String getContent() {
    return content;
  }

  public List<PlazaRjo.TopicListItem> getTopicListItems() {
    return topicListItems;
  }

  public int getTotal() {
    return total;
  }
}
