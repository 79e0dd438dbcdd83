/*
 * Holds one emotion folder: its name, ids, count, order, permission, type, hidden and thumbnail
 * flags, its emotion list and an optional thumbnail list, and carries them across a Parcel. A
 * chain of constructors fills in defaults and ends in the full one. getThumbnails falls back to
 * the emotion list when no thumbnail list was given. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package com.torbelor.psmaster.doutu;

import android.os.Parcel;
import android.os.Parcelable;

import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

/**
 * 表情的表情文件夹
 */
@NotProguard
public class EmotionFolder implements Parcelable {
    private final String name;
    private long id;
    /**
     * Kept apart from the emotions list, so getCount returns this stored number, not the list
     * size; a folder built with an empty list can still report 12.
     */
    private int count;
    /**
     * No constructor sets this; only setFavorite and the Parcel round trip change it, so a newly
     * built folder starts as false.
     */
    private boolean isFavorite;
    private final int officialId;
    private long priority;
    private final EmotionFolderRelationDAO.FolderType folderType;
    private boolean isHide = false;
    /**
     * The shorter constructors set this to -1; the folder row shows an icon only for 1 and 2.
     */
    private final int permission;
    // 是否显示缩略图
    private boolean showThumbnail = true;
    // 表情列表
    private final List<Emotion> emotions;
    // 如果没有设置 thumbnails，直接取emotions的前四个
    private List<Emotion> thumbnails;

    /**
     * Each shorter constructor adds one default and passes on to the next. The defaults are
     * permission -1, folder type MIME, not hidden and no thumbnail list.
     */
    public EmotionFolder(long id, String name, int count, List<Emotion> emotions, int officialId,
                         long priority) {
        this(id, name, count, emotions, officialId, priority, -1);
    }

    public EmotionFolder(long id, String name, int count, List<Emotion> emotions, int officialId,
                         long priority, int permission) {
        this(id, name, count, emotions, officialId, priority, permission, EmotionFolderRelationDAO
                .FolderType.MIME);
    }

    public EmotionFolder(long id, String name, int count, List<Emotion> emotions, int officialId,
                         long priority, int permission,
                         EmotionFolderRelationDAO.FolderType folderType) {
        this(id, name, count, emotions, officialId, priority, permission, folderType, false);
    }

    public EmotionFolder(long id, String name, int count, List<Emotion> emotions, int officialId,
                         long priority, int permission,
                         EmotionFolderRelationDAO.FolderType folderType,
                         boolean isHide) {
        this(id, name, count, emotions, officialId, priority, permission, folderType, isHide, null);
    }

    /**
     * The list references are stored as given, so later changes to the caller's lists show up in
     * this folder.
     */
    public EmotionFolder(long id, String name, int count, List<Emotion> emotions,
                         int officialId, long priority, int permission,
                         EmotionFolderRelationDAO.FolderType folderType,
                         boolean isHide, List<Emotion> thumbnails) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.emotions = emotions;
        this.officialId = officialId;
        this.priority = priority;
        this.permission = permission;
        this.folderType = folderType;
        this.isHide = isHide;
        this.thumbnails = thumbnails;
    }

    public int getCount() {
        return count;
    }

    public List<Emotion> getEmotions() {
        return emotions;
    }

    public EmotionFolderRelationDAO.FolderType getFolderType() {
        return folderType;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOfficialId() {
        return officialId;
    }

    public int getPermission() {
        return permission;
    }

    public long getPriority() {
        return priority;
    }

    /**
     * An explicit thumbnail list wins. Without one, the first four emotions are returned as a
     * subList view backed by emotions: 6 emotions give the first 4 and 2 emotions give both. When
     * both lists are null the result is null.
     */
    public List<Emotion> getThumbnails() {
        if (thumbnails != null) {
            return thumbnails;
        }

        if (emotions == null) {
            return null;
        }

        return emotions.subList(0, Math.min(4, emotions.size()));
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isHide() {
        return isHide;
    }

    public boolean isShowThumbnail() {
        return showThumbnail;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setHide(boolean hide) {
        this.isHide = hide;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    public void setShowThumbnail(boolean showThumbnail) {
        this.showThumbnail = showThumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor exactly, because Parcel values carry
        // no names.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.count);
        dest.writeTypedList(this.emotions);
        dest.writeInt(this.officialId);
        dest.writeLong(this.priority);
        dest.writeInt(this.permission);
        // A null type is written as -1 and any other type as its ordinal (MIME 0, FOLLOW 1), not
        // as its getType number. Reordering the enum constants would change what a read maps back
        // to.
        dest.writeInt(this.folderType == null ? -1 : this.folderType.ordinal());
        dest.writeByte(this.isHide ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showThumbnail ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        // A null thumbnail list reads back as null, so getThumbnails still falls back to the
        // emotions after the round trip.
        dest.writeTypedList(this.thumbnails);
    }

    protected EmotionFolder(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.count = in.readInt();
        this.emotions = in.createTypedArrayList(Emotion.CREATOR);
        this.officialId = in.readInt();
        this.priority = in.readLong();
        this.permission = in.readInt();
        int tmpFolderType = in.readInt();
        // Maps -1 back to null and any other value through values(), the reverse of the ordinal
        // written above.
        this.folderType = tmpFolderType == -1 ? null : EmotionFolderRelationDAO
                .FolderType.values()[tmpFolderType];
        this.isHide = in.readByte() != 0;
        this.showThumbnail = in.readByte() != 0;
        this.isFavorite = in.readByte() != 0;
        this.thumbnails = in.createTypedArrayList(Emotion.CREATOR);
    }

    public static final Creator<EmotionFolder> CREATOR = new Creator<EmotionFolder>() {
        @Override
        public EmotionFolder createFromParcel(Parcel source) {
            return new EmotionFolder(source);
        }

        @Override
        public EmotionFolder[] newArray(int size) {
            return new EmotionFolder[size];
        }
    };

    /**
     * Starts from the same defaults as the constructor chain: count 0, no lists, permission -1,
     * type MIME and not hidden.
     */
    public static class EmotionFolderBuilder {
        private int count = 0;
        private List<Emotion> emotions = null;
        private List<Emotion> thumbnails = null;
        private int permission = -1;
        private EmotionFolderRelationDAO.FolderType folderType =
                EmotionFolderRelationDAO.FolderType.MIME;
        private boolean isHide = false;
    }
}
