package com.torbelor.model;

/**
 * Property ids of the bindable properties of this module's view models; each equals the number the
 * bindings that observe them compare against.
 */
public class BR {
  public static final int _all = 0;
  public static final int visibility = 1;
  public static final int checkVisibility = 2;
  public static final int editing = 3;
  public static final int selected = 4;
  public static final int status = 5;
  public static final int offsetVisibility = 6;
}
