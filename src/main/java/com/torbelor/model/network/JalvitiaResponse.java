/*
 * Response for calls whose answer has only the common fields; typeAdapter returns the
 * AutoValue-generated Gson adapter that reads them.
 */
package com.torbelor.model.network;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * 只带通用字段（rt、last_id、message、error_code）的服务器返回
 */
@AutoValue
public abstract class JalvitiaResponse implements IJalvitiaResponse {
    public static TypeAdapter<JalvitiaResponse> typeAdapter(Gson gson) {
        return new AutoValue_JalvitiaResponse.GsonTypeAdapter(gson);
    }
}
