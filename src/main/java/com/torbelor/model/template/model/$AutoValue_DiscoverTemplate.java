/*
 * Reads and writes DiscoverTemplate values as flat JSON objects, with one nested Cover under the
 * cover key. The adapter holds ten delegates taken from Gson at construction, and the cover
 * delegate is whatever adapter Gson supplies for Cover. write emits all ten keys in a fixed order
 * from the accessors. read walks the keys in any order, fills locals that start at defaults, and
 * passes them positionally to the AutoValue_DiscoverTemplate constructor. Nulls and unknown keys
 * leave the locals untouched.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_DiscoverTemplate extends $$AutoValue_DiscoverTemplate {

  public static final class GsonTypeAdapter extends TypeAdapter<DiscoverTemplate> {
    /**
     * Defaults for absent or null keys: numeric fields start at zero and object fields at null,
     * including cover.
     */
    private int useTimes = 0;
    private long recommendId = 0L;
    private int id = 0;
    private byte type = 0;
    private String authorName = null;
    private String authorAvatar = null;
    private Cover cover = null;
    private String title = null;
    private String description = null;
    private String audioName = null;
    private final TypeAdapter<Integer> useTimesAdapter;
    private final TypeAdapter<Long> recommendIdAdapter;
    private final TypeAdapter<Integer> idAdapter;
    /**
     * type is a byte, so the delegate is Gson's Byte adapter and the value is boxed on the way in
     * and out.
     */
    private final TypeAdapter<Byte> typeAdapter;
    private final TypeAdapter<String> authorNameAdapter;
    private final TypeAdapter<String> authorAvatarAdapter;
    private final TypeAdapter<Cover> coverAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> audioNameAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.useTimesAdapter = gson.getAdapter(Integer.class);
      this.recommendIdAdapter = gson.getAdapter(Long.class);
      this.idAdapter = gson.getAdapter(Integer.class);
      // Byte.class selects Gson's built-in byte handling, which reads a JSON number and narrows it
      // to a byte.
      this.typeAdapter = gson.getAdapter(Byte.class);
      this.authorNameAdapter = gson.getAdapter(String.class);
      this.authorAvatarAdapter = gson.getAdapter(String.class);
      this.coverAdapter = gson.getAdapter(Cover.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.audioNameAdapter = gson.getAdapter(String.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, DiscoverTemplate object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys follow the constructor order, so the output begins with use_times, recommend_id and
      // id whatever order the input used.
      jsonWriter.beginObject();
      jsonWriter.name("use_times");
      useTimesAdapter.write(jsonWriter, object.useTimes());
      jsonWriter.name("recommend_id");
      recommendIdAdapter.write(jsonWriter, object.recommendId());
      jsonWriter.name("id");
      // Key names and accessor names differ here: id is written from sortOrder(), type from
      // kind(), title from thumbnail() and description from title(); read assigns each key to the
      // local of the same name.
      idAdapter.write(jsonWriter, object.sortOrder());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.kind());
      jsonWriter.name("author_name");
      authorNameAdapter.write(jsonWriter, object.authorName());
      jsonWriter.name("author_avatar");
      authorAvatarAdapter.write(jsonWriter, object.authorAvatar());
      jsonWriter.name("cover");
      coverAdapter.write(jsonWriter, object.cover());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.thumbnail());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.title());
      jsonWriter.name("audio_name");
      audioNameAdapter.write(jsonWriter, object.audioName());
      jsonWriter.endObject();
    }
    @Override
    public DiscoverTemplate read(JsonReader jsonReader) throws IOException {
      // A null token in place of the object yields a null DiscoverTemplate and consumes the token
      // so the outer read can continue.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // An input of {"title":"A","cover":null} gives title "A", cover null (the null is skipped),
      // ids and counts 0, type 0 and null for the other strings.
      int tempUseTimes = this.useTimes;
      long tempRecommendId = this.recommendId;
      int tempId = this.id;
      byte tempType = this.type;
      String tempAuthorName = this.authorName;
      String tempAuthorAvatar = this.authorAvatar;
      Cover tempCover = this.cover;
      String tempTitle = this.title;
      String tempDescription = this.description;
      String tempAudioName = this.audioName;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls keep the default value
        if (jsonReader.peek() == JsonToken.NULL) {
          // The null is consumed so the reader moves on to the next name, and the local keeps its
          // default.
          jsonReader.nextNull();
          continue;
        }
        // The switch compares the name string exactly, so "Title" or "use-times" fall through to
        // default and are skipped.
        switch (_name) {
          case "use_times": {
            tempUseTimes = useTimesAdapter.read(jsonReader);
            break;
          }
          case "recommend_id": {
            tempRecommendId = recommendIdAdapter.read(jsonReader);
            break;
          }
          case "id": {
            tempId = idAdapter.read(jsonReader);
            break;
          }
          case "type": {
            // The Byte is unboxed into the byte local; a null token never reaches this point
            // because of the check above.
            tempType = typeAdapter.read(jsonReader);
            break;
          }
          case "author_name": {
            tempAuthorName = authorNameAdapter.read(jsonReader);
            break;
          }
          case "author_avatar": {
            tempAuthorAvatar = authorAvatarAdapter.read(jsonReader);
            break;
          }
          case "cover": {
            // A nested object is read by the Cover delegate, which consumes its whole object
            // before the loop asks for the next name.
            tempCover = coverAdapter.read(jsonReader);
            break;
          }
          case "title": {
            tempTitle = titleAdapter.read(jsonReader);
            break;
          }
          case "description": {
            tempDescription = descriptionAdapter.read(jsonReader);
            break;
          }
          case "audio_name": {
            tempAudioName = audioNameAdapter.read(jsonReader);
            break;
          }
          // Skipping the value of an unknown key, however deeply nested, keeps the reader in step
          // for the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The ten locals go in constructor parameter order; swapping two locals of the same type,
      // such as the String ones, would still compile but would fill the wrong components.
      return new AutoValue_DiscoverTemplate(
          tempUseTimes,
          tempRecommendId,
          tempId,
          tempType,
          tempAuthorName,
          tempAuthorAvatar,
          tempCover,
          tempTitle,
          tempDescription,
          tempAudioName
      );
    }
  }

  /**
   * Forwards the ten components to the superclass unchanged.
   */
  $AutoValue_DiscoverTemplate(
      int useTimes,
      long recommendId,
      int id,
      byte type,
      String authorName,
      String authorAvatar,
      Cover cover,
      String title,
      String description,
      String audioName) {
    super(
        useTimes,
        recommendId,
        id,
        type,
        authorName,
        authorAvatar,
        cover,
        title,
        description,
        audioName);
  }
}
