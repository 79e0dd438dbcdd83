/*
 * Serializes a single paste item to and from JSON with a Gson TypeAdapter whose JSON keys differ
 * from the accessor names: thumb carries the image URL, url the preview URL, name the title and
 * word the label. The constructor fetches delegate adapters. Write maps accessors to keys, and
 * read maps keys back to constructor arguments through locals that start from fixed defaults.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PasteItem extends $AutoValue_PasteItem {

  /**
   * Argument order is imageUrl, previewUrl, id, title, label, color, borderColor. Read passes
   * thumb, url, id, name, word, color and borderColor in exactly these positions, so reordering
   * either side mismatches fields.
   */
  AutoValue_PasteItem(String imageUrl, String previewUrl, long id, String title,
      String label, String color, String borderColor) {
    super(imageUrl, previewUrl, id, title, label, color, borderColor);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteItem> {
    private final TypeAdapter<String> thumbAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> wordAdapter;
    private final TypeAdapter<String> colorAdapter;
    private final TypeAdapter<String> borderColorAdapter;
    /**
     * Defaults for absent or null keys: id is 0 and every string is null.
     */
    private String thumb = null;
    private String url = null;
    private long id = 0;
    private String name = null;
    private String word = null;
    private String color = null;
    private String borderColor = null;

    public GsonTypeAdapter(Gson gson) {
      this.thumbAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.wordAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
      this.borderColorAdapter = gson.getAdapter(String.class);
    }

    /**
     * A null item is written as JSON null; otherwise the seven fields go out under thumb, url, id,
     * name, word, color and border_color.
     */
    @Override
    public void write(JsonWriter jsonWriter, PasteItem object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("thumb");
      thumbAdapter.write(jsonWriter, object.getImageUrl());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.getPreviewUrl());
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getTitle());
      jsonWriter.name("word");
      wordAdapter.write(jsonWriter, object.getLabel());
      jsonWriter.name("color");
      colorAdapter.write(jsonWriter, object.getColor());
      jsonWriter.name("border_color");
      borderColorAdapter.write(jsonWriter, object.getBorderColor());
      jsonWriter.endObject();
    }

    @Override
    public PasteItem read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String thumb = this.thumb;
      String url = this.url;
      long id = this.id;
      String name = this.name;
      String word = this.word;
      String color = this.color;
      String borderColor = this.borderColor;
      while (jsonReader.hasNext()) {
        // The key is held in name_ because name is already the local for the title value.
        String name_ = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name_) {
          case "thumb":{
            thumb = thumbAdapter.read(jsonReader);
            break;
          }
          case "url":{
            url = urlAdapter.read(jsonReader);
            break;
          }
          case "id":{
            // The Long is unboxed into the primitive id; a missing or null id key leaves it at 0.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name":{
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "word":{
            word = wordAdapter.read(jsonReader);
            break;
          }
          case "color":{
            color = colorAdapter.read(jsonReader);
            break;
          }
          case "border_color":{
            borderColor = borderColorAdapter.read(jsonReader);
            break;
          }
          default:{
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"thumb":"a","url":"b","id":7,"border_color":null} builds imageUrl a, previewUrl
      // b and id 7, with null title, label, color and borderColor.
      return new AutoValue_PasteItem (thumb, url, id, name, word, color, borderColor);
    }
  }
}
