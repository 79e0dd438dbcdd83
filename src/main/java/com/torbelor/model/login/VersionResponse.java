/*
 * Holds the version number returned by a version check, implementing IJalvitiaResponse, with its
 * Gson adapter supplied by typeAdapter.
 */
package com.torbelor.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torbelor.buguabase.fragmework.NotProguard;
import com.torbelor.model.network.IJalvitiaResponse;

@NotProguard
public abstract class VersionResponse implements IJalvitiaResponse {
  public static TypeAdapter<VersionResponse> typeAdapter(Gson gson) {
    return new AutoValue_VersionResponse.GsonTypeAdapter(gson);
  }

  public abstract int version();
}
