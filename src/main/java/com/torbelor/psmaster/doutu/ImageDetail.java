/*
 * AutoValue Parcelable value type with text, user, source and optional send info.
 */
package com.torbelor.psmaster.doutu;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class ImageDetail implements Parcelable {
    public abstract  String getText();
    public abstract User2 getUser();
    public abstract Source getSource();

    @Nullable
    public abstract OutSendInfo getSendInfo();

    public static ImageDetail create(User2 user, String text, Source source) {
        // Arguments are reordered to the generated order (text, user, source), and send info stays
        // null.
        return new AutoValue_ImageDetail(text, user, source, null);
    }
}
