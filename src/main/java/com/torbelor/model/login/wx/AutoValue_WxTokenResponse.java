/*
 * Concrete token value plus a Gson TypeAdapter that converts it to and from a JSON object keyed
 * access_token, expires_in, refresh_token, openid, scope and unionid. The adapter fetches one
 * delegate adapter per field from the Gson instance at construction and reuses them for every read
 * and write. Reading starts each field at its default, overwrites it for each recognised non-null
 * key and skips everything else. It then passes the result to the constructor, which accepts
 * nulls.
 */
package com.torbelor.model.login.wx;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 {
    "access_token":"ACCESS_TOKEN",
    "expires_in":7200,
    "refresh_token":"REFRESH_TOKEN",
    "openid":"OPENID",
    "scope":"SCOPE",
    "unionid": "UNIONID"
 }
 */
final class AutoValue_WxTokenResponse extends $AutoValue_WxTokenResponse {

  AutoValue_WxTokenResponse(
      String accessToken,
      int expiresIn,
      String refreshToken,
      String openid,
      String scope,
      String unionid) {
    super(accessToken, expiresIn, refreshToken, openid, scope, unionid);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WxTokenResponse> {
    private final TypeAdapter<String> accessTokenAdapter;
    private final TypeAdapter<Integer> expiresInAdapter;
    private final TypeAdapter<String> refreshTokenAdapter;
    private final TypeAdapter<String> openidAdapter;
    private final TypeAdapter<String> scopeAdapter;
    private final TypeAdapter<String> unionidAdapter;
    /**
     * Starting values for read: a field whose key is absent or null keeps these, so a reply
     * without expires_in yields expiresIn 0.
     */
    private String defaultAccessToken = null;
    private int defaultExpiresIn = 0;
    private String defaultRefreshToken = null;
    private String defaultOpenid = null;
    private String defaultScope = null;
    private String defaultUnionid = null;

    /**
     * Delegate adapters are looked up once here and reused for every call.
     */
    public GsonTypeAdapter(Gson gson) {
      this.accessTokenAdapter = gson.getAdapter(String.class);
      this.expiresInAdapter = gson.getAdapter(Integer.class);
      this.refreshTokenAdapter = gson.getAdapter(String.class);
      this.openidAdapter = gson.getAdapter(String.class);
      this.scopeAdapter = gson.getAdapter(String.class);
      this.unionidAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, WxTokenResponse object) throws IOException {
      // A null object is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key name is written, even for null values. Gson's JsonWriter then drops a null
      // member unless serializeNulls is on.
      jsonWriter.beginObject();
      jsonWriter.name("access_token");
      accessTokenAdapter.write(jsonWriter, object.accessToken());
      jsonWriter.name("expires_in");
      // expiresIn is boxed to Integer for the delegate.
      expiresInAdapter.write(jsonWriter, object.expiresIn());
      jsonWriter.name("refresh_token");
      refreshTokenAdapter.write(jsonWriter, object.refreshToken());
      jsonWriter.name("openid");
      openidAdapter.write(jsonWriter, object.openid());
      jsonWriter.name("scope");
      scopeAdapter.write(jsonWriter, object.scope());
      jsonWriter.name("unionid");
      unionidAdapter.write(jsonWriter, object.unionid());
      jsonWriter.endObject();
    }

    @Override
    public WxTokenResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value is consumed, keeping the outer reader in step, and yields
      // a null result.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String accessToken = defaultAccessToken;
      int expiresIn = defaultExpiresIn;
      String refreshToken = defaultRefreshToken;
      String openid = defaultOpenid;
      String scope = defaultScope;
      String unionid = defaultUnionid;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is consumed and ignored, leaving the default in place. For example,
        // {"expires_in":null} gives 0 instead of failing when the Integer is unboxed.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "access_token": {
            accessToken = accessTokenAdapter.read(jsonReader);
            break;
          }
          case "expires_in": {
            // The delegate returns Integer, which is unboxed here; the null case was already
            // filtered out above.
            expiresIn = expiresInAdapter.read(jsonReader);
            break;
          }
          case "refresh_token": {
            refreshToken = refreshTokenAdapter.read(jsonReader);
            break;
          }
          case "openid": {
            openid = openidAdapter.read(jsonReader);
            break;
          }
          case "scope": {
            scope = scopeAdapter.read(jsonReader);
            break;
          }
          case "unionid": {
            unionid = unionidAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their whole value, nested objects included,
            // so extra fields in the reply do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      // Keys may arrive in any order, and a repeated key keeps its last value.
      jsonReader.endObject();
      return new AutoValue_WxTokenResponse(
          accessToken,
          expiresIn,
          refreshToken,
          openid,
          scope,
          unionid);
    }
  }
}
