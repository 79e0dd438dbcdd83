/*
 * Defines the concrete Comment value and a Gson TypeAdapter that reads and writes it as a JSON
 * object with snake_case keys. The adapter constructor gets one delegate adapter per property from
 * the Gson instance, including parameterised list adapters for the GIF, size and reply lists.
 * write emits every property in a fixed order. read starts each property from a default,
 * overwrites the ones found in the stream and passes them all to the constructor. The comment's
 * state is carried under the JSON key floor in both directions.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_Comment extends $AutoValue_Comment {

  AutoValue_Comment(
      long commentId,
      User commenterInfo,
      String content,
      List<EmotionGif> emotionsGif,
      List<EmotionSize> emotionsSize,
      int likeNum,
      int state,
      boolean isLike,
      long publishTime,
      int childCommentCount,
      List<Reply> childComment) {
    super(
        commentId,
        commenterInfo,
        content,
        emotionsGif,
        emotionsSize,
        likeNum,
        state,
        isLike,
        publishTime,
        childCommentCount,
        childComment);
  }

  /**
   * The default fields are private and never assigned in this class, so any key missing from the
   * stream reads as 0, false or null.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Comment> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<User> commenterInfoAdapter;
    private final TypeAdapter<String> contentAdapter;
    private final TypeAdapter<List<EmotionGif>> emotionsGifAdapter;
    private final TypeAdapter<List<EmotionSize>> emotionsSizeAdapter;
    private final TypeAdapter<Integer> likeNumAdapter;
    private final TypeAdapter<Integer> floorAdapter;
    private final TypeAdapter<Boolean> isLikeAdapter;
    private final TypeAdapter<Long> publishTimeAdapter;
    private final TypeAdapter<Integer> childCommentCountAdapter;
    private final TypeAdapter<List<Reply>> childCommentAdapter;
    private long defaultId;
    private User defaultCommenterInfo;
    private String defaultContent;
    private List<EmotionGif> defaultEmotionsGif;
    private List<EmotionSize> defaultEmotionsSize;
    private int defaultLikeNum;
    private int defaultFloor;
    private boolean defaultIsLike;
    private long defaultPublishTime;
    private int defaultChildCommentCount;
    private List<Reply> defaultChildComment;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      // Boxed Long, Integer and Boolean adapters are used, and read unboxes their results into
      // primitives.
      this.idAdapter = gson.getAdapter(Long.class);
      this.commenterInfoAdapter = gson.getAdapter(User.class);
      this.contentAdapter = gson.getAdapter(String.class);
      // TypeToken.getParameterized builds the List<EmotionGif> type so each element goes through
      // the EmotionGif adapter; the cast is unchecked, hence the suppression.
      this.emotionsGifAdapter = (TypeAdapter<List<EmotionGif>>) gson.getAdapter(TypeToken.getParameterized(List.class, EmotionGif.class));
      this.emotionsSizeAdapter = (TypeAdapter<List<EmotionSize>>) gson.getAdapter(TypeToken.getParameterized(List.class, EmotionSize.class));
      this.likeNumAdapter = gson.getAdapter(Integer.class);
      this.floorAdapter = gson.getAdapter(Integer.class);
      this.isLikeAdapter = gson.getAdapter(Boolean.class);
      this.publishTimeAdapter = gson.getAdapter(Long.class);
      this.childCommentCountAdapter = gson.getAdapter(Integer.class);
      this.childCommentAdapter = (TypeAdapter<List<Reply>>) gson.getAdapter(TypeToken.getParameterized(List.class, Reply.class));
    }

    @Override
    public void write(JsonWriter writer, Comment object) throws IOException {
      // A null Comment is written as JSON null, not as an empty object.
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("id");
      idAdapter.write(writer, object.getCommentId());
      writer.name("commenter_info");
      commenterInfoAdapter.write(writer, object.getCommenterInfo());
      writer.name("content");
      contentAdapter.write(writer, object.getContent());
      writer.name("emotions_gif");
      emotionsGifAdapter.write(writer, object.getEmotionsGif());
      writer.name("emotions_size");
      emotionsSizeAdapter.write(writer, object.getEmotionsSize());
      writer.name("like_num");
      likeNumAdapter.write(writer, object.getLikeNum());
      writer.name("floor");
      // getState is written under the floor key, which matches read passing floor into the state
      // argument.
      floorAdapter.write(writer, object.getState());
      writer.name("is_like");
      isLikeAdapter.write(writer, object.isLike());
      writer.name("publish_time");
      publishTimeAdapter.write(writer, object.getPublishTime());
      writer.name("child_comment_count");
      childCommentCountAdapter.write(writer, object.getChildCommentCount());
      writer.name("child_comment");
      childCommentAdapter.write(writer, object.getChildComments());
      writer.endObject();
    }

    @Override
    public Comment read(JsonReader reader) throws IOException {
      // JSON null reads back as a null Comment, the reverse of write.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // Each local starts from its default, so keys absent from the stream keep it.
      long id = defaultId;
      User commenterInfo = defaultCommenterInfo;
      String content = defaultContent;
      List<EmotionGif> emotionsGif = defaultEmotionsGif;
      List<EmotionSize> emotionsSize = defaultEmotionsSize;
      int likeNum = defaultLikeNum;
      int floor = defaultFloor;
      boolean isLike = defaultIsLike;
      long publishTime = defaultPublishTime;
      int childCommentCount = defaultChildCommentCount;
      List<Reply> childComment = defaultChildComment;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // A null value is consumed and skipped, so the default stays and the boxed adapters below
        // never hand null to a primitive.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = idAdapter.read(reader);
            // continue applies to the while loop and moves on to the next name.
            continue;
          }
          case "commenter_info": {
            commenterInfo = commenterInfoAdapter.read(reader);
            continue;
          }
          case "content": {
            content = contentAdapter.read(reader);
            continue;
          }
          case "emotions_gif": {
            emotionsGif = emotionsGifAdapter.read(reader);
            continue;
          }
          case "emotions_size": {
            emotionsSize = emotionsSizeAdapter.read(reader);
            continue;
          }
          case "like_num": {
            likeNum = likeNumAdapter.read(reader);
            continue;
          }
          case "floor": {
            floor = floorAdapter.read(reader);
            continue;
          }
          case "is_like": {
            isLike = isLikeAdapter.read(reader);
            continue;
          }
          case "publish_time": {
            publishTime = publishTimeAdapter.read(reader);
            continue;
          }
          case "child_comment_count": {
            childCommentCount = childCommentCountAdapter.read(reader);
            continue;
          }
          case "child_comment": {
            childComment = childCommentAdapter.read(reader);
            continue;
          }
          default: {
            // Unrecognised keys are skipped so extra fields in the JSON don't stop parsing.
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // floor is passed in the state position.
      return new AutoValue_Comment(
          id,
          commenterInfo,
          content,
          emotionsGif,
          emotionsSize,
          likeNum,
          floor,
          isLike,
          publishTime,
          childCommentCount,
          childComment);
    }
  }

}
