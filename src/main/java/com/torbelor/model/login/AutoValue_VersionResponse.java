/*
 * Concrete version reply plus its Gson TypeAdapter, mapping rt, last_id, message, error_code and
 * version to the value fields. read() fills any missing or null key from a default and skips
 * unknown keys; since the value class accepts null references, reading never fails for lack of a
 * field.
 */
package com.torbelor.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_VersionResponse extends $AutoValue_VersionResponse {

  AutoValue_VersionResponse(
      boolean success,
      Long lastId,
      String message,
      int errorCode,
      int version) {
    super(success, lastId, message, errorCode, version);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<VersionResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Integer> intAdapter;
    /**
     * version has its own Integer adapter, obtained with the same getAdapter call as intAdapter
     * for error_code.
     */
    private final TypeAdapter<Integer> versionAdapter;
    /**
     * Defaults: rt false, errorCode and version 0, lastId and message null; an empty object {}
     * therefore reads as version 0.
     */
    private boolean defaultRt = false;
    private Long defaultLastId = null;
    private String defaultMessage = null;
    private int defaultErrorCode = 0;
    private int defaultVersion = 0;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.intAdapter = gson.getAdapter(Integer.class);
      this.versionAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, VersionResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      // getRt() feeds the rt key, which read() passes back as the first constructor argument.
      booleanAdapter.write(jsonWriter, object.getRt());
      jsonWriter.name("last_id");
      longAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("error_code");
      intAdapter.write(jsonWriter, object.getErrorCode());
      jsonWriter.name("version");
      versionAdapter.write(jsonWriter, object.version());
      jsonWriter.endObject();
    }

    @Override
    public VersionResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean rt = defaultRt;
      Long lastId = defaultLastId;
      String message = defaultMessage;
      int errorCode = defaultErrorCode;
      int version = defaultVersion;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping JSON null keeps the default, so {"version":null} reads as version 0 rather than
        // failing on unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            rt = booleanAdapter.read(jsonReader);
            break;
          }
          case "last_id": {
            lastId = longAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "error_code": {
            errorCode = intAdapter.read(jsonReader);
            break;
          }
          case "version": {
            // A non-numeric or out-of-range version makes the Integer adapter throw, ending the
            // read.
            version = versionAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"rt":true,"version":12,"extra":1} gives rt true, version 12, errorCode 0 and
      // null lastId and message, with the extra key skipped.
      return new AutoValue_VersionResponse(rt, lastId, message, errorCode, version);
    }
  }
}
