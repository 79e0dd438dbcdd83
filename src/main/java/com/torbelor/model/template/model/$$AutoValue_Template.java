/*
 * Holds one immutable template: a long id, a url string, a list of TemplateItems, a bgm string and
 * a nested list of integer frame data. The constructor rejects any null reference and stores both
 * lists as passed, without copying them. Accessors read fields under other names: duration()
 * returns id, title() returns url and name() returns bgm. equals compares each field against the
 * accessor that returns it.
 */
package com.torbelor.model.template.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_Template extends Template {

  private final long id;
  private final String url;
  private final List<TemplateItem> items;
  private final String bgm;
  /**
   * Compared with List.equals, so two templates match only if every inner list matches element by
   * element, in order.
   */
  private final List<List<Integer>> frameInfo;

  $$AutoValue_Template(
      long id,
      String url,
      List<TemplateItem> items,
      String bgm,
      List<List<Integer>> frameInfo) {
    this.id = id;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
    if (bgm == null) {
      throw new NullPointerException("Null bgm");
    }
    this.bgm = bgm;
    if (frameInfo == null) {
      throw new NullPointerException("Null frameInfo");
    }
    this.frameInfo = frameInfo;
  }

  @Override
  public String name() {
    // Returns the bgm field.
    return bgm;
  }

  @SerializedName("frame_info")
  @Override
  public List<List<Integer>> frameInfo() {
    return frameInfo;
  }

  @Override
  public long duration() {
    // Returns the id field.
    return id;
  }

  @Override
  public List<TemplateItem> items() {
    return items;
  }

  @Override
  public String toString() {
    return "Template{"
        + "id=" + id + ", "
        + "url=" + url + ", "
        + "items=" + items + ", "
        + "bgm=" + bgm + ", "
        + "frameInfo=" + frameInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Template) {
      Template that = (Template) o;
      // The id field is matched through duration(), url through title() and bgm through name(),
      // since those are the accessors that return them.
      return (this.id == that.duration())
           && (this.url.equals(that.title()))
           && (this.items.equals(that.items()))
           && (this.bgm.equals(that.name()))
           && (this.frameInfo.equals(that.frameInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XOR-ing its halves before mixing it in.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= items.hashCode();
    h *= 1000003;
    h ^= bgm.hashCode();
    h *= 1000003;
    h ^= frameInfo.hashCode();
    return h;
  }

  @Override
  public String title() {
    return url;
  }

}
