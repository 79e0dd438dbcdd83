/*
 * Adds access to the underlying image file to the paste pic contract.
 */
package com.torbelor.model.ps;

import java.io.File;

public interface IImagePastePic extends IPastePic {
    File getFile();
}
