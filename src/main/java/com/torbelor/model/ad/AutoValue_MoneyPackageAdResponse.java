/*
 * Concrete MoneyPackageAdResponse plus its Gson adapter. GsonTypeAdapter writes the seven fields
 * under rt, last_id, message, error_code, title, ad_url and icon, and reads those keys in any
 * order into a new AutoValue_MoneyPackageAdResponse. The base constructor rejects a null title,
 * adUrl or icon, so read throws NullPointerException when the JSON object lacks any of them or
 * gives one as null.
 */
package com.torbelor.model.ad;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MoneyPackageAdResponse extends $AutoValue_MoneyPackageAdResponse {

  AutoValue_MoneyPackageAdResponse(
      boolean rt,
      Long lastId,
      String message,
      int errorCode,
      String title,
      String adUrl,
      String icon) {
    super(
        rt,
        lastId,
        message,
        errorCode,
        title,
        adUrl,
        icon);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MoneyPackageAdResponse> {
    private final TypeAdapter<Boolean> rtAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Integer> errorCodeAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> adUrlAdapter;
    private final TypeAdapter<String> iconAdapter;
    /**
     * Defaults for keys that are absent or null: rt false, lastId null, errorCode 0 and all
     * strings null. title, adUrl and icon therefore have no default the constructor will accept.
     */
    private boolean rt = false;
    private Long lastId = null;
    private String message = null;
    private int errorCode = 0;
    private String title = null;
    private String adUrl = null;
    private String icon = null;

    public GsonTypeAdapter(Gson gson) {
      this.rtAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.errorCodeAdapter = gson.getAdapter(Integer.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.adUrlAdapter = gson.getAdapter(String.class);
      this.iconAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, MoneyPackageAdResponse object) throws IOException {
      // A null response is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      rtAdapter.write(jsonWriter, object.getRt());
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("error_code");
      errorCodeAdapter.write(jsonWriter, object.getErrorCode());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("ad_url");
      adUrlAdapter.write(jsonWriter, object.getAdUrl());
      jsonWriter.name("icon");
      iconAdapter.write(jsonWriter, object.getIcon());
      jsonWriter.endObject();
    }

    @Override
    public MoneyPackageAdResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null response, so it never reaches the constructor's null
      // checks.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copies the defaults into locals, so each read starts fresh and parsing never changes the
      // adapter's fields.
      boolean rt = this.rt;
      Long lastId = this.lastId;
      String message = this.message;
      int errorCode = this.errorCode;
      String title = this.title;
      String adUrl = this.adUrl;
      String icon = this.icon;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped, so "title":null leaves title null, and the constructor below
        // then throws.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            rt = rtAdapter.read(jsonReader);
            break;
          }
          case "last_id": {
            // The Long delegate's boxed value is stored as is; for example, the JSON number 42
            // gives lastId 42.
            lastId = lastIdAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "error_code": {
            // The delegate's Integer is unboxed into errorCode; the null skip above keeps this
            // line from seeing a null.
            errorCode = errorCodeAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "ad_url": {
            adUrl = adUrlAdapter.read(jsonReader);
            break;
          }
          case "icon": {
            icon = iconAdapter.read(jsonReader);
            break;
          }
          default: {
            // For unrecognized keys, the whole value is skipped, so extra fields in the JSON do
            // not stop parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // For example, {"rt":true,"title":"t","ad_url":"u","icon":"i"} yields lastId null, message
      // null and errorCode 0.
      return new AutoValue_MoneyPackageAdResponse(
          rt, 
          lastId, 
          message, 
          errorCode, 
          title, 
          adUrl, 
          icon);
    }
  }
}
