/*
 * Converts a paste-data last-update result between JSON and a value object through a Gson
 * TypeAdapter. The constructor takes one delegate adapter per field from the Gson instance. Write
 * emits the five fields under fixed snake_case keys. Read fills locals, seeded from per-field
 * defaults, with whichever keys appear, then builds the value once through the constructor.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Adds only a package-private constructor that forwards all five values, in the same order, to the
 * superclass; read() below is its caller in this file.
 */
final class AutoValue_PasteDataLastUpdateResponse extends $AutoValue_PasteDataLastUpdateResponse {

  AutoValue_PasteDataLastUpdateResponse(boolean resultFlag,
      Long lastId, String message, int errorCode, long time) {
    super(resultFlag, lastId, message, errorCode, time);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteDataLastUpdateResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Integer> errorCodeAdapter;
    private final TypeAdapter<Long> timeAdapter;
    /**
     * Defaults for a key that is missing or null in the input: false, null, 0 and 0. They are
     * private and never reassigned in this class, so every read starts from the same values and
     * one adapter instance can be reused.
     */
    private boolean resultFlag = false;
    private Long lastId = null;
    private String message = null;
    private int errorCode = 0;
    private long time = 0;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.errorCodeAdapter = gson.getAdapter(Integer.class);
      this.timeAdapter = gson.getAdapter(Long.class);
    }

    /**
     * A null object becomes JSON null; otherwise keys go out in the order rt, last_id, message,
     * error_code, time, with primitive getters boxed on the way into the delegate adapters.
     */
    @Override
    public void write(JsonWriter jsonWriter, PasteDataLastUpdateResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      booleanAdapter.write(jsonWriter, object.getRt());
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("error_code");
      errorCodeAdapter.write(jsonWriter, object.getErrorCode());
      jsonWriter.name("time");
      timeAdapter.write(jsonWriter, object.getTime());
      jsonWriter.endObject();
    }

    /**
     * A JSON null yields a null result, and anything else must be an object. A key whose value is
     * JSON null is consumed and leaves its field at the default, and unknown keys are skipped.
     * Example: {"rt":true,"error_code":null,"extra":[1]} gives resultFlag true, lastId null,
     * message null, errorCode 0 and time 0.
     */
    @Override
    public PasteDataLastUpdateResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean resultFlag = this.resultFlag;
      Long lastId = this.lastId;
      String message = this.message;
      int errorCode = this.errorCode;
      long time = this.time;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "rt":{
            resultFlag = booleanAdapter.read(jsonReader);
            break;
          }
          case "last_id":{
            lastId = lastIdAdapter.read(jsonReader);
            break;
          }
          case "message":{
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "error_code":{
            // The Integer is unboxed into the int local; JSON null values are filtered out before
            // this switch, so the delegate reads a number here.
            errorCode = errorCodeAdapter.read(jsonReader);
            break;
          }
          case "time":{
            time = timeAdapter.read(jsonReader);
            break;
          }
          default:{
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Input key order does not matter, because each key only updates its own local; the
      // arguments follow constructor order.
      return new AutoValue_PasteDataLastUpdateResponse (resultFlag, lastId, message, errorCode, time);
    }
  }
}
