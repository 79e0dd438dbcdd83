/*
 * Public interface that declares no methods.
 */
package com.torbelor.psmaster.doutu;

public interface IPreview {
}
