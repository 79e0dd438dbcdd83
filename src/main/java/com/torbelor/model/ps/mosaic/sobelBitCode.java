/*
 * Declares the public class sobelBitCode, which has no fields or methods.
 */
package com.torbelor.model.ps.mosaic;

public class sobelBitCode {
}
