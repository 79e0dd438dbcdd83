/*
 * Adds a Gson TypeAdapter that streams a CommentMessage to and from a JSON object keyed image,
 * user, time, text and comment. write emits the five keys in a fixed order, reading the values
 * through the accessors. read starts each field from its default and fills in keys in any order,
 * skipping unknown keys and explicit nulls. It then calls the null-checking constructor. Since
 * every reference default is null, an object lacking image, user, text or comment makes read throw
 * NullPointerException.
 */
package com.torbelor.model.message;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.account.User;
import com.torbelor.model.template.model.Comment;

import java.io.IOException;

final class AutoValue_CommentMessage extends $AutoValue_CommentMessage {

  AutoValue_CommentMessage(
      String image,
      User user,
      long time,
      String text,
      Comment comment) {
    super(
        image,
        user,
        time,
        text,
        comment);
  }

  /**
   * Holds one sub-adapter per field, each looked up once from the Gson passed in, so nested User
   * and Comment values use whatever adapters that Gson resolves.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CommentMessage> {

    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<User> userAdapter;
    private final TypeAdapter<Long> timeAdapter;
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<Comment> commentAdapter;
    /**
     * These defaults seed each local in read; nothing in this class changes them, so missing keys
     * fall back to null, or to 0 for time.
     */
    private String defaultImage = null;
    private User defaultUser = null;
    private long defaultTime = 0;
    private String defaultText = null;
    private Comment defaultComment = null;

    public GsonTypeAdapter(Gson gson) {
      this.imageAdapter = gson.getAdapter(String.class);
      this.userAdapter = gson.getAdapter(User.class);
      this.timeAdapter = gson.getAdapter(Long.class);
      this.textAdapter = gson.getAdapter(String.class);
      this.commentAdapter = gson.getAdapter(Comment.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, CommentMessage object) throws IOException {
      // A null message is written as a JSON null rather than an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("image");
      imageAdapter.write(jsonWriter, object.getContent());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.getUser());
      jsonWriter.name("time");
      // The primitive timestamp is boxed to Long for the adapter.
      timeAdapter.write(jsonWriter, object.getTimestamp());
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("comment");
      commentAdapter.write(jsonWriter, object.getComment());
      jsonWriter.endObject();
    }

    @Override
    public CommentMessage read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object yields a null CommentMessage.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String image = defaultImage;
      User user = defaultUser;
      long time = defaultTime;
      String text = defaultText;
      Comment comment = defaultComment;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and ignored, leaving that field at its default.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "image":
            image = imageAdapter.read(jsonReader);
            break;
          case "user":
            user = userAdapter.read(jsonReader);
            break;
          case "time":
            // Unboxes the Long result; null cannot reach here because null values were skipped
            // above.
            time = timeAdapter.read(jsonReader);
            break;
          case "text":
            text = textAdapter.read(jsonReader);
            break;
          case "comment":
            comment = commentAdapter.read(jsonReader);
            break;
          // An unknown key has its whole value skipped, including nested objects or arrays, so
          // extra fields do not break parsing.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // The constructor's null checks run here, so a missing required field surfaces as
      // NullPointerException naming that field.
      return new AutoValue_CommentMessage(
          image,
          user,
          time,
          text,
          comment);
    }

  }

}
