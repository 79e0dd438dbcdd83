/*
 * Immutable page holding a local flag and a required list of PasteItem values. equals compares
 * against any PasteClassPage through isLocalPaste and getPasteItems, and hashCode mixes both
 * fields in that order. Unlike the reply classes here, none of its accessors carries a JSON key
 * mapping.
 */
package com.torbelor.model.ps.imagepaste;

import java.util.List;

final class AutoValue_PasteClassPage extends PasteClassPage {

  private final boolean localPaste;
  private final List<PasteItem> pasteItems;

  AutoValue_PasteClassPage(
      boolean localPaste,
      List<PasteItem> pasteItems) {
    this.localPaste = localPaste;
    // The list is required; the stored reference is returned unchanged by getPasteItems.
    if (pasteItems == null) {
      throw new NullPointerException("Null pasteItems");
    }
    this.pasteItems = pasteItems;
  }

  @Override
  public boolean isLocalPaste() {
    return localPaste;
  }

  @Override
  public List<PasteItem> getPasteItems() {
    return pasteItems;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasteClassPage) {
      PasteClassPage that = (PasteClassPage) o;
      return (this.localPaste == that.isLocalPaste())
          && (this.pasteItems.equals(that.getPasteItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The flag adds one of two fixed constants, so pages that differ only in localPaste get
    // different hashes.
    h ^= localPaste ? 1231 : 1237;
    h *= 1000003;
    h ^= pasteItems.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "PasteClassPage{"
        + "localPaste=" + localPaste + ", "
        + "pasteItems=" + pasteItems
        + "}";
  }

}
