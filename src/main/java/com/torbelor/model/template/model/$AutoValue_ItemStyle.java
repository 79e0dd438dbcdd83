/*
 * Converts ItemStyle values to and from JSON objects with three string keys and one integer key.
 * The adapter holds delegates for String and Integer, write emits the four keys in a fixed order,
 * and read collects the keys in any order before building an AutoValue_ItemStyle. The integer
 * component is boxed, so it can stay null when the input omits it.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_ItemStyle extends $$AutoValue_ItemStyle {

  public static final class GsonTypeAdapter extends TypeAdapter<ItemStyle> {
    private String textColor = null;
    private String borderColor = null;
    private String text = null;
    /**
     * layer is an Integer rather than an int, so a missing or null layer stays null instead of
     * becoming 0.
     */
    private Integer layer = null;
    private final TypeAdapter<String> textColorAdapter;
    private final TypeAdapter<String> borderColorAdapter;
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<Integer> layerAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.textColorAdapter = gson.getAdapter(String.class);
      this.borderColorAdapter = gson.getAdapter(String.class);
      this.textAdapter = gson.getAdapter(String.class);
      this.layerAdapter = gson.getAdapter(Integer.class);
    }
    @Override
    public void write(JsonWriter jsonWriter, ItemStyle object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Key names and accessor names differ: text is written from fontName() and layer from
      // backgroundColor(); read assigns each key to the local of the same name.
      jsonWriter.beginObject();
      jsonWriter.name("text_color");
      textColorAdapter.write(jsonWriter, object.textColor());
      jsonWriter.name("border_color");
      borderColorAdapter.write(jsonWriter, object.borderColor());
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.fontName());
      jsonWriter.name("layer");
      layerAdapter.write(jsonWriter, object.backgroundColor());
      jsonWriter.endObject();
    }
    @Override
    public ItemStyle read(JsonReader jsonReader) throws IOException {
      // A null in place of the object returns a null ItemStyle after consuming the token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // An input of {"text_color":"#fff"} gives textColor "#fff" and null for borderColor, text
      // and layer.
      String tempTextColor = this.textColor;
      String tempBorderColor = this.borderColor;
      String tempText = this.text;
      Integer tempLayer = this.layer;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls keep the default value
        if (jsonReader.peek() == JsonToken.NULL) {
          // Consuming the null keeps the reader on the next name, and the local keeps its null
          // default.
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "text_color": {
            tempTextColor = textColorAdapter.read(jsonReader);
            break;
          }
          case "border_color": {
            tempBorderColor = borderColorAdapter.read(jsonReader);
            break;
          }
          case "text": {
            tempText = textAdapter.read(jsonReader);
            break;
          }
          case "layer": {
            // The Integer is stored boxed, with no unboxing, so this assignment needs no null
            // guard of its own.
            tempLayer = layerAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments follow the constructor order: the three strings first, then the Integer.
      return new AutoValue_ItemStyle(
          tempTextColor,
          tempBorderColor,
          tempText,
          tempLayer
      );
    }
  }

  /**
   * Passes the four components to the superclass unchanged.
   */
  $AutoValue_ItemStyle(
      String textColor,
      String borderColor,
      String text,
      Integer layer) {
    super(
        textColor,
        borderColor,
        text,
        layer);
  }
}
