/*
 * Immutable value holder for a FaceMorphAnimal with a drawable id, a landmark id and a required
 * name. The constructor rejects a null name. equals and hashCode use all three values, so any
 * FaceMorphAnimal with the same three values compares equal and hashes alike.
 */
package com.torbelor.model.ps.facemorph;

final class AutoValue_FaceMorphAnimal extends FaceMorphAnimal {

  private final int drawableId;
  private final int landmarkId;
  private final String name;

  AutoValue_FaceMorphAnimal(
      int drawableId,
      int landmarkId,
      String name) {
    this.drawableId = drawableId;
    this.landmarkId = landmarkId;
    // A null name fails here at construction, which lets equals, hashCode and toString use name
    // without null checks.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public int getDrawableId() {
    return drawableId;
  }

  @Override
  public int getLandmarkId() {
    return landmarkId;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return "FaceMorphAnimal{"
        + "drawableId=" + drawableId + ", "
        + "landmarkId=" + landmarkId + ", "
        + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FaceMorphAnimal) {
      FaceMorphAnimal that = (FaceMorphAnimal) o;
      return (this.drawableId == that.getDrawableId())
           && (this.landmarkId == that.getLandmarkId())
           && (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, so the order of the fields
    // affects the result.
    int h = 1;
    h *= 1000003;
    h ^= this.drawableId;
    h *= 1000003;
    h ^= this.landmarkId;
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }

}
