/*
 * Abstract value type pairing a File with its description. builder returns the generated Builder,
 * whose build rejects missing properties, and instances are Parcelable through the generated
 * subclass.
 */
package com.torbelor.model.file;

import android.os.Parcelable;

import java.io.File;

public abstract class JalvitiaFile implements Parcelable{
    public abstract File getFile();

    public abstract JalvitiaFileDesc getFileDesc();

    public static Builder builder() {
        return new $AutoValue_JalvitiaFile.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setFile(File value);

        public abstract Builder setFileDesc(JalvitiaFileDesc value);

        public abstract JalvitiaFile build();
    }
}
