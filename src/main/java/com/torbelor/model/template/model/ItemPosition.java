package com.torbelor.model.template.model;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Where a template item sits in one frame range: centre x/y, size w/h and rotation angle, for the
 * frames from start to end.
 */
public abstract class ItemPosition implements Parcelable {
    public abstract float getX();

    public abstract float getY();

    public abstract float getWidth();

    public abstract float getHeight();

    public abstract float getAngle();

    public abstract int getStart();

    public abstract int getEnd();

    public static TypeAdapter<ItemPosition> typeAdapter(Gson gson) {
        return new $AutoValue_ItemPosition.GsonTypeAdapter(gson);
    }
}
