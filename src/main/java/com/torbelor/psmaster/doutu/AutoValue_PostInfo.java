/*
 * Converts a post record, including its list of emotion GIFs, to and from a JSON object. write
 * always emits nine keys in one fixed order, while read accepts them in any order, ignores unknown
 * ones, and builds a new post from the collected values. JSON names differ from accessor names in
 * places: getId is written as id, getCreateTime as time, and getEmotionsGif as emotions_gif.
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

final class AutoValue_PostInfo extends $AutoValue_PostInfo {
  AutoValue_PostInfo(
      int commentNum,
      String content,
      int likeCount,
      long postId,
      boolean isEssence,
      boolean isLike,
      long time,
      String title,
      List<EmotionGif> emotionsGif) {
    super(
        commentNum, content, likeCount, postId, isEssence, isLike, time, title, emotionsGif);
  }

  /**
   * Converts PostInfo to and from a JSON object. The emotions_gif list is handled by its own list
   * adapter; every delegate adapter is looked up once from the given Gson.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PostInfo> {
    private final TypeAdapter<Integer> commentNumAdapter;
    private final TypeAdapter<String> contentAdapter;
    private final TypeAdapter<Integer> likeCountAdapter;
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<Boolean> isEssenceAdapter;
    private final TypeAdapter<Boolean> isLikeAdapter;
    private final TypeAdapter<Long> timeAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<List<EmotionGif>> emotionsGifAdapter;
    /**
     * Starting values for read: never assigned in this class, so they stay 0, false or null, and a
     * post whose JSON lacks a key gets that value, e.g. a missing comment_num gives 0.
     */
    private int commentNum;
    private String content;
    private int likeCount;
    private long id;
    private boolean isEssence;
    private boolean isLike;
    private long time;
    private String title;
    private List<EmotionGif> emotionsGif;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.commentNumAdapter = gson.getAdapter(Integer.class);
      this.contentAdapter = gson.getAdapter(String.class);
      this.likeCountAdapter = gson.getAdapter(Integer.class);
      this.idAdapter = gson.getAdapter(Long.class);
      this.isEssenceAdapter = gson.getAdapter(Boolean.class);
      this.isLikeAdapter = gson.getAdapter(Boolean.class);
      this.timeAdapter = gson.getAdapter(Long.class);
      this.titleAdapter = gson.getAdapter(String.class);
      // TypeToken.getParameterized keeps EmotionGif as the element type, which a plain List.class
      // lookup would lose to erasure, so list items are parsed as EmotionGif objects. The cast is
      // unchecked because getParameterized returns a TypeToken of unknown type.
      this.emotionsGifAdapter = (TypeAdapter<List<EmotionGif>>) gson.getAdapter(TypeToken.getParameterized(List.class, EmotionGif.class));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, PostInfo object) throws IOException {
      // A null post is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();
      jsonWriter.name("comment_num");
      commentNumAdapter.write(jsonWriter, object.getCommentNum());

      jsonWriter.name("content");
      contentAdapter.write(jsonWriter, object.getContent());

      jsonWriter.name("like_count");
      likeCountAdapter.write(jsonWriter, object.getLikeCount());

      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());

      jsonWriter.name("is_essence");
      isEssenceAdapter.write(jsonWriter, object.isEssence());

      jsonWriter.name("is_like");
      isLikeAdapter.write(jsonWriter, object.isLike());

      jsonWriter.name("time");
      // The creation time goes under the key time, the same key read matches below, so a written
      // post reads back with the same value.
      timeAdapter.write(jsonWriter, object.getCreateTime());

      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());

      jsonWriter.name("emotions_gif");
      emotionsGifAdapter.write(jsonWriter, object.getEmotionsGif());
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public PostInfo read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole post returns null after consuming the token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      int temp$commentNum = this.commentNum;

      String temp$content = this.content;

      int temp$likeCount = this.likeCount;

      long temp$id = this.id;

      boolean temp$isEssence = this.isEssence;

      boolean temp$isLike = this.isLike;

      long temp$time = this.time;

      String temp$title = this.title;

      // Each local starts from its default and is overwritten as its key is met, so key order in
      // the JSON doesn't matter; if a key appears twice the later value wins.
      List<EmotionGif> temp$emotionsGif = this.emotionsGif;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null-valued key is consumed and skipped, leaving the default; this keeps a JSON null
        // from reaching the Integer, Long or Boolean adapters whose results are unboxed into int,
        // long or boolean locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        switch (_name) {
          case "comment_num":
            temp$commentNum = commentNumAdapter.read(jsonReader);
            break;
          case "content":
            temp$content = contentAdapter.read(jsonReader);
            break;
          case "like_count":
            temp$likeCount = likeCountAdapter.read(jsonReader);
            break;
          case "id":
            temp$id = idAdapter.read(jsonReader);
            break;
          case "is_essence":
            temp$isEssence = isEssenceAdapter.read(jsonReader);
            break;
          case "is_like":
            temp$isLike = isLikeAdapter.read(jsonReader);
            break;
          case "time":
            temp$time = timeAdapter.read(jsonReader);
            break;
          case "title":
            temp$title = titleAdapter.read(jsonReader);
            break;
          case "emotions_gif":
            temp$emotionsGif = emotionsGifAdapter.read(jsonReader);
            break;
          // Keys not listed above are skipped whole, including any nested objects or arrays.
          default:
            jsonReader.skipValue();
            break;
        }
      }

      jsonReader.endObject();
      return new AutoValue_PostInfo(
          temp$commentNum,
          temp$content,
          temp$likeCount,
          temp$id,
          temp$isEssence,
          temp$isLike,
          temp$time,
          temp$title,
          temp$emotionsGif);
    }
  }
}
