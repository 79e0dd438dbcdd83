/*
 * Value type for a notification with an int type and a long id; typeAdapter gives Gson the
 * matching adapter.
 */
package com.torbelor.model.push;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class NotificationBean {
    public abstract int getType();

    public abstract long getId();

    public static TypeAdapter<NotificationBean> typeAdapter(Gson gson) {
        return new AutoValue_NotificationBean.GsonTypeAdapter(gson);
    }
}
