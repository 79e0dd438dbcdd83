/*
 * Holds one downloadable font's id, URL, file, name, sizes and download status, and moves it
 * between the database row model and Android parcels. Status carries the numeric codes stored in
 * the database, while the parcel form stores the enum's position, so the two encodings of the same
 * status differ.
 */
package com.torbelor.psmaster.doutu;

import android.os.Parcel;
import android.os.Parcelable;

import com.torbelor.buguabase.fragmework.NotProguard;

@NotProguard
public class Font implements Parcelable {
    private String fontFile;
    private long id;
    private String url;
    private long totalSize;
    private Status status;
    private long downloadedSize;
    private String name;

    public enum Status {
        //状态: 1下载完成 2下载中 3未下载
        NOT_DOWNLOADED(3), DOWNLOADING(2), DOWNLOADED(1);

        public final int code;

        Status(int code) {
            this.code = code;
        }

        /**
         * Any code other than 1 and 2, such as 3, 0 or 9, maps to NOT_DOWNLOADED.
         */
        public static Status parseCode(int code) {
            switch (code) {
                case 2:
                    return DOWNLOADING;
                case 1:
                    return DOWNLOADED;
                default:
                    return NOT_DOWNLOADED;
            }
        }

    }

    public Font(long id, String url, long size, String fontFile, String fontName, Status status, long downloadedSize
    ) {
        this.id = id;
        this.url = url;
        this.totalSize = size;
        this.fontFile = fontFile;
        this.name = fontName;
        this.status = status;
        this.downloadedSize = downloadedSize;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    public String getFontFile() {
        return fontFile;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Status getStatus() {
        return status;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public String getUrl() {
        return url;
    }

    public void setDownloadedSize(long downloadedSize) {
        this.downloadedSize = downloadedSize;
    }

    public void setFontFile(String fontFile) {
        this.fontFile = fontFile;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in this fixed order, and the Parcel constructor must read them back in the
        // same order and types.
        dest.writeLong(this.id);
        dest.writeString(this.url);
        dest.writeLong(this.totalSize);
        dest.writeString(this.fontFile);
        dest.writeString(this.name);
        // Writes the ordinal, not code: NOT_DOWNLOADED is 0, DOWNLOADING 1 and DOWNLOADED 2, with
        // -1 for a null status. Reordering the constants changes what existing parcels decode to.
        dest.writeInt(this.status == null ? -1 : this.status.ordinal());
        dest.writeLong(this.downloadedSize);
    }

    public static final Parcelable.Creator<Font> CREATOR = new Parcelable.Creator<Font>() {
        @Override
        public Font createFromParcel(Parcel source) {
            return new Font(source);
        }

        @Override
        public Font[] newArray(int size) {
            return new Font[size];
        }
    };

    /**
     * The database row holds id and sizes as int, widened here to long, and the stored status code
     * is mapped back to the enum.
     */
    public Font(FontDAO.DBModel model) {
        id = model.getId();
        url = model.getUrl();
        totalSize = model.getTotalSize();
        fontFile = model.getFontFile();
        name = model.getName();
        status = Font.Status.parseCode(model.getStatus());
        downloadedSize = model.getDownloadedSize();
    }

    protected Font(Parcel in) {
        this.id = in.readLong();
        this.url = in.readString();
        this.totalSize = in.readLong();
        this.fontFile = in.readString();
        this.name = in.readString();
        int tmpStatus = in.readInt();
        // Reverses the ordinal encoding and maps -1 back to null.
        this.status = tmpStatus == -1 ? null : Status.values()[tmpStatus];
        this.downloadedSize = in.readLong();
    }
}
