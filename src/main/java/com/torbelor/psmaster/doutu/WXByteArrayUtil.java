/*
 * Declares a class with no fields or methods.
 */
package com.torbelor.psmaster.doutu;

public class WXByteArrayUtil {
}
