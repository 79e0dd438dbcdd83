/*
 * Defines the concrete EmotionSize value and a Gson TypeAdapter that uses the short keys h and w.
 * read starts from the default fields, fills width and height from whichever keys are present, and
 * calls the constructor with width first.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EmotionSize extends $AutoValue_EmotionSize {

  AutoValue_EmotionSize(
      int width,
      int height) {
    // The arguments are swapped here: the superclass constructor receives height first, then
    // width.
    super(height, width);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EmotionSize> {
    private TypeAdapter<Integer> heightAdapter;
    private TypeAdapter<Integer> widthAdapter;
    private int defaultHeight;
    private int defaultWidth;

    @Override
    public void write(JsonWriter writer, EmotionSize object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("h");
      // Height is written before width, so the output object has h first and w second.
      heightAdapter.write(writer, object.getHeight());
      writer.name("w");
      widthAdapter.write(writer, object.getWidth());
      writer.endObject();
    }

    @Override
    public EmotionSize read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      int width = defaultWidth;
      int height = defaultHeight;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // Null values are skipped, so the int defaults of 0 stay in place.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "h": {
            height = heightAdapter.read(reader);
            continue;
          }
          case "w": {
            width = widthAdapter.read(reader);
            continue;
          }
          default: {
            reader.skipValue();
          }
        }
      }
      reader.endObject();
      // Passed as (width, height), which the constructor then reorders for the superclass.
      return new AutoValue_EmotionSize(
          width,
          height);
    }
  }

}
