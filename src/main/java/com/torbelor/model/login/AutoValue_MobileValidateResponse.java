/*
 * Concrete mobile-check reply plus its Gson TypeAdapter, mapping rt, last_id, message, error_code
 * and mobile to the value fields. read() seeds each field from a default, replaces it with each
 * non-null JSON value and skips unknown keys; a missing field never makes it fail, because the
 * value class accepts null for its references.
 */
package com.torbelor.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MobileValidateResponse extends $AutoValue_MobileValidateResponse {

  AutoValue_MobileValidateResponse(
      boolean success,
      Long lastId,
      String message,
      int errorCode,
      String mobile) {
    super(success, lastId, message, errorCode, mobile);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MobileValidateResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<String> mobileAdapter;
    /**
     * Read defaults: success false, errorCode 0 and null for the reference fields, so an empty
     * object {} reads as a failed reply with no id, message or mobile.
     */
    private boolean defaultSuccess = false;
    private Long defaultLastId = null;
    private String defaultMessage = null;
    private int defaultErrorCode = 0;
    private String defaultMobile = null;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.intAdapter = gson.getAdapter(Integer.class);
      this.mobileAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, MobileValidateResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      booleanAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("last_id");
      // A null lastId, message or mobile is written as a JSON null by the delegate adapter, and
      // read() maps it back to the null default.
      longAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("error_code");
      intAdapter.write(jsonWriter, object.getErrorCode());
      jsonWriter.name("mobile");
      mobileAdapter.write(jsonWriter, object.getMobile());
      jsonWriter.endObject();
    }

    @Override
    public MobileValidateResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean success = defaultSuccess;
      Long lastId = defaultLastId;
      String message = defaultMessage;
      int errorCode = defaultErrorCode;
      String mobile = defaultMobile;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped so the primitive success and errorCode are never unboxed from
        // null; a repeated key keeps its last non-null value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            success = booleanAdapter.read(jsonReader);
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
            // error_code is read through the Integer adapter and unboxed into an int; a number too
            // large for int makes the adapter throw.
            errorCode = intAdapter.read(jsonReader);
            break;
          }
          case "mobile": {
            mobile = mobileAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Building cannot fail here, because the constructor stores null references as they are.
      return new AutoValue_MobileValidateResponse(success, lastId, message, errorCode, mobile);
    }
  }
}
