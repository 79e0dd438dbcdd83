/*
 * Maps PasteTemplateResponse values to and from JSON objects with Gson's streaming API.
 * GsonTypeAdapter resolves its delegate adapters in the constructor, write emits eight keys in a
 * fixed order, and read collects them in any order before building an
 * AutoValue_PasteTemplateResponse. Several JSON names differ from the accessors: the item list
 * travels as "pasters" and the border colour as "border_color".
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.io.IOException;
import java.util.List;

/**
 * Value type that read constructs; its constructor forwards the eight fields to the superclass
 * unchanged.
 */
final class AutoValue_PasteTemplateResponse extends $AutoValue_PasteTemplateResponse {
  AutoValue_PasteTemplateResponse(boolean rt, Long lastId, String message, int errorCode, List<PasteItem> pasteItems, String color, String word, String borderColor) {
    super(rt, lastId, message, errorCode, pasteItems, color, word, borderColor);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteTemplateResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<List<PasteItem>> listAdapter;
    private final TypeAdapter<String> stringAdapter1;
    private final TypeAdapter<String> stringAdapter2;
    private final TypeAdapter<String> stringAdapter3;
    /**
     * Fallback values that read starts from on every call; nothing in the adapter reassigns them,
     * so a missing or null key always yields false, 0 or null.
     */
    private boolean rt = false;
    private Long lastId = null;
    private String message = null;
    private int errorCode = 0;
    private List<PasteItem> pasteItems = null;
    private String color = null;
    private String word = null;
    private String borderColor = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.integerAdapter = gson.getAdapter(Integer.class);
      // The list adapter is requested with a parameterized token so each array element is
      // converted as a PasteItem; the cast is unchecked because getParameterized returns a
      // wildcard token.
      this.listAdapter = (TypeAdapter<List<PasteItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, PasteItem.class));
      // The colour, word and border colour strings each get their own adapter field, all obtained
      // the same way as stringAdapter.
      this.stringAdapter1 = gson.getAdapter(String.class);
      this.stringAdapter2 = gson.getAdapter(String.class);
      this.stringAdapter3 = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, PasteTemplateResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      booleanAdapter.write(jsonWriter, object.getRt());
      jsonWriter.name("last_id");
      // A null lastId, message or string field is written with nullValue; with the writer's null
      // serialization off, JsonWriter drops both the value and its pending name, so the key is
      // absent from the output.
      longAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      stringAdapter.write(jsonWriter, object.message());
      jsonWriter.name("error_code");
      integerAdapter.write(jsonWriter, object.getErrorCode());
      jsonWriter.name("pasters");
      listAdapter.write(jsonWriter, object.getItems());
      jsonWriter.name("color");
      stringAdapter1.write(jsonWriter, object.getColor());
      jsonWriter.name("word");
      stringAdapter2.write(jsonWriter, object.getWord());
      jsonWriter.name("border_color");
      stringAdapter3.write(jsonWriter, object.getBorderColor());
      jsonWriter.endObject();
    }

    @Override
    public PasteTemplateResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Local copies of the fallbacks; a repeated key overwrites its copy, so the last occurrence
      // wins.
      boolean rt = this.rt;
      Long lastId = this.lastId;
      String message = this.message;
      int errorCode = this.errorCode;
      List<PasteItem> pasteItems = this.pasteItems;
      String color = this.color;
      String word = this.word;
      String borderColor = this.borderColor;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed without reaching the switch, so the primitive rt and errorCode
        // are never unboxed from null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            rt = booleanAdapter.read(jsonReader);
            continue;
          }
          case "last_id": {
            lastId = longAdapter.read(jsonReader);
            continue;
          }
          case "message": {
            message = stringAdapter.read(jsonReader);
            continue;
          }
          case "error_code": {
            errorCode = integerAdapter.read(jsonReader);
            continue;
          }
          case "pasters": {
            pasteItems = listAdapter.read(jsonReader);
            continue;
          }
          case "color": {
            color = stringAdapter1.read(jsonReader);
            continue;
          }
          case "word": {
            word = stringAdapter2.read(jsonReader);
            continue;
          }
          case "border_color": {
            borderColor = stringAdapter3.read(jsonReader);
            continue;
          }
          // Keys outside the eight known names are skipped along with any nested value.
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"pasters":[],"color":"x","extra":1} gives an empty pasteItems list, color "x",
      // rt false, errorCode 0 and the other fields null.
      return new AutoValue_PasteTemplateResponse(rt, lastId, message, errorCode, pasteItems, color, word, borderColor);
    }
  }
}
