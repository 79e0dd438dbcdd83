/*
 * Abstract description of a file: an optional name plus a source, type and directory. builder
 * returns the generated Builder; the name may stay unset, but source, type and directory must be
 * set before build, or it throws IllegalStateException.
 */
package com.torbelor.model.file;

import android.os.Parcelable;
import android.support.annotation.Nullable;

public abstract class JalvitiaFileDesc implements Parcelable {
    @Nullable
    public abstract String getFileName();

    public abstract FileSource getFileSource();

    public abstract FileType getFileType();

    public abstract FileDir getFileDir();

    public static Builder builder() {
        return new $AutoValue_JalvitiaFileDesc.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setFileName(String name);

        public abstract Builder setFileSource(FileSource value);

        public abstract Builder setFileType(FileType value);

        public abstract Builder setFileDir(FileDir value);

        public abstract JalvitiaFileDesc build();
    }
}
