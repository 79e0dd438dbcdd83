/*
 * Handles JSON conversion of TemplateResponse values through Gson's streaming API. GsonTypeAdapter
 * looks up its delegates once. write emits rt, last_id, message, error_code and templates in a
 * fixed order, and read gathers them in any order into an AutoValue_TemplateResponse. Each list
 * element is converted by the adapter Gson supplies for TemplateWithThumb.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Value type that read returns, holding the five parsed fields.
 */
final class AutoValue_TemplateResponse extends $AutoValue_TemplateResponse {
  AutoValue_TemplateResponse(boolean rt, Long lastId, String message, int errorCode, List<TemplateWithThumb> templates) {
    super(rt, lastId, message, errorCode, templates);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TemplateResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<List<TemplateWithThumb>> listAdapter;
    /**
     * Per-field fallbacks used when a key is absent or null; read never changes them, it copies
     * them into locals.
     */
    private boolean rt = false;
    private Long lastId = null;
    private String message = null;
    private int errorCode = 0;
    private List<TemplateWithThumb> templates = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.integerAdapter = gson.getAdapter(Integer.class);
      // The element type TemplateWithThumb travels in the parameterized token so the list adapter
      // converts each entry; the cast is unchecked because the token is a wildcard.
      this.listAdapter = (TypeAdapter<List<TemplateWithThumb>>) gson.getAdapter(TypeToken.getParameterized(List.class, TemplateWithThumb.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, TemplateResponse object) throws IOException {
      // Writing a null response emits JSON null, the same literal that read turns back into a null
      // result.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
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
    public TemplateResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the fallbacks on every call, so values from one read never carry into
      // the next.
      boolean rt = this.rt;
      Long lastId = this.lastId;
      String message = this.message;
      int errorCode = this.errorCode;
      List<TemplateWithThumb> templates = this.templates;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and skipped, which keeps the primitive rt and errorCode from
        // being unboxed from null.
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
          // Unknown keys are skipped with their complete value.
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      // Example: {} yields rt false, errorCode 0 and lastId, message and templates all null.
      return new AutoValue_TemplateResponse(rt, lastId, message, errorCode, templates);
    }
  }
}
