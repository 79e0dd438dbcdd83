/*
 * Reads and writes Comment values as JSON objects with Gson's streaming API, and passes the ten
 * component values to the superclass constructor. GsonTypeAdapter gets one delegate adapter per
 * component from the Gson instance when it is built. write then emits a fixed sequence of
 * snake_case keys, while read accepts the keys in any order and collects values into locals. Once
 * the object closes, read builds an AutoValue_Comment in a single constructor call. The reply list
 * uses a List<Comment> adapter from the same Gson, so nested comments are converted by whatever
 * Comment adapter Gson returns for that element type.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.account.User;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Comment extends $$AutoValue_Comment {

  public static final class GsonTypeAdapter extends TypeAdapter<Comment> {
    /**
     * Starting values for read: a key that is absent or JSON null leaves the matching constructor
     * argument at 0, false or null. read copies these into locals and never assigns them, so they
     * stay the same from call to call.
     */
    private long id = 0L;
    private User user = null;
    private long time = 0L;
    private String text = null;
    private String image = null;
    private String thumbImage = null;
    private int likeTimes = 0;
    private boolean liked = false;
    private List<Comment> comments = null;
    private int commentNumber = 0;
    /**
     * Delegates are resolved once in the constructor, so each write or read reuses them instead of
     * looking them up per value.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<User> userAdapter;
    private final TypeAdapter<Long> timeAdapter;
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<String> thumbImageAdapter;
    private final TypeAdapter<Integer> likeTimesAdapter;
    private final TypeAdapter<Boolean> likedAdapter;
    private final TypeAdapter<List<Comment>> commentsAdapter;
    private final TypeAdapter<Integer> commentNumberAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.userAdapter = gson.getAdapter(User.class);
      this.timeAdapter = gson.getAdapter(Long.class);
      this.textAdapter = gson.getAdapter(String.class);
      this.imageAdapter = gson.getAdapter(String.class);
      this.thumbImageAdapter = gson.getAdapter(String.class);
      this.likeTimesAdapter = gson.getAdapter(Integer.class);
      this.likedAdapter = gson.getAdapter(Boolean.class);
      // A raw List adapter would not know the element type, so the parameterized token asks Gson
      // for one that converts each element as a Comment. The cast is needed because a token built
      // from a Type only yields TypeAdapter<?>.
      this.commentsAdapter = (TypeAdapter<List<Comment>>) gson.getAdapter(TypeToken.getParameterized(List.class, Comment.class));
      this.commentNumberAdapter = gson.getAdapter(Integer.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, Comment object) throws IOException {
      // A null Comment becomes a bare JSON null rather than an empty object, which read turns back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written on each call, even when its value is null; whether a null component
      // shows up as null or is dropped depends on the JsonWriter's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("time");
      // The time key carries createTime(), image carries content() and comments carries replies();
      // read places these keys in the third, fifth and ninth constructor arguments.
      timeAdapter.write(jsonWriter, object.createTime());
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.text());
      jsonWriter.name("image");
      imageAdapter.write(jsonWriter, object.content());
      jsonWriter.name("thumb_image");
      thumbImageAdapter.write(jsonWriter, object.thumbImage());
      jsonWriter.name("like_times");
      likeTimesAdapter.write(jsonWriter, object.likeTimes());
      jsonWriter.name("liked");
      likedAdapter.write(jsonWriter, object.liked());
      jsonWriter.name("comments");
      commentsAdapter.write(jsonWriter, object.replies());
      jsonWriter.name("comment_number");
      commentNumberAdapter.write(jsonWriter, object.commentNumber());
      jsonWriter.endObject();
    }
    @Override
    public Comment read(JsonReader jsonReader) throws IOException {
      // The peek has to come before beginObject, so that a null in place of the object is consumed
      // and returned instead of making beginObject throw.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults, so an input of {"text":"hi"} yields id 0, time 0,
      // likeTimes 0, liked false, commentNumber 0 and null for user, image, thumbImage and
      // comments.
      long tempId = this.id;
      User tempUser = this.user;
      long tempTime = this.time;
      String tempText = this.text;
      String tempImage = this.image;
      String tempThumbImage = this.thumbImage;
      int tempLikeTimes = this.likeTimes;
      boolean tempLiked = this.liked;
      List<Comment> tempComments = this.comments;
      int tempCommentNumber = this.commentNumber;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls keep the default value
        if (jsonReader.peek() == JsonToken.NULL) {
          // The null token must be consumed before continuing; otherwise the next nextName call
          // would find a value where it expects a name and throw.
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value overwrites the earlier one in its local.
        switch (_name) {
          case "id": {
            tempId = idAdapter.read(jsonReader);
            break;
          }
          case "user": {
            tempUser = userAdapter.read(jsonReader);
            break;
          }
          case "time": {
            tempTime = timeAdapter.read(jsonReader);
            break;
          }
          case "text": {
            tempText = textAdapter.read(jsonReader);
            break;
          }
          case "image": {
            tempImage = imageAdapter.read(jsonReader);
            break;
          }
          case "thumb_image": {
            tempThumbImage = thumbImageAdapter.read(jsonReader);
            break;
          }
          case "like_times": {
            // The Integer result is unboxed into an int local; a null token never reaches this
            // point because of the check above.
            tempLikeTimes = likeTimesAdapter.read(jsonReader);
            break;
          }
          case "liked": {
            tempLiked = likedAdapter.read(jsonReader);
            break;
          }
          case "comments": {
            tempComments = commentsAdapter.read(jsonReader);
            break;
          }
          case "comment_number": {
            tempCommentNumber = commentNumberAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, including nested objects or arrays, so extra fields in
          // the input do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Arguments are positional and follow the order of the locals above, which has to match the
      // AutoValue_Comment constructor's parameter order.
      return new AutoValue_Comment(
          tempId,
          tempUser,
          tempTime,
          tempText,
          tempImage,
          tempThumbImage,
          tempLikeTimes,
          tempLiked,
          tempComments,
          tempCommentNumber
      );
    }
  }

  /**
   * Hands every component unchanged to the superclass and adds no checks of its own.
   */
  $AutoValue_Comment(
      long id,
      User user,
      long time,
      String text,
      String image,
      String thumbImage,
      int likeTimes,
      boolean liked,
      List<Comment> comments,
      int commentNumber) {
    super(
        id,
        user,
        time,
        text,
        image,
        thumbImage,
        likeTimes,
        liked,
        comments,
        commentNumber);
  }
}
