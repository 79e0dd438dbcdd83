/*
 * Converts PBBSContent to and from a JSON object whose keys are the names in the getters'
 * SerializedName annotations, while the abstract class itself only forwards constructor arguments
 * to the value class above it. The adapter asks the Gson instance for one delegate adapter per
 * field, once, at construction. write emits every field in a fixed order through those delegates.
 * read fills local variables from defaults, overwrites them as matching keys arrive, and then
 * builds the concrete AutoValue_PBBSContent. Whether required fields are present is enforced only
 * by that final constructor call.
 */
package com.torbelor.model.ps;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.account.User;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_PBBSContent extends $$AutoValue_PBBSContent {

  $AutoValue_PBBSContent(
      long createTime,
      String qq,
      List<String> beforeEmotions,
      User owner,
      List<String> afterEmotions,
      long price,
      int id,
      int likeCount,
      boolean liked,
      String title,
      boolean needMoney) {
    super(
        createTime,
        qq,
        beforeEmotions,
        owner,
        afterEmotions,
        price,
        id,
        likeCount,
        liked,
        title,
        needMoney);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PBBSContent> {
    /**
     * These are the starting values for read: a key that is absent or JSON null leaves its result
     * at them. A missing number or boolean therefore reads as 0 or false, while a missing qq,
     * title, owner or list stays null and later makes the constructor throw.
     */
    private long defaultCreateTime = 0L;
    private String defaultQq = null;
    private List<String> defaultBeforeEmotions = null;
    private User defaultOwner = null;
    private List<String> defaultAfterEmotions = null;
    private long defaultPrice = 0L;
    private int defaultId = 0;
    private int defaultLikeCount = 0;
    private boolean defaultLiked = false;
    private String defaultTitle = null;
    private boolean defaultNeedMoney = false;
    private final TypeAdapter<Long> createTimeAdapter;
    private final TypeAdapter<String> qqAdapter;
    private final TypeAdapter<List<String>> beforeEmotionsAdapter;
    private final TypeAdapter<User> ownerAdapter;
    private final TypeAdapter<List<String>> afterEmotionsAdapter;
    private final TypeAdapter<Long> priceAdapter;
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<Integer> likeCountAdapter;
    private final TypeAdapter<Boolean> likedAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<Boolean> needMoneyAdapter;

    /**
     * The list type is built with TypeToken.getParameterized because List<String>.class cannot be
     * written in Java, and the unchecked cast restores the generic type that the resulting token
     * does not carry.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.createTimeAdapter = gson.getAdapter(Long.class);
      this.qqAdapter = gson.getAdapter(String.class);
      this.beforeEmotionsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.ownerAdapter = gson.getAdapter(User.class);
      this.afterEmotionsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
      this.priceAdapter = gson.getAdapter(Long.class);
      this.idAdapter = gson.getAdapter(Integer.class);
      this.likeCountAdapter = gson.getAdapter(Integer.class);
      this.likedAdapter = gson.getAdapter(Boolean.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.needMoneyAdapter = gson.getAdapter(Boolean.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, PBBSContent object) throws IOException {
      // A null object is written as a JSON null rather than an empty object, which pairs with read
      // returning null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("create_time");
      createTimeAdapter.write(jsonWriter, object.getCreateTime());
      jsonWriter.name("qq");
      qqAdapter.write(jsonWriter, object.getQq());
      jsonWriter.name("before_emotions");
      beforeEmotionsAdapter.write(jsonWriter, object.getBeforeEmotions());
      jsonWriter.name("owner");
      ownerAdapter.write(jsonWriter, object.getOwner());
      jsonWriter.name("after_emotions");
      afterEmotionsAdapter.write(jsonWriter, object.getAfterEmotions());
      jsonWriter.name("price");
      priceAdapter.write(jsonWriter, object.getPrice());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("like_count");
      likeCountAdapter.write(jsonWriter, object.getLikeCount());
      jsonWriter.name("liked");
      likedAdapter.write(jsonWriter, object.isLiked());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("switch");
      needMoneyAdapter.write(jsonWriter, object.isNeedMoney());
      jsonWriter.endObject();
    }

    @Override
    public PBBSContent read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long resultCreateTime = defaultCreateTime;
      String resultQq = defaultQq;
      List<String> resultBeforeEmotions = defaultBeforeEmotions;
      User resultOwner = defaultOwner;
      List<String> resultAfterEmotions = defaultAfterEmotions;
      long resultPrice = defaultPrice;
      int resultId = defaultId;
      int resultLikeCount = defaultLikeCount;
      boolean resultLiked = defaultLiked;
      String resultTitle = defaultTitle;
      boolean resultNeedMoney = defaultNeedMoney;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null value is consumed and ignored for every key, known or not, so it never
        // reaches a field adapter. This also keeps the Long, Integer and Boolean results below
        // from being null when they are unboxed into primitive locals.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // A key that appears twice overwrites the earlier result, so the last occurrence wins.
        // Each case ends with continue, so the default branch runs only for unmatched names.
        switch (_name) {
          case "create_time": {
            resultCreateTime = createTimeAdapter.read(jsonReader);
            continue;
          }
          case "qq": {
            resultQq = qqAdapter.read(jsonReader);
            continue;
          }
          case "before_emotions": {
            resultBeforeEmotions = beforeEmotionsAdapter.read(jsonReader);
            continue;
          }
          case "owner": {
            resultOwner = ownerAdapter.read(jsonReader);
            continue;
          }
          case "after_emotions": {
            resultAfterEmotions = afterEmotionsAdapter.read(jsonReader);
            continue;
          }
          case "price": {
            resultPrice = priceAdapter.read(jsonReader);
            continue;
          }
          case "id": {
            resultId = idAdapter.read(jsonReader);
            continue;
          }
          case "like_count": {
            resultLikeCount = likeCountAdapter.read(jsonReader);
            continue;
          }
          case "liked": {
            resultLiked = likedAdapter.read(jsonReader);
            continue;
          }
          case "title": {
            resultTitle = titleAdapter.read(jsonReader);
            continue;
          }
          case "switch": {
            resultNeedMoney = needMoneyAdapter.read(jsonReader);
            continue;
          }
          // An unknown key has its whole value skipped, including nested objects and arrays, so
          // extra fields do not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Worked case: {"id":5,"qq":"x"} leaves title, owner and both lists null. This call then
      // throws NullPointerException "Null beforeEmotions", because qq passes and beforeEmotions is
      // the next field checked.
      return new AutoValue_PBBSContent(
          resultCreateTime,
          resultQq,
          resultBeforeEmotions,
          resultOwner,
          resultAfterEmotions,
          resultPrice,
          resultId,
          resultLikeCount,
          resultLiked,
          resultTitle,
          resultNeedMoney);
    }
  }

}
