/*
 * Adds a Gson TypeAdapter mapping a CommentMessageResponse to a JSON object with keys rt, last_id,
 * message, error_code and messages. The messages array is handled by a List of CommentMessage
 * adapter obtained from Gson, which uses whatever adapter Gson has for CommentMessage. read
 * accepts keys in any order and skips unknown keys and null values. It fills absent fields from
 * defaults before calling the constructor, which requires the list.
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

final class AutoValue_CommentMessageResponse extends $AutoValue_CommentMessageResponse {

  AutoValue_CommentMessageResponse(
      boolean success,
      Long lastId,
      String message,
      int errorCode,
      List<CommentMessage> messages) {
    super(
        success,
        lastId,
        message,
        errorCode,
        messages);
  }

  /**
   * Defaults are false for success, 0 for errorCode and null for the others; a null messages is
   * rejected by the constructor, so a body without a messages array cannot be read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CommentMessageResponse> {

    private final TypeAdapter<Boolean> successAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Integer> errorCodeAdapter;
    private final TypeAdapter<List<CommentMessage>> messagesAdapter;
    private boolean defaultSuccess = false;
    private Long defaultLastId = null;
    private String defaultMessage = null;
    private int defaultErrorCode = 0;
    private List<CommentMessage> defaultMessages = null;

    /**
     * The cast is unchecked because getParameterized yields a token of unknown type; the token is
     * built for List of CommentMessage, matching the cast target.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.successAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.errorCodeAdapter = gson.getAdapter(Integer.class);
      this.messagesAdapter = (TypeAdapter<List<CommentMessage>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, CommentMessage.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, CommentMessageResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The success flag goes out under key rt, the same key read maps back to success.
      jsonWriter.name("rt");
      successAdapter.write(jsonWriter, object.isSuccess());
      // The keys last_id and error_code match the SerializedName values on the accessors; a null
      // lastId or message is passed to the adapter, and whether the key appears depends on the
      // writer's serializeNulls setting.
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("error_code");
      errorCodeAdapter.write(jsonWriter, object.getErrorCode());
      jsonWriter.name("messages");
      messagesAdapter.write(jsonWriter, object.getMessages());
      jsonWriter.endObject();
    }

    @Override
    public CommentMessageResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null response object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean success = defaultSuccess;
      Long lastId = defaultLastId;
      String message = defaultMessage;
      int errorCode = defaultErrorCode;
      List<CommentMessage> messages = defaultMessages;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Because null values are skipped, "last_id": null and a missing last_id both leave lastId
        // null, and "rt": null leaves success false.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt":
            success = successAdapter.read(jsonReader);
            break;
          case "last_id":
            lastId = lastIdAdapter.read(jsonReader);
            break;
          case "message":
            message = messageAdapter.read(jsonReader);
            break;
          case "error_code":
            // Unboxes the Integer; only non-null values reach this point.
            errorCode = errorCodeAdapter.read(jsonReader);
            break;
          case "messages":
            // Replaces the whole list; if the key appears twice, the later array wins.
            messages = messagesAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException if no non-null messages array was read.
      return new AutoValue_CommentMessageResponse(
          success,
          lastId,
          message,
          errorCode,
          messages);
    }

  }

}
