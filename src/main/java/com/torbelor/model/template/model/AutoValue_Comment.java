/*
 * Parcelable form of a comment. writeToParcel flattens ten values in a fixed order, and CREATOR
 * reads them back in that same order into a new instance, so the two methods must change together.
 */
package com.torbelor.model.template.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torbelor.model.account.User;

import java.util.List;

final class AutoValue_Comment extends $AutoValue_Comment {

    public static final Parcelable.Creator<AutoValue_Comment> CREATOR = new Parcelable.Creator<AutoValue_Comment>() {
        @Override
        public AutoValue_Comment createFromParcel(Parcel in) {
            // Order must match writeToParcel. The replies are rebuilt with the Comment loader.
            return new AutoValue_Comment(in.readLong(), (User) in.readParcelable(User.class.getClassLoader()), in.readLong(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt() == 1, in.readArrayList(Comment.class.getClassLoader()), in.readInt());
        }

        @Override
        public AutoValue_Comment[] newArray(int size) {
            return new AutoValue_Comment[size];
        }
    };

    AutoValue_Comment(long id, User user, long time, String text, String image, String thumbImage, int likeTimes, boolean liked, List<Comment> comments, int commentNumber) {
        super(id, user, time, text, image, thumbImage, likeTimes, liked, comments, commentNumber);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ten values go out in the constructor's parameter order, which createFromParcel
        // relies on.
        dest.writeLong(id());
        dest.writeParcelable(user(), flags);
        dest.writeLong(createTime());
        dest.writeString(text());
        dest.writeString(content());
        dest.writeString(thumbImage());
        dest.writeInt(likeTimes());
        // The boolean travels as an int, 1 for true, and comes back through the == 1 test.
        dest.writeInt(liked() ? 1 : 0);
        // writeList pairs with readArrayList on the read side; a null list is written as a marker
        // and comes back as null.
        dest.writeList(replies());
        dest.writeInt(commentNumber());
    }

    /**
     * Returns 0 because no special object kinds such as file descriptors are flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
