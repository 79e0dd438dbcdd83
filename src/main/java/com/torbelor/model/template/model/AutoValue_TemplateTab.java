/*
 * Converts TemplateTab values to and from JSON objects with two keys, name and id, through the
 * nested Gson TypeAdapter. The outer class only passes both values on to its superclass
 * constructor. Reading starts from default values, overwrites them from matching keys and then
 * builds a new instance. Writing always emits both keys, in the same order.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TemplateTab extends $AutoValue_TemplateTab {

    AutoValue_TemplateTab(
            final String name,
            final long id) {
        super(name, id);
    }

    /**
     * Each field is delegated to the adapter Gson returns for its type, so a String or Long
     * adapter registered on the Gson instance also applies here.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<TemplateTab> {
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Long> longAdapter;
        /**
         * These are the starting values for keys that are absent or JSON null: a missing name
         * stays null and a missing id stays 0.
         */
        private String defaultName = null;
        private long defaultId = 0;

        public GsonTypeAdapter(Gson gson) {
            this.stringAdapter = gson.getAdapter(String.class);
            this.longAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, TemplateTab object) throws IOException {
            // A null tab is written as JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("name");
            this.stringAdapter.write(jsonWriter, object.name());
            jsonWriter.name("id");
            this.longAdapter.write(jsonWriter, object.id());
            jsonWriter.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public TemplateTab read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String name = this.defaultName;
            long id = this.defaultId;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                // A null value is consumed and skipped, so the field keeps its default instead of
                // being overwritten. For id this also avoids unboxing a null Long.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "name": {
                        name = this.stringAdapter.read(jsonReader);
                        break;
                    }
                    case "id": {
                        Long id_ = this.longAdapter.read(jsonReader);
                        id = id_;
                        break;
                    }
                    // Unknown keys are skipped, so extra keys in the input do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_TemplateTab(
                    name,
                    id);
        }
    }
}
