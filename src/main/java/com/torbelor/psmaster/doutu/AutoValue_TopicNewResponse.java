/*
 * Converts a topic detail response to and from a single JSON object that nests a post, an owner
 * and two comment lists next to flat fields such as theme_id, theme_title, last_id, rt and
 * message. write emits every key in one fixed order; read accepts keys in any order, skips unknown
 * ones and assembles a new response from the collected values. The JSON shape of the nested values
 * is set by whatever adapters the Gson instance returns for PostInfo, OwnerInfo and Comment.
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

final class AutoValue_TopicNewResponse extends $AutoValue_TopicNewResponse {
  AutoValue_TopicNewResponse(
      long themeId,
      boolean isFollowed,
      String themeTitle,
      long lastId,
      long leftTime,
      boolean baned,
      long privilege,
      boolean rt,
      String message,
      PostInfo postInfo,
      List<Comment> hotList,
      List<Comment> commentList,
      OwnerInfo ownerInfo) {
    super(themeId, isFollowed, themeTitle, lastId, leftTime, baned, privilege, rt, message, postInfo, hotList, commentList, ownerInfo);
  }

  /**
   * Converts TopicNewResponse to and from a JSON object of 13 keys. post_info, owner_info,
   * hot_list and comment_list go through their own adapters, which are looked up once from the
   * given Gson.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TopicNewResponse> {
    private final TypeAdapter<Long> themeIdAdapter;
    private final TypeAdapter<Boolean> isFollowedAdapter;
    private final TypeAdapter<String> themeTitleAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<Long> leftTimeAdapter;
    private final TypeAdapter<Boolean> banedAdapter;
    private final TypeAdapter<Long> privilegeAdapter;
    private final TypeAdapter<Boolean> rtAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<PostInfo> postInfoAdapter;
    private final TypeAdapter<List<Comment>> hotListAdapter;
    private final TypeAdapter<List<Comment>> commentListAdapter;
    private final TypeAdapter<OwnerInfo> ownerInfoAdapter;
    /**
     * Starting values for read, never assigned here: primitives start at 0 or false and references
     * at null, so a topic JSON lacking post_info or comment_list yields null there, not an empty
     * object or list.
     */
    private long themeId;
    private boolean isFollowed;
    private String themeTitle;
    private long lastId;
    private long leftTime;
    private boolean baned;
    private long privilege;
    private boolean rt;
    private String message;
    private PostInfo postInfo;
    private List<Comment> hotList;
    private List<Comment> commentList;
    private OwnerInfo ownerInfo;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.themeIdAdapter = gson.getAdapter(Long.class);
      this.isFollowedAdapter = gson.getAdapter(Boolean.class);
      this.themeTitleAdapter = gson.getAdapter(String.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.leftTimeAdapter = gson.getAdapter(Long.class);
      this.banedAdapter = gson.getAdapter(Boolean.class);
      this.privilegeAdapter = gson.getAdapter(Long.class);
      this.rtAdapter = gson.getAdapter(Boolean.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.postInfoAdapter = gson.getAdapter(PostInfo.class);
      // hot_list and comment_list keep separate adapter fields built from the same List-of-Comment
      // type token, so both lists are parsed with the same element type; the casts are unchecked
      // because getParameterized returns an untyped token.
      this.hotListAdapter = (TypeAdapter<List<Comment>>) gson.getAdapter(TypeToken.getParameterized(List.class, Comment.class));
      this.commentListAdapter = (TypeAdapter<List<Comment>>) gson.getAdapter(TypeToken.getParameterized(List.class, Comment.class));
      this.ownerInfoAdapter = gson.getAdapter(OwnerInfo.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, TopicNewResponse object) throws IOException {
      // A null response is written as JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();
      jsonWriter.name("theme_id");
      themeIdAdapter.write(jsonWriter, object.getThemeId());

      jsonWriter.name("is_followed");
      isFollowedAdapter.write(jsonWriter, object.isFollowed());

      jsonWriter.name("theme_title");
      themeTitleAdapter.write(jsonWriter, object.getThemeTitle());

      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());

      jsonWriter.name("left_time");
      leftTimeAdapter.write(jsonWriter, object.getLeftTime());

      jsonWriter.name("baned");
      banedAdapter.write(jsonWriter, object.isBaned());

      // The privilege value uses the JSON key _privilege with a leading underscore; read below
      // matches the same spelling, so changing one side alone would drop the value on a round
      // trip.
      jsonWriter.name("_privilege");
      privilegeAdapter.write(jsonWriter, object.getPrivilege());

      jsonWriter.name("rt");
      rtAdapter.write(jsonWriter, object.isRt());

      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getMessage());

      jsonWriter.name("post_info");
      // Nested values are written in place by their delegate adapters under these keys.
      postInfoAdapter.write(jsonWriter, object.getPostInfo());

      jsonWriter.name("hot_list");
      hotListAdapter.write(jsonWriter, object.getHotList());

      jsonWriter.name("comment_list");
      commentListAdapter.write(jsonWriter, object.getCommentList());

      jsonWriter.name("owner_info");
      ownerInfoAdapter.write(jsonWriter, object.getOwnerInfo());
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public TopicNewResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole response consumes the token and returns null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      long temp$themeId = this.themeId;

      boolean temp$isFollowed = this.isFollowed;

      String temp$themeTitle = this.themeTitle;

      long temp$lastId = this.lastId;

      long temp$leftTime = this.leftTime;

      boolean temp$baned = this.baned;

      long temp$privilege = this.privilege;

      boolean temp$rt = this.rt;

      String temp$message = this.message;

      PostInfo temp$postInfo = this.postInfo;

      List<Comment> temp$hotList = this.hotList;

      // Each local starts at its default and is overwritten when its key appears, so key order
      // doesn't matter and a repeated key keeps its last value.
      List<Comment> temp$commentList = this.commentList;
      OwnerInfo temp$ownerInfo = this.ownerInfo;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key with a null value is consumed and skipped, keeping the default; e.g.
        // {"left_time":null} leaves leftTime 0 instead of unboxing a null Long.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        switch (_name) {
          case "theme_id":
            temp$themeId = themeIdAdapter.read(jsonReader);
            break;
          case "is_followed":
            temp$isFollowed = isFollowedAdapter.read(jsonReader);
            break;
          case "theme_title":
            temp$themeTitle = themeTitleAdapter.read(jsonReader);
            break;
          case "last_id":
            temp$lastId = lastIdAdapter.read(jsonReader);
            break;
          case "left_time":
            temp$leftTime = leftTimeAdapter.read(jsonReader);
            break;
          case "baned":
            temp$baned = banedAdapter.read(jsonReader);
            break;
          case "_privilege":
            temp$privilege = privilegeAdapter.read(jsonReader);
            break;
          case "rt":
            temp$rt = rtAdapter.read(jsonReader);
            break;
          case "message":
            temp$message = messageAdapter.read(jsonReader);
            break;
          // post_info is read by its own adapter, which consumes the whole nested value before the
          // loop moves on to the next key.
          case "post_info":
            temp$postInfo = postInfoAdapter.read(jsonReader);
            break;
          case "hot_list":
            temp$hotList = hotListAdapter.read(jsonReader);
            break;
          case "comment_list":
            temp$commentList = commentListAdapter.read(jsonReader);
            break;
          case "owner_info":
            temp$ownerInfo = ownerInfoAdapter.read(jsonReader);
            break;
          // Unknown keys, including nested objects or arrays, are skipped whole, so extra fields
          // don't stop parsing.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      // The arguments follow the constructor's order, not the JSON key order; themeId, lastId,
      // leftTime and privilege are all long, so a swap among them would compile and quietly mix up
      // values.
      return new AutoValue_TopicNewResponse(
          temp$themeId,
          temp$isFollowed,
          temp$themeTitle,
          temp$lastId,
          temp$leftTime,
          temp$baned,
          temp$privilege,
          temp$rt,
          temp$message,
          temp$postInfo,
          temp$hotList,
          temp$commentList,
          temp$ownerInfo);
    }
  }
}
