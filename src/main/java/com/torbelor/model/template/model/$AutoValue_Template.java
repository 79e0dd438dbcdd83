/*
 * Reads and writes Template values as JSON objects that hold a list of TemplateItem objects and a
 * list of integer lists. Delegates for both lists come from Gson through parameterized type
 * tokens, so each element is converted with its full generic type. write emits five keys in a
 * fixed order. read gathers keys in any order into locals seeded with defaults and builds an
 * AutoValue_Template from them. Nulls and unknown keys leave locals unchanged.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

abstract class $AutoValue_Template extends $$AutoValue_Template {

  public static final class GsonTypeAdapter extends TypeAdapter<Template> {
    private long id = 0L;
    private String url = null;
    private List<TemplateItem> items = null;
    private String bgm = null;
    /**
     * A list of lists of Integer, read from nested JSON arrays such as [[0,10],[10,25]].
     */
    private List<List<Integer>> frameInfo = null;
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<List<TemplateItem>> itemsAdapter;
    private final TypeAdapter<String> bgmAdapter;
    private final TypeAdapter<List<List<Integer>>> frameInfoAdapter;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.itemsAdapter = (TypeAdapter<List<TemplateItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, TemplateItem.class));
      this.bgmAdapter = gson.getAdapter(String.class);
      // The inner token builds the List<Integer> type, and the outer token wraps it in List, so
      // Gson converts both nesting levels; the cast is needed because getAdapter only returns
      // TypeAdapter<?> here.
      this.frameInfoAdapter = (TypeAdapter<List<List<Integer>>>) gson.getAdapter(TypeToken.getParameterized(List.class, TypeToken.getParameterized(List.class, Integer.class).getType()));
    }
    @Override
    public void write(JsonWriter jsonWriter, Template object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys differ from accessor names: id is written from duration(), url from title() and bgm
      // from name(); read assigns each key to the local of the same name.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.duration());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.title());
      jsonWriter.name("items");
      itemsAdapter.write(jsonWriter, object.items());
      jsonWriter.name("bgm");
      bgmAdapter.write(jsonWriter, object.name());
      jsonWriter.name("frame_info");
      frameInfoAdapter.write(jsonWriter, object.frameInfo());
      jsonWriter.endObject();
    }
    @Override
    public Template read(JsonReader jsonReader) throws IOException {
      // A null in place of the object is consumed and yields a null Template.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // With an empty object {}, read returns id 0 and null for url, items, bgm and frameInfo, so
      // callers receive null lists rather than empty ones.
      long tempId = this.id;
      String tempUrl = this.url;
      List<TemplateItem> tempItems = this.items;
      String tempBgm = this.bgm;
      List<List<Integer>> tempFrameInfo = this.frameInfo;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls keep the default value
        if (jsonReader.peek() == JsonToken.NULL) {
          // The null is consumed so the next nextName sees a name; the list or string local stays
          // null.
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            tempId = idAdapter.read(jsonReader);
            break;
          }
          case "url": {
            tempUrl = urlAdapter.read(jsonReader);
            break;
          }
          case "items": {
            // The list delegate reads the whole array and converts each element through the
            // TemplateItem adapter Gson provides.
            tempItems = itemsAdapter.read(jsonReader);
            break;
          }
          case "bgm": {
            tempBgm = bgmAdapter.read(jsonReader);
            break;
          }
          case "frame_info": {
            tempFrameInfo = frameInfoAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped together with their nested values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The locals follow the constructor order, with the long first and the frame lists last.
      return new AutoValue_Template(
          tempId,
          tempUrl,
          tempItems,
          tempBgm,
          tempFrameInfo
      );
    }
  }

  /**
   * Forwards the five components to the superclass unchanged.
   */
  $AutoValue_Template(
      long id,
      String url,
      List<TemplateItem> items,
      String bgm,
      List<List<Integer>> frameInfo) {
    super(
        id,
        url,
        items,
        bgm,
        frameInfo);
  }
}
