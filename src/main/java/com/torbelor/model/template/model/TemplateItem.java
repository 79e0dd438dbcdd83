/*
 * One element of a template: a numeric type, an optional style and a list of positions.
 */
package com.torbelor.model.template.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class TemplateItem implements Parcelable {
    public static TypeAdapter<TemplateItem> typeAdapter(Gson gson) {
        return new $AutoValue_TemplateItem.GsonTypeAdapter(gson);
    }

    public abstract int type();

    @Nullable
    public abstract ItemStyle style();

    public abstract List<ItemPosition> positions();

    /**
     * Only type 1 counts as a picture, which matches the code of TemplateType.PICTURE; for
     * example, both 2 and 4 return true.
     */
    public static boolean isNotPicture(int type) {
        return type != 1;
    }
}
