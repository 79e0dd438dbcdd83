/*
 * Adds a Gson TypeAdapter for a MessageResponse, a JSON object with keys rt, last_id, message,
 * error_code and messages. The messages array is handled by Gson's adapter for List of Message.
 * write emits the five keys in that order; read takes them in any order, ignores unknown keys and
 * null values, and uses defaults for the rest. The list is mandatory: without a non-null messages
 * array the constructor throws NullPointerException.
 */
package com.torbelor.model.message;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_MessageResponse extends $AutoValue_MessageResponse {

  AutoValue_MessageResponse(
      boolean success,
      Long lastId,
      String message,
      int errorCode,
      List<Message> messages) {
    super(
        success,
        lastId,
        message,
        errorCode,
        messages);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MessageResponse> {

    /**
     * Each entry of the messages array is parsed by the adapter Gson provides for Message, as set
     * up in the constructor.
     */
    private final TypeAdapter<Boolean> successAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Integer> errorCodeAdapter;
    private final TypeAdapter<List<Message>> messagesAdapter;
    /**
     * A default of false means a body with rt missing, or with rt null, reads as unsuccessful.
     */
    private boolean defaultSuccess = false;
    private Long defaultLastId = null;
    private String defaultMessage = null;
    private int defaultErrorCode = 0;
    private List<Message> defaultMessages = null;

    /**
     * The cast is unchecked because the adapter comes from a runtime TypeToken; the token is built
     * for List of Message, matching the field type.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.successAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.errorCodeAdapter = gson.getAdapter(Integer.class);
      this.messagesAdapter = (TypeAdapter<List<Message>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, Message.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, MessageResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // These key names must match the cases in read, or written data would not read back into the
      // same fields.
      jsonWriter.name("rt");
      successAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("error_code");
      errorCodeAdapter.write(jsonWriter, object.getErrorCode());
      jsonWriter.name("messages");
      // Each element is written by the Message adapter that Gson resolves.
      messagesAdapter.write(jsonWriter, object.getMessages());
      jsonWriter.endObject();
    }

    @Override
    public MessageResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null response.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean success = defaultSuccess;
      Long lastId = defaultLastId;
      String message = defaultMessage;
      int errorCode = defaultErrorCode;
      List<Message> messages = defaultMessages;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls protects the unboxing of rt and error_code and leaves lastId and message
        // null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt":
            // A repeated key overwrites the earlier value, as in every case of this switch.
            success = successAdapter.read(jsonReader);
            break;
          case "last_id":
            lastId = lastIdAdapter.read(jsonReader);
            break;
          case "message":
            message = messageAdapter.read(jsonReader);
            break;
          case "error_code":
            errorCode = errorCodeAdapter.read(jsonReader);
            break;
          case "messages":
            messages = messagesAdapter.read(jsonReader);
            break;
          default:
            // An unrecognised key is skipped with its whole value.
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException if messages is still null.
      return new AutoValue_MessageResponse(
          success,
          lastId,
          message,
          errorCode,
          messages);
    }

  }

}
