// Stand-in for the image picker library's com.esafirm.imagepicker.model.Folder (not served; the
// in-tree FolderLoader and ImageFolderActivity use it). One MediaStore bucket: its id and name,
// the directory its files are in, how many images it holds and the images loaded for it.
package com.esafirm.imagepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Folder implements Parcelable {
    private final long bucketId;
    private final String folderName;
    private final String folderPath;
    private final int count;
    private final ArrayList<Image> images;

    public Folder(long bucketId, String folderName, String folderPath, int count) {
        this(bucketId, folderName, folderPath, count, new ArrayList<Image>());
    }

    private Folder(long bucketId, String folderName, String folderPath, int count,
                   ArrayList<Image> images) {
        this.bucketId = bucketId;
        this.folderName = folderName;
        this.folderPath = folderPath;
        this.count = count;
        this.images = images;
    }

    public long getBucketId() {
        return bucketId;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getFolderPath() {
        return folderPath;
    }

    public int getCount() {
        return count;
    }

    public List<Image> getImages() {
        return images;
    }

    /**
     * A folder loaded again later is the same folder when it names the same bucket and directory.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Folder)) {
            return false;
        }
        Folder folder = (Folder) o;
        return bucketId == folder.bucketId
                && (folderPath == null ? folder.folderPath == null : folderPath.equals(folder.folderPath));
    }

    @Override
    public int hashCode() {
        return 31 * (int) (bucketId ^ (bucketId >>> 32)) + (folderPath == null ? 0 : folderPath.hashCode());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(bucketId);
        dest.writeString(folderName);
        dest.writeString(folderPath);
        dest.writeInt(count);
        dest.writeTypedList(images);
    }

    public static final Creator<Folder> CREATOR = new Creator<Folder>() {
        @Override
        public Folder createFromParcel(Parcel source) {
            long bucketId = source.readLong();
            String name = source.readString();
            String path = source.readString();
            int count = source.readInt();
            ArrayList<Image> images = source.createTypedArrayList(Image.CREATOR);
            return new Folder(bucketId, name, path, count, images);
        }

        @Override
        public Folder[] newArray(int size) {
            return new Folder[size];
        }
    };
}
