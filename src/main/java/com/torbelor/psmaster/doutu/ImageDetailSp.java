/*
 * Public class with no fields or methods.
 */
package com.torbelor.psmaster.doutu;

public class ImageDetailSp {
}
