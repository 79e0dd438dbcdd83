/*
 * Holds a reply's content and image URL as a value with field-by-field equals, hashCode and
 * toString.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

final class AutoValue_Reply extends Reply {

  private String name;
  private String content;

  @Override
  @Nullable
  public String getContent() {
    return content;
  }

  @Override
  @Nullable
  public String getImageUrl() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Reply) {
      Reply that = (Reply) o;
      // The other side is compared through the Reply accessors, not its fields, so any Reply with
      // an equal image URL and content compares equal; here the image URL is held in the field
      // name.
      return ((this.name == null) ? (that.getImageUrl() == null) : this.name.equals(that.getImageUrl()))
           && ((this.content == null) ? (that.getContent() == null) : this.content.equals(that.getContent()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (this.content == null) ? 0 : this.content.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Reply{"
        + "name=" + name + ", "
        + "content=" + content
        + "}";
  }

}
