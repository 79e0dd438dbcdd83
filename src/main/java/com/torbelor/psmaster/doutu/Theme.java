/*
 * Immutable pair of an id and a name; only the name is exposed.
 */
package com.torbelor.psmaster.doutu;

class Theme {
  private final long id;
  private final String name;

  public Theme(long id, String name) {
    this.id = id;
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
