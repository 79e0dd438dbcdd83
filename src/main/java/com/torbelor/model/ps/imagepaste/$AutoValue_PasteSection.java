/*
 * Immutable section holding an id, a title, two icon URLs and a required list of PasteItem values.
 * Every reference field is required, so equals and hashCode use them without null checks. Accessor
 * names differ from fields: getTitle returns name, getUrl returns icon and getSelectedUrl returns
 * iconSelected. The items can be read from either of two JSON keys.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_PasteSection extends PasteSection {

  private final long id;
  private final String name;
  private final String icon;
  private final String iconSelected;
  private final List<PasteItem> pasteItems;

  $AutoValue_PasteSection(
      long id,
      String name,
      String icon,
      String iconSelected,
      List<PasteItem> pasteItems) {
    this.id = id;
    // All four reference arguments are checked in constructor order, and the first null one throws
    // a NullPointerException naming that field.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (icon == null) {
      throw new NullPointerException("Null icon");
    }
    this.icon = icon;
    if (iconSelected == null) {
      throw new NullPointerException("Null iconSelected");
    }
    this.iconSelected = iconSelected;
    if (pasteItems == null) {
      throw new NullPointerException("Null pasteItems");
    }
    this.pasteItems = pasteItems;
  }

  /**
   * The JSON key "url" feeds icon, and "selected_url" below feeds iconSelected.
   */
  @SerializedName("url")
  @Override
  public String getUrl() {
    return icon;
  }

  @SerializedName("selected_url")
  @Override
  public String getSelectedUrl() {
    return iconSelected;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public String getTitle() {
    return name;
  }

  /**
   * When Gson reads a section, it accepts the item list under either "pasters" or "faces"; when it
   * writes one, it uses "pasters".
   */
  @SerializedName(value="pasters", alternate={"faces"})
  @Override
  public List<PasteItem> getItems() {
    return pasteItems;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasteSection) {
      PasteSection that = (PasteSection) o;
      // Each field is compared through the other section's accessors; the item lists must hold
      // equal items in the same order.
      return (this.id == that.getId())
          && (this.name.equals(that.getTitle()))
          && (this.icon.equals(that.getUrl()))
          && (this.iconSelected.equals(that.getSelectedUrl()))
          && (this.pasteItems.equals(that.getItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= icon.hashCode();
    h *= 1000003;
    h ^= iconSelected.hashCode();
    h *= 1000003;
    h ^= pasteItems.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PasteSection{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "icon=" + icon + ", "
        + "iconSelected=" + iconSelected + ", "
        + "pasteItems=" + pasteItems
        + "}";
  }

}
