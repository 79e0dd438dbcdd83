/*
 * Describes a folder search reply: the search time and count map to "search_time" and "count",
 * while the message and folder list may be null.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class SearchEmotionPackResponse {
    @SerializedName("search_time") public abstract long getSearchTime();
    @SerializedName("count") public abstract int getCount();
    @Nullable public abstract String getMessage();
    public abstract boolean isSuccess();
    @Nullable public abstract List<EmotionFolder> getFolders();
}
