/*
 * Defines the concrete EmotionGif value and a Gson TypeAdapter that maps it to an object with the
 * keys is_gif, thumb and url. write emits all three keys in that order, or JSON null for a null
 * value. read begins from the default fields, lets each recognised key overwrite its local and
 * builds the value through the constructor.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EmotionGif extends $AutoValue_EmotionGif {

  AutoValue_EmotionGif(
      boolean isGif,
      String thumb,
      String url) {
    super(isGif, thumb, url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EmotionGif> {
    private TypeAdapter<Boolean> isGifAdapter;
    private TypeAdapter<String> thumbAdapter;
    private TypeAdapter<String> urlAdapter;
    private boolean defaultIsGif;
    private String defaultThumb;
    private String defaultUrl;

    @Override
    public void write(JsonWriter writer, EmotionGif object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("is_gif");
      isGifAdapter.write(writer, object.isGif());
      writer.name("thumb");
      thumbAdapter.write(writer, object.getThumb());
      writer.name("url");
      urlAdapter.write(writer, object.getUrl());
      writer.endObject();
    }

    @Override
    public EmotionGif read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      // The defaults are never assigned in this class, so missing keys give false or null.
      boolean isGif = defaultIsGif;
      String thumb = defaultThumb;
      String url = defaultUrl;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // JSON nulls are consumed and skipped, which leaves the default in place and keeps null
        // out of the boolean unboxing.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "is_gif": {
            isGif = isGifAdapter.read(reader);
            continue;
          }
          case "thumb": {
            thumb = thumbAdapter.read(reader);
            continue;
          }
          case "url": {
            url = urlAdapter.read(reader);
            continue;
          }
          // Unrecognised keys are skipped so the object is read through to its end.
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      return new AutoValue_EmotionGif(
          isGif,
          thumb,
          url);
    }
  }

}
