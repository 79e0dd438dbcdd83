/*
 * Declares an empty public class with no fields or methods.
 */
package com.torbelor.psmaster;

public class DataBindingInfo {
}
