package com.torbelor.model.ps.photofilter;

import java.io.File;

/**
 * Copies an image file into the working file of the smear editor.
 */
public interface ISmearPhotoFileFilter {
    /**
     * Writes the filtered copy of source to destination and returns its frame count.
     */
    int apply(File source, File destination);
}
