/*
 * Media formats a description can carry; createFile appends each constant's lowercase name as the
 * file extension.
 */
package com.torbelor.model.file;

public enum FileType {
    PNG, JPEG, WEBP, MP4, MP3, GIF
}
