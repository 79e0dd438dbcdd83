/*
 * Turns TemplateListResponse values into JSON objects and back using Gson's streaming reader and
 * writer. GsonTypeAdapter fetches its delegates once in the constructor. write outputs rt,
 * last_id, message, error_code and templates in a fixed order. read accepts them in any order and
 * builds an AutoValue_TemplateListResponse, with the list elements converted by Gson's adapter for
 * TemplateCenterItem.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.template.model.TemplateCenterItem;

import java.io.IOException;
import java.util.List;

/**
 * Concrete value type returned by read; its constructor forwards the five fields unchanged.
 */
final class AutoValue_TemplateListResponse extends $AutoValue_TemplateListResponse {
  AutoValue_TemplateListResponse(boolean rt, Long lastId, String message, int errorCode, List<TemplateCenterItem> templates) {
    super(rt, lastId, message, errorCode, templates);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TemplateListResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<List<TemplateCenterItem>> listAdapter;
    /**
     * Fallbacks for keys that are missing or null in the input; read copies them into locals on
     * each call.
     */
    private boolean rt = false;
    private Long lastId = null;
    private String message = null;
    private int errorCode = 0;
    private List<TemplateCenterItem> templates = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.integerAdapter = gson.getAdapter(Integer.class);
      // A parameterized token for a List of TemplateCenterItem lets Gson choose a list adapter
      // that converts each element; getParameterized yields a wildcard token, hence the unchecked
      // cast.
      this.listAdapter = (TypeAdapter<List<TemplateCenterItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, TemplateCenterItem.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, TemplateListResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      // Keys are written in the same order on every call, whatever order read accepted them in.
      booleanAdapter.write(jsonWriter, object.getRt());
      jsonWriter.name("last_id");
      longAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      stringAdapter.write(jsonWriter, object.message());
      jsonWriter.name("error_code");
      integerAdapter.write(jsonWriter, object.getErrorCode());
      jsonWriter.name("templates");
      listAdapter.write(jsonWriter, object.getTemplates());
      jsonWriter.endObject();
    }

    @Override
    public TemplateListResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // beginObject throws if the next token is neither null nor an object, so an array or scalar
      // at this position fails the read.
      jsonReader.beginObject();
      boolean rt = this.rt;
      Long lastId = this.lastId;
      String message = this.message;
      int errorCode = this.errorCode;
      List<TemplateCenterItem> templates = this.templates;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value counts the same as an absent key: it is consumed and the field keeps
        // whatever it held.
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
          case "templates": {
            templates = listAdapter.read(jsonReader);
            continue;
          }
          // Any other key is skipped with its full value.
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      // Example: with {"templates":[],"templates":null} the second value is null and skipped, so
      // templates stays the empty list and the other fields keep their fallbacks.
      return new AutoValue_TemplateListResponse(rt, lastId, message, errorCode, templates);
    }
  }
}
