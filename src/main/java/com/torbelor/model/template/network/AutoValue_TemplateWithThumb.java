/*
 * Reads and writes TemplateWithThumb values as JSON objects holding a thumb string and a nested
 * template, using Gson's streaming API. The adapter's constructor fetches a String adapter and a
 * Template adapter. write emits the two keys in a fixed order, and read collects them in any order
 * into an AutoValue_TemplateWithThumb.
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
 * Value type that read builds from the thumb string and the template.
 */
final class AutoValue_TemplateWithThumb extends $AutoValue_TemplateWithThumb {
  AutoValue_TemplateWithThumb(String thumb, Template template) {
    super(thumb, template);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<TemplateWithThumb> {
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Template> templateAdapter;
    /**
     * Fallbacks when a key is missing or null; both stay null.
     */
    private String thumb = null;
    private Template template = null;

    public GsonTypeAdapter(Gson gson) {
      this.stringAdapter = gson.getAdapter(String.class);
      this.templateAdapter = gson.getAdapter(Template.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, TemplateWithThumb object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("thumb");
      stringAdapter.write(jsonWriter, object.getThumb());
      jsonWriter.name("template");
      templateAdapter.write(jsonWriter, object.getTemplate());
      jsonWriter.endObject();
    }

    @Override
    public TemplateWithThumb read(JsonReader jsonReader) throws IOException {
      // A JSON null at this position yields a null TemplateWithThumb rather than an object with
      // null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String thumb = this.thumb;
      Template template = this.template;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "thumb": {
            thumb = stringAdapter.read(jsonReader);
            continue;
          }
          case "template": {
            template = templateAdapter.read(jsonReader);
            continue;
          }
          // Keys other than thumb and template are skipped with their entire value.
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"thumb":"t"} gives thumb "t" and template null.
      return new AutoValue_TemplateWithThumb(thumb, template);
    }
  }
}
