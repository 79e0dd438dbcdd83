/*
 * Adds a Gson TypeAdapter mapping a Message to a JSON object with keys user, time, text, image,
 * recommend_id and comment. write pulls values through the accessors, pairing the text key with
 * getImage and the image key with getContent. read stores those keys in the text and image fields,
 * so a message written and read back keeps the same values. Only user is required; if the user key
 * is absent or null, read ends with a NullPointerException from the constructor.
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

final class AutoValue_Message extends $AutoValue_Message {

  AutoValue_Message(
      User user,
      long time,
      String text,
      String image,
      long recommendId,
      Comment comment) {
    super(
        user,
        time,
        text,
        image,
        recommendId,
        comment);
  }

  /**
   * Holds one sub-adapter per key, fetched once from the given Gson; text and image both use
   * String adapters, and time and recommend_id both use Long adapters.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Message> {

    private final TypeAdapter<User> userAdapter;
    private final TypeAdapter<Long> timeAdapter;
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<Long> recommendIdAdapter;
    private final TypeAdapter<Comment> commentAdapter;
    /**
     * Defaults fill any key that is missing or null in the input: 0 for time and recommend_id, and
     * null for the rest.
     */
    private User defaultUser = null;
    private long defaultTime = 0;
    private String defaultText = null;
    private String defaultImage = null;
    private long defaultRecommendId = 0;
    private Comment defaultComment = null;

    public GsonTypeAdapter(Gson gson) {
      this.userAdapter = gson.getAdapter(User.class);
      this.timeAdapter = gson.getAdapter(Long.class);
      this.textAdapter = gson.getAdapter(String.class);
      this.imageAdapter = gson.getAdapter(String.class);
      this.recommendIdAdapter = gson.getAdapter(Long.class);
      this.commentAdapter = gson.getAdapter(Comment.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, Message object) throws IOException {
      // A null Message becomes a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.getUser());
      jsonWriter.name("time");
      timeAdapter.write(jsonWriter, object.getTimestamp());
      jsonWriter.name("text");
      // The text key is filled from getImage, which returns the text field, so read's text case
      // restores it to that same field.
      textAdapter.write(jsonWriter, object.getImage());
      jsonWriter.name("image");
      // In the same way, the image key is filled from getContent, which returns the image field.
      imageAdapter.write(jsonWriter, object.getContent());
      jsonWriter.name("recommend_id");
      recommendIdAdapter.write(jsonWriter, object.getRecommendId());
      jsonWriter.name("comment");
      commentAdapter.write(jsonWriter, object.getComment());
      jsonWriter.endObject();
    }

    @Override
    public Message read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null Message.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      User user = defaultUser;
      long time = defaultTime;
      String text = defaultText;
      String image = defaultImage;
      long recommendId = defaultRecommendId;
      Comment comment = defaultComment;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls before the switch keeps the Long unboxing for time and recommend_id from
        // meeting null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "user":
            user = userAdapter.read(jsonReader);
            break;
          case "time":
            time = timeAdapter.read(jsonReader);
            break;
          case "text":
            text = textAdapter.read(jsonReader);
            break;
          case "image":
            image = imageAdapter.read(jsonReader);
            break;
          case "recommend_id":
            recommendId = recommendIdAdapter.read(jsonReader);
            break;
          case "comment":
            comment = commentAdapter.read(jsonReader);
            break;
          default:
            // An unknown key is skipped together with its whole value, including nested
            // structures.
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // Null text, image and comment pass through unchanged; a null user throws here.
      return new AutoValue_Message(
          user,
          time,
          text,
          image,
          recommendId,
          comment);
    }

  }

}
