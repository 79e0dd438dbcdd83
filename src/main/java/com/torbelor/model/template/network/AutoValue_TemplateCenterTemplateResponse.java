/*
 * Serializes TemplateCenterTemplateResponse values to JSON objects and parses them back with
 * Gson's streaming API. GsonTypeAdapter takes one delegate adapter per field from the supplied
 * Gson when constructed. write emits rt, last_id, message, error_code, thumb and template in that
 * order, and read gathers those keys in any order into an
 * AutoValue_TemplateCenterTemplateResponse. The nested template object is handled entirely by the
 * adapter Gson returns for Template.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.template.model.Template;

import java.io.IOException;

/**
 * Value type built by read from the six parsed fields.
 */
final class AutoValue_TemplateCenterTemplateResponse extends $AutoValue_TemplateCenterTemplateResponse {
  AutoValue_TemplateCenterTemplateResponse(boolean rt, Long lastId, String message, int errorCode, String thumb, Template template) {
    super(rt, lastId, message, errorCode, thumb, template);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TemplateCenterTemplateResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<String> stringAdapter1;
    private final TypeAdapter<Template> templateAdapter;
    /**
     * Starting values for each read; an absent or null key leaves its field here, for example rt
     * false and errorCode 0.
     */
    private boolean rt = false;
    private Long lastId = null;
    private String message = null;
    private int errorCode = 0;
    private String thumb = null;
    private Template template = null;

    /**
     * No unchecked cast is needed here because every delegate is requested by plain Class, with no
     * parameterized list type.
     */
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.integerAdapter = gson.getAdapter(Integer.class);
      this.stringAdapter1 = gson.getAdapter(String.class);
      this.templateAdapter = gson.getAdapter(Template.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, TemplateCenterTemplateResponse object) throws IOException {
      // A null response becomes a JSON null literal rather than an empty object, and read maps
      // that literal back to null.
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
      jsonWriter.name("thumb");
      // The thumb key takes its value from getName(); read stores that key back as the thumb
      // constructor argument.
      stringAdapter1.write(jsonWriter, object.getName());
      jsonWriter.name("template");
      templateAdapter.write(jsonWriter, object.getTemplate());
      jsonWriter.endObject();
    }

    @Override
    public TemplateCenterTemplateResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean rt = this.rt;
      Long lastId = this.lastId;
      String message = this.message;
      int errorCode = this.errorCode;
      String thumb = this.thumb;
      Template template = this.template;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are skipped here, which also keeps the primitive rt and errorCode from being
        // unboxed from null.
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
          case "thumb": {
            thumb = stringAdapter1.read(jsonReader);
            continue;
          }
          case "template": {
            template = templateAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised keys are skipped with their whole value so the next nextName call stays
          // in step.
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"error_code":3,"template":null} gives errorCode 3, template null because the
      // null was skipped, and the fallbacks everywhere else.
      return new AutoValue_TemplateCenterTemplateResponse(rt, lastId, message, errorCode, thumb, template);
    }
  }
}
