/*
 * Sticker category with an id and a name, read from JSON through the generated typeAdapter or
 * built directly with create.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * 贴图分类
 */
@AutoValue
public abstract class PasteClass {
    public static TypeAdapter<PasteClass> typeAdapter(Gson gson) {
        return new AutoValue_PasteClass.GsonTypeAdapter(gson);
    }

    public static PasteClass create(long id, String name) {
        return new AutoValue_PasteClass(id, name);
    }

    public abstract long getId();

    public abstract String getName();
}
