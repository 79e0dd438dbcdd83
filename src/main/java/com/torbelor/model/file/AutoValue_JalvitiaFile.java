/*
 * Parcelable form of JalvitiaFile: writes the File through Java serialization and the description
 * as a nested Parcelable, and CREATOR reads them back in that same order.
 */
package com.torbelor.model.file;

import android.os.Parcel;

import java.io.File;

final class AutoValue_JalvitiaFile extends $AutoValue_JalvitiaFile {
    public static final Creator<AutoValue_JalvitiaFile> CREATOR = new Creator<AutoValue_JalvitiaFile>() {
        @Override
        public AutoValue_JalvitiaFile createFromParcel(Parcel source) {
            // Reads must mirror the order in writeToParcel: the serialized File first, then the
            // description, loaded with JalvitiaFileDesc's class loader.
            return new AutoValue_JalvitiaFile(((File) source.readSerializable()),
                    source.<JalvitiaFileDesc>readParcelable(JalvitiaFileDesc.class.getClassLoader()));
        }

        @Override
        public AutoValue_JalvitiaFile[] newArray(int size) {
            return new AutoValue_JalvitiaFile[size];
        }
    };

    AutoValue_JalvitiaFile(File file, JalvitiaFileDesc fileDesc) {
        super(file, fileDesc);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(getFile());
        dest.writeParcelable(getFileDesc(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
