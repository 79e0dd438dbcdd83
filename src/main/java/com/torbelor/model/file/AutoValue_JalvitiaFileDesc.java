/*
 * Parcelable form of JalvitiaFileDesc: the nullable name is preceded by a flag int, and each enum
 * travels as its constant name, which CREATOR restores with valueOf.
 */
package com.torbelor.model.file;

import android.os.Parcel;

final class AutoValue_JalvitiaFileDesc extends $AutoValue_JalvitiaFileDesc {
    public static final Creator<AutoValue_JalvitiaFileDesc> CREATOR = new Creator<AutoValue_JalvitiaFileDesc>() {
        @Override
        public AutoValue_JalvitiaFileDesc createFromParcel(Parcel source) {
            // Flag 0 means a name string follows; any other value means the name was null and no
            // string was written. For example, a null name writes only 1 and then the three enum
            // names.
            return new AutoValue_JalvitiaFileDesc(source.readInt() == 0 ? source.readString() : null,
                    FileSource.valueOf(source.readString()),
                    FileType.valueOf(source.readString()),
                    FileDir.valueOf(source.readString()));
        }

        @Override
        public AutoValue_JalvitiaFileDesc[] newArray(int size) {
            return new AutoValue_JalvitiaFileDesc[size];
        }
    };

    AutoValue_JalvitiaFileDesc(String fileName, FileSource fileSource, FileType fileType, FileDir fileDir) {
        super(fileName, fileSource, fileType, fileDir);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (getFileName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getFileName());
        }
        // Enums are stored by name, so renaming or removing a constant makes valueOf throw
        // IllegalArgumentException when reading parcels written with the old name.
        dest.writeString(getFileSource().name());
        dest.writeString(getFileType().name());
        dest.writeString(getFileDir().name());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
