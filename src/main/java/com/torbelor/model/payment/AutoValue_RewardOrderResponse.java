/*
 * Adds a Gson TypeAdapter that converts a RewardOrderResponse to and from a JSON object with one
 * "message" key, building instances through this concrete subclass.
 */
package com.torbelor.model.payment;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RewardOrderResponse extends $AutoValue_RewardOrderResponse {
  AutoValue_RewardOrderResponse(
      String message) {
    super(message);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RewardOrderResponse> {
    private String defaultMessage = null;
    private final TypeAdapter<String> messageAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.messageAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, RewardOrderResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.endObject();
    }

    @Override
    public RewardOrderResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value reads as a null response rather than an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String message = defaultMessage;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Keys whose value is null are consumed and ignored, so they leave message at its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped, so extra fields in the server reply don't break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If no non-null "message" was read, message is still null and the constructor throws
      // NullPointerException. For example, {"message":null,"code":1} fails here.
      return new AutoValue_RewardOrderResponse(message);
    }
  }

}
