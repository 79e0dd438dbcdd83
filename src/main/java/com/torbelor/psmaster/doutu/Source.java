/*
 * Immutable AutoValue pair of a SourceType and a content string, also Parcelable, built through
 * create.
 */
package com.torbelor.psmaster.doutu;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Source implements Parcelable {
    public static Source create(SourceType type, String content) {
        return new AutoValue_Source(type, content);
    }

    public abstract SourceType getType();

    public abstract String getContent();
}
