/*
 * Converts Cover values to and from JSON objects with five keys: two integer dimensions and three
 * strings under effect_ names. The write method emits all keys in a fixed order from the Cover
 * accessors. The read method takes keys in any order, ignores nulls and unknown keys, and builds
 * an AutoValue_Cover from locals seeded with defaults. The package-private constructor only
 * forwards its arguments to the superclass.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_Cover extends $$AutoValue_Cover {

  public static final class GsonTypeAdapter extends TypeAdapter<Cover> {
    /**
     * Defaults for keys missing from the input: 0 for the dimensions and null for the three
     * strings; read never changes these fields.
     */
    private int width = 0;
    private int height = 0;
    private String effectPic = null;
    private String effectThumb = null;
    private String effectVideo = null;
    private final TypeAdapter<Integer> widthAdapter;
    private final TypeAdapter<Integer> heightAdapter;
    private final TypeAdapter<String> effectPicAdapter;
    private final TypeAdapter<String> effectThumbAdapter;
    private final TypeAdapter<String> effectVideoAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.widthAdapter = gson.getAdapter(Integer.class);
      this.heightAdapter = gson.getAdapter(Integer.class);
      this.effectPicAdapter = gson.getAdapter(String.class);
      this.effectThumbAdapter = gson.getAdapter(String.class);
      this.effectVideoAdapter = gson.getAdapter(String.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, Cover object) throws IOException {
      // A null Cover is written as JSON null, so a containing object can hold "cover": null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in the same order as the constructor parameters, though read does not
      // rely on any order.
      jsonWriter.beginObject();
      jsonWriter.name("width");
      widthAdapter.write(jsonWriter, object.width());
      jsonWriter.name("height");
      heightAdapter.write(jsonWriter, object.height());
      jsonWriter.name("effect_pic");
      effectPicAdapter.write(jsonWriter, object.effectPic());
      jsonWriter.name("effect_thumb");
      effectThumbAdapter.write(jsonWriter, object.effectThumb());
      jsonWriter.name("effect_video");
      effectVideoAdapter.write(jsonWriter, object.effectVideo());
      jsonWriter.endObject();
    }
    @Override
    public Cover read(JsonReader jsonReader) throws IOException {
      // Returning null for a null token lets callers such as a parent object's cover key get a
      // null Cover rather than an exception.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // An input of {"width":720} gives width 720, height 0 and three null strings.
      int tempWidth = this.width;
      int tempHeight = this.height;
      String tempEffectPic = this.effectPic;
      String tempEffectThumb = this.effectThumb;
      String tempEffectVideo = this.effectVideo;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls keep the default value
        if (jsonReader.peek() == JsonToken.NULL) {
          // Consuming the null first keeps the reader on the next name; the local keeps its
          // default.
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "width": {
            tempWidth = widthAdapter.read(jsonReader);
            break;
          }
          case "height": {
            // Gson's Integer adapter reads the number and unboxes it into the int local, so a
            // value beyond int range makes read fail instead of being truncated.
            tempHeight = heightAdapter.read(jsonReader);
            break;
          }
          case "effect_pic": {
            tempEffectPic = effectPicAdapter.read(jsonReader);
            break;
          }
          case "effect_thumb": {
            tempEffectThumb = effectThumbAdapter.read(jsonReader);
            break;
          }
          case "effect_video": {
            tempEffectVideo = effectVideoAdapter.read(jsonReader);
            break;
          }
          // Any key outside these five is skipped along with its whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor arguments are width, height, then the three effect strings, in that order.
      return new AutoValue_Cover(
          tempWidth,
          tempHeight,
          tempEffectPic,
          tempEffectThumb,
          tempEffectVideo
      );
    }
  }

  /**
   * Passes the five components straight to the superclass.
   */
  $AutoValue_Cover(
      int width,
      int height,
      String effectPic,
      String effectThumb,
      String effectVideo) {
    super(
        width,
        height,
        effectPic,
        effectThumb,
        effectVideo);
  }
}
