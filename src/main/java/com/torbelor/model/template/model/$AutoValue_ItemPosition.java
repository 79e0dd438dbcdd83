/*
 * Converts ItemPosition values to and from compact JSON objects with five float geometry keys (x,
 * y, w, h, angle) and two int keys (start, end). The adapter fetches Float and Integer delegates
 * from Gson once, write emits the keys in a fixed order from the getX-style accessors, and read
 * gathers keys in any order into locals before building an AutoValue_ItemPosition. Missing or null
 * keys leave a value at zero.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ItemPosition extends $$AutoValue_ItemPosition {

  public static final class GsonTypeAdapter extends TypeAdapter<ItemPosition> {
    /**
     * All defaults are zero, so an empty object {} reads as a position at the origin with zero
     * size, zero angle and start and end 0.
     */
    private float x = 0.0F;
    private float y = 0.0F;
    private float width = 0.0F;
    private float height = 0.0F;
    private float angle = 0.0F;
    private int start = 0;
    private int end = 0;
    private final TypeAdapter<Float> xAdapter;
    private final TypeAdapter<Float> yAdapter;
    private final TypeAdapter<Float> widthAdapter;
    private final TypeAdapter<Float> heightAdapter;
    private final TypeAdapter<Float> angleAdapter;
    private final TypeAdapter<Integer> startAdapter;
    private final TypeAdapter<Integer> endAdapter;
    /**
     * Float.class selects Gson's boxed float handling, so JSON numbers such as 12 or 0.5 both read
     * as floats.
     */
    public GsonTypeAdapter(Gson gson) {
      this.xAdapter = gson.getAdapter(Float.class);
      this.yAdapter = gson.getAdapter(Float.class);
      this.widthAdapter = gson.getAdapter(Float.class);
      this.heightAdapter = gson.getAdapter(Float.class);
      this.angleAdapter = gson.getAdapter(Float.class);
      this.startAdapter = gson.getAdapter(Integer.class);
      this.endAdapter = gson.getAdapter(Integer.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, ItemPosition object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Width and height go out under the one-letter keys w and h, while the other five keys use
      // the full word.
      jsonWriter.beginObject();
      jsonWriter.name("x");
      xAdapter.write(jsonWriter, object.getX());
      jsonWriter.name("y");
      yAdapter.write(jsonWriter, object.getY());
      jsonWriter.name("w");
      widthAdapter.write(jsonWriter, object.getWidth());
      jsonWriter.name("h");
      heightAdapter.write(jsonWriter, object.getHeight());
      jsonWriter.name("angle");
      angleAdapter.write(jsonWriter, object.getAngle());
      jsonWriter.name("start");
      startAdapter.write(jsonWriter, object.getStart());
      jsonWriter.name("end");
      endAdapter.write(jsonWriter, object.getEnd());
      jsonWriter.endObject();
    }
    @Override
    public ItemPosition read(JsonReader jsonReader) throws IOException {
      // A null in place of the object is consumed and returned as a null ItemPosition.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start at the zero defaults so each read starts fresh even when one adapter is
      // reused.
      float tempX = this.x;
      float tempY = this.y;
      float tempWidth = this.width;
      float tempHeight = this.height;
      float tempAngle = this.angle;
      int tempStart = this.start;
      int tempEnd = this.end;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls keep the default value
        if (jsonReader.peek() == JsonToken.NULL) {
          // After consuming the null, the matching coordinate stays 0.0F, so a null and an absent
          // key read the same.
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "x": {
            tempX = xAdapter.read(jsonReader);
            break;
          }
          case "y": {
            tempY = yAdapter.read(jsonReader);
            break;
          }
          case "w": {
            // The input key is w, not width; a JSON key named width would hit the default branch
            // and be skipped.
            tempWidth = widthAdapter.read(jsonReader);
            break;
          }
          case "h": {
            tempHeight = heightAdapter.read(jsonReader);
            break;
          }
          case "angle": {
            tempAngle = angleAdapter.read(jsonReader);
            break;
          }
          case "start": {
            tempStart = startAdapter.read(jsonReader);
            break;
          }
          case "end": {
            tempEnd = endAdapter.read(jsonReader);
            break;
          }
          // Unknown keys, including width or height spelled out, are skipped with their values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The five floats are followed by the two ints in constructor order; because x, y, width,
      // height and angle share a type, their order here decides which component each value lands
      // in.
      return new AutoValue_ItemPosition(
          tempX,
          tempY,
          tempWidth,
          tempHeight,
          tempAngle,
          tempStart,
          tempEnd
      );
    }
  }

  /**
   * Passes the seven components to the superclass unchanged.
   */
  $AutoValue_ItemPosition(
      float x,
      float y,
      float width,
      float height,
      float angle,
      int start,
      int end) {
    super(
        x,
        y,
        width,
        height,
        angle,
        start,
        end);
  }
}
