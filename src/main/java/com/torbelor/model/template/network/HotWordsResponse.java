/*
 * Declares the abstract HotWordsResponse with a getWords list, and typeAdapter hands a Gson
 * instance the JSON adapter defined in AutoValue_HotWordsResponse.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.model.network.IJalvitiaResponse;

import java.util.List;

abstract public class HotWordsResponse implements IJalvitiaResponse {
    abstract public List<String> getWords();

    public static TypeAdapter<HotWordsResponse> typeAdapter(Gson gson) {
        return new AutoValue_HotWordsResponse.GsonTypeAdapter(gson);
    }
}
