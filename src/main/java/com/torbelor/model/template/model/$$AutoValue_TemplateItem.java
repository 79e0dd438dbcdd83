/*
 * Holds one immutable template item: an int type, a required list of ItemPositions and an optional
 * ItemStyle. The constructor rejects a null position list but allows a null style, which equals
 * treats as matching only another null style.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import java.util.List;

abstract class $$AutoValue_TemplateItem extends TemplateItem {

  private final int type;
  private final List<ItemPosition> positions;
  private final ItemStyle style;

  $$AutoValue_TemplateItem(
      int type,
      List<ItemPosition> positions,
      @Nullable ItemStyle style) {
    this.type = type;
    if (positions == null) {
      throw new NullPointerException("Null positions");
    }
    // Stored as passed. An empty list passes the check above.
    this.positions = positions;
    this.style = style;
  }

  @Override
  public List<ItemPosition> positions() {
    return positions;
  }

  @Nullable
  @Override
  public ItemStyle style() {
    return style;
  }

  @Override
  public String toString() {
    return "TemplateItem{"
        + "type=" + type + ", "
        + "positions=" + positions + ", "
        + "style=" + style
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TemplateItem) {
      TemplateItem that = (TemplateItem) o;
      // positions equality uses List.equals, so it depends on ItemPosition.equals and on the order
      // of the positions.
      return (this.type == that.type())
           && (this.positions.equals(that.positions()))
           && ((this.style == null) ? (that.style() == null) : this.style.equals(that.style()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= positions.hashCode();
    h *= 1000003;
    // A null style contributes 0, matching equals, which treats two null styles as equal.
    h ^= (style == null) ? 0 : style.hashCode();
    return h;
  }

  @Override
  public int type() {
    return type;
  }

}
