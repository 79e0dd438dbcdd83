/*
 * Converts TemplateTabResponse values to and from JSON objects with Gson's streaming API.
 * GsonTypeAdapter obtains its delegates from the Gson instance at construction. write outputs rt,
 * last_id, message, error_code and tabs in a fixed order, and read consumes the keys in any order
 * and then builds an AutoValue_TemplateTabResponse. Tab entries are converted one by one by Gson's
 * adapter for TemplateTab.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.template.model.TemplateTab;

import java.io.IOException;
import java.util.List;

/**
 * Value type built by read; its constructor forwards the five fields to the superclass unchanged.
 */
final class AutoValue_TemplateTabResponse extends $AutoValue_TemplateTabResponse {
  AutoValue_TemplateTabResponse(boolean rt, Long lastId, String message, int errorCode, List<TemplateTab> tabs) {
    super(rt, lastId, message, errorCode, tabs);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TemplateTabResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<List<TemplateTab>> listAdapter;
    /**
     * Fallbacks applied to any key that is missing or null; rt is false and errorCode 0 because
     * those fields are primitive.
     */
    private boolean rt = false;
    private Long lastId = null;
    private String message = null;
    private int errorCode = 0;
    private List<TemplateTab> tabs = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.integerAdapter = gson.getAdapter(Integer.class);
      // The parameterized token carries TemplateTab as the element type; getParameterized returns
      // a wildcard token, so the cast is unchecked.
      this.listAdapter = (TypeAdapter<List<TemplateTab>>) gson.getAdapter(TypeToken.getParameterized(List.class, TemplateTab.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, TemplateTabResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      booleanAdapter.write(jsonWriter, object.getRt());
      // A null lastId is written as JSON null, which JsonWriter omits together with its name when
      // null serialization is off.
      jsonWriter.name("last_id");
      longAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      stringAdapter.write(jsonWriter, object.message());
      jsonWriter.name("error_code");
      integerAdapter.write(jsonWriter, object.getErrorCode());
      jsonWriter.name("tabs");
      listAdapter.write(jsonWriter, object.getTabs());
      jsonWriter.endObject();
    }

    @Override
    public TemplateTabResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject fails if anything other than null or an object appears here.
      jsonReader.beginObject();
      boolean rt = this.rt;
      Long lastId = this.lastId;
      String message = this.message;
      int errorCode = this.errorCode;
      List<TemplateTab> tabs = this.tabs;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values never reach the switch, so a later null cannot overwrite a value already
        // read for the same key.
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
          case "tabs": {
            tabs = listAdapter.read(jsonReader);
            continue;
          }
          // Other keys are skipped along with any nested content.
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"rt":true,"tabs":[{},{}],"x":5} gives rt true, a two-element tabs list,
      // errorCode 0 and null elsewhere, and x is skipped.
      return new AutoValue_TemplateTabResponse(rt, lastId, message, errorCode, tabs);
    }
  }
}
