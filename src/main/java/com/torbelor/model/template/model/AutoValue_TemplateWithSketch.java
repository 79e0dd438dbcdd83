/*
 * Immutable pair of a sketch string and a Template, with value-based equality, hashing and text
 * form.
 */
package com.torbelor.model.template.model;

final class AutoValue_TemplateWithSketch extends TemplateWithSketch {

  private final String sketch;
  private final Template template;

  /**
   * Both arguments are required; a null for either one throws NullPointerException.
   */
  AutoValue_TemplateWithSketch(
      String sketch,
      Template template) {
    if (sketch == null) {
      throw new NullPointerException("Null sketch");
    }
    this.sketch = sketch;
    if (template == null) {
      throw new NullPointerException("Null template");
    }
    this.template = template;
  }

  @Override
  public String getSketch() {
    return sketch;
  }

  @Override
  public Template getTemplate() {
    return template;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any TemplateWithSketch through its getters, so another subclass with an
    // equal sketch and template counts as equal.
    if (o instanceof TemplateWithSketch) {
      TemplateWithSketch that = (TemplateWithSketch) o;
      return (this.sketch.equals(that.getSketch()))
           && (this.template.equals(that.getTemplate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two field hashes by multiplying by 1000003 and XOR-ing, so swapping the fields
    // changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.sketch.hashCode();
    h *= 1000003;
    h ^= this.template.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "TemplateWithSketch{"
         + "sketch=" + sketch + ", "
         + "template=" + template
        + "}";
  }

}
