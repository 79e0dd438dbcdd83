/*
 * Concrete login reply plus its Gson TypeAdapter, which maps the JSON keys rt, message and ticket
 * to and from the value fields. Reading starts every field from the adapter's default, overwrites
 * it with each non-null value found, ignores unknown keys and then calls the null-checking
 * constructor.
 */
package com.torbelor.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LoginResponse extends $AutoValue_LoginResponse {

  AutoValue_LoginResponse(
      boolean success,
      String message,
      String ticket) {
    super(success, message, ticket);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LoginResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> ticketAdapter;
    /**
     * These defaults are changed through the chainable setters and seed each read; the ticket
     * default stays null, so any reply lacking a ticket fails to build.
     */
    private boolean defaultSuccess = false;
    private String defaultMessage = null;
    private String defaultTicket = null;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.ticketAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setSuccess(boolean success) {
      defaultSuccess = success;
      return this;
    }

    public GsonTypeAdapter setMessage(String message) {
      defaultMessage = message;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, LoginResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      // The success flag is written under rt, the same key read() looks for, so written output
      // reads back to an equal object.
      booleanAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.name("ticket");
      ticketAdapter.write(jsonWriter, object.getTicket());
      jsonWriter.endObject();
    }

    @Override
    public LoginResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean success = defaultSuccess;
      String message = defaultMessage;
      String ticket = defaultTicket;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped so the default stays; without this, reading null
        // into the primitive success would throw on unboxing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            success = booleanAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "ticket": {
            ticket = ticketAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException if message or ticket is still null, e.g.
      // {"rt":true,"message":"ok"} with no ticket key.
      return new AutoValue_LoginResponse(success, message, ticket);
    }
  }
}
