/*
 * Pairs a thumb string with a Template as a value that cannot change once built. The constructor
 * rejects null for either part. equals and hashCode use both parts in the same order.
 */
package com.torbelor.model.template.network;

import com.torbelor.model.template.model.Template;

/**
 * Auto-generated class by Google AutoValue.
 *  Do not modify this file.
 */
abstract class $AutoValue_TemplateWithThumb extends TemplateWithThumb {

  private final String thumb;

  private final Template template;

  $AutoValue_TemplateWithThumb(
      String thumb,
      Template template) {
    // thumb is checked first, so when both are null the message is "Null thumb".
    if (thumb == null) {
      throw new NullPointerException("Null thumb");
    }
    this.thumb = thumb;
    if (template == null) {
      throw new NullPointerException("Null template");
    }
    this.template = template;
  }

  @Override
  public String getThumb() {
    return thumb;
  }

  @Override
  public Template getTemplate() {
    return template;
  }

  @Override
  public String toString() {
    return "TemplateWithThumb{"
        + "thumb=" + thumb + ", "
        + "template=" + template
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TemplateWithThumb) {
      TemplateWithThumb that = (TemplateWithThumb) o;
      // Any TemplateWithThumb with an equal thumb and an equal template matches, read through its
      // getters.
      return (this.thumb.equals(that.getThumb()))
           && (this.template.equals(that.getTemplate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starting from 1, the thumb hash and then the template hash are each XORed in after
    // multiplying by 1000003.
    int h = 1;
    h *= 1000003;
    h ^= thumb.hashCode();
    h *= 1000003;
    h ^= template.hashCode();
    return h;
  }
}
