/*
 * Holds one immutable entry of ten values. The values are set once in the constructor and read
 * back through accessors, and several accessors carry Gson @SerializedName keys such as use_times
 * or author_name. Accessors are paired with fields by position rather than by name: kind() returns
 * type, createTime() returns id, thumbnail() returns title and title() returns description. equals
 * and hashCode both cover all ten values, so entries built from the same arguments match as map
 * keys.
 */
package com.torbelor.model.template.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_TemplateCenterItem extends TemplateCenterItem {

    private final int type;
    private final long id;
    private final int usedTimes;
    private final long recommendId;
    private final Cover cover;
    private final String authorName;
    private final String authorAvatar;
    private final String title;
    private final String description;
    private final String audioName;

    $AutoValue_TemplateCenterItem(
            int type,
            long id,
            int usedTimes,
            long recommendId,
            @Nullable Cover cover,
            @Nullable String authorName,
            @Nullable String authorAvatar,
            @Nullable String title,
            @Nullable String description,
            @Nullable String audioName) {
        this.type = type;
        this.id = id;
        this.usedTimes = usedTimes;
        this.recommendId = recommendId;
        this.cover = cover;
        this.authorName = authorName;
        this.authorAvatar = authorAvatar;
        this.title = title;
        this.description = description;
        this.audioName = audioName;
    }

    @Override
    public int kind() {
        return type;
    }

    @Override
    public long createTime() {
        return id;
    }

    @SerializedName("use_times")
    @Override
    public int useTimes() {
        return usedTimes;
    }

    @SerializedName("recommend_id")
    @Override
    public long recommendId() {
        return recommendId;
    }

    @Nullable
    @Override
    public Cover cover() {
        return cover;
    }

    @SerializedName("author_name")
    @Nullable
    @Override
    public String authorName() {
        return authorName;
    }

    @SerializedName("author_avatar")
    @Nullable
    @Override
    public String authorAvatar() {
        return authorAvatar;
    }

    @Nullable
    @Override
    public String thumbnail() {
        return title;
    }

    @Nullable
    @Override
    public String title() {
        return description;
    }

    @SerializedName("audio_name")
    @Nullable
    @Override
    public String audioName() {
        return audioName;
    }

    @Override
    public String toString() {
        // Values are labelled with field names, so the text shows title= and description= even
        // though those values come back from thumbnail() and title().
        return "TemplateCenterItem{"
                + "type=" + type + ", "
                + "id=" + id + ", "
                + "usedTimes=" + usedTimes + ", "
                + "recommendId=" + recommendId + ", "
                + "cover=" + cover + ", "
                + "authorName=" + authorName + ", "
                + "authorAvatar=" + authorAvatar + ", "
                + "title=" + title + ", "
                + "description=" + description + ", "
                + "audioName=" + audioName
                + "}";
    }

    /**
     * Accepts any TemplateCenterItem and reads the other object through its accessors, so each
     * field meets the accessor that returns it here, e.g. this.title against that.thumbnail().
     * References are compared null-aware: two nulls match, and a null against a non-null does not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TemplateCenterItem) {
            TemplateCenterItem that = (TemplateCenterItem) o;
            return (this.type == that.kind())
                    && (this.id == that.createTime())
                    && (this.usedTimes == that.useTimes())
                    && (this.recommendId == that.recommendId())
                    && ((this.cover == null) ? (that.cover() == null) : this.cover.equals(that.cover()))
                    && ((this.authorName == null) ? (that.authorName() == null) : this.authorName.equals(that.authorName()))
                    && ((this.authorAvatar == null) ? (that.authorAvatar() == null) : this.authorAvatar.equals(that.authorAvatar()))
                    && ((this.title == null) ? (that.thumbnail() == null) : this.title.equals(that.thumbnail()))
                    && ((this.description == null) ? (that.title() == null) : this.description.equals(that.title()))
                    && ((this.audioName == null) ? (that.audioName() == null) : this.audioName.equals(that.audioName()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For each field in declaration order, h is multiplied by 1000003 and then XORed with that
        // field's hash, and int overflow wraps. A null reference contributes 0.
        int h = 1;
        h *= 1000003;
        h ^= this.type;
        h *= 1000003;
        // The long is folded to an int by XORing its high and low halves, and the compound
        // assignment keeps the low 32 bits. For id = 0x1_0000_0002 that gives 0x1_0000_0003, so 3
        // is mixed in.
        h ^= (this.id >>> 32) ^ this.id;
        h *= 1000003;
        h ^= this.usedTimes;
        h *= 1000003;
        h ^= (this.recommendId >>> 32) ^ this.recommendId;
        h *= 1000003;
        h ^= (cover == null) ? 0 : this.cover.hashCode();
        h *= 1000003;
        h ^= (authorName == null) ? 0 : this.authorName.hashCode();
        h *= 1000003;
        h ^= (authorAvatar == null) ? 0 : this.authorAvatar.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (audioName == null) ? 0 : this.audioName.hashCode();
        return h;
    }

}
