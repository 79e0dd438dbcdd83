/*
 * Concrete PBBSContent that can travel through an Android Parcel, writing and reading its eleven
 * fields as a flat sequence. createFromParcel must read the fields in exactly the order
 * writeToParcel writes them, because a Parcel carries no field names. Reordering either side
 * shifts every later value.
 */
package com.torbelor.model.ps;

import android.os.Parcel;
import android.os.Parcelable;

import com.torbelor.model.account.User;

import java.util.List;

final class AutoValue_PBBSContent extends $AutoValue_PBBSContent {

    AutoValue_PBBSContent(
            long createTime,
            String qq,
            List<String> beforeEmotions,
            User owner,
            List<String> afterEmotions,
            long price,
            int id,
            int likeCount,
            boolean liked,
            String title,
            boolean needMoney) {
        super(createTime, qq, beforeEmotions, owner, afterEmotions, price, id, likeCount, liked, title, needMoney);
    }

    public static final Parcelable.Creator<AutoValue_PBBSContent> CREATOR
            = new Parcelable.Creator<AutoValue_PBBSContent>() {
        @Override
        public AutoValue_PBBSContent createFromParcel(Parcel in) {
            // Booleans are restored by comparing the stored int with 1, matching the 1 or 0
            // written below. The owner is read back as a Parcelable with User's class loader and
            // cast to User.
            return new AutoValue_PBBSContent(in.readLong(),
                    in.readString(),
                    in.readArrayList(String.class.getClassLoader()),
                    (User) in.readParcelable(User.class.getClassLoader()),
                    in.readArrayList(String.class.getClassLoader()),
                    in.readLong(),
                    in.readInt(),
                    in.readInt(),
                    in.readInt() == 1,
                    in.readString(),
                    in.readInt() == 1);
        }

        @Override
        public AutoValue_PBBSContent[] newArray(int size) {
            return new AutoValue_PBBSContent[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getCreateTime());
        dest.writeString(getQq());
        dest.writeList(getBeforeEmotions());
        dest.writeParcelable(getOwner(), flags);
        dest.writeList(getAfterEmotions());
        dest.writeLong(getPrice());
        dest.writeInt(getId());
        dest.writeInt(getLikeCount());
        dest.writeInt(isLiked() ? 1 : 0);
        dest.writeString(getTitle());
        dest.writeInt(isNeedMoney() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the Parcel.
        return 0;
    }
}
