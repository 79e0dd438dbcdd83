/*
 * A sent comment that Gson builds through the generated adapter returned by typeAdapter.
 */
package com.torbelor.model.message;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * 我发出的评论：配图和文字
 */
public abstract class MyComment {
    public static TypeAdapter<MyComment> typeAdapter(Gson gson) {
        return new AutoValue_MyComment.GsonTypeAdapter(gson);
    }

    public abstract String getImage();

    public abstract String getText();
}
