/*
 * Serializes a template content response with Gson. write emits the status keys rt, last_id,
 * message and error_code plus one nested template object. read fills matching locals from
 * whichever keys are present and then calls the constructor. The template object is handed to
 * Gson's adapter for Template, so its JSON shape is decided there.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TemplateContentResponse extends $AutoValue_TemplateContentResponse {

    AutoValue_TemplateContentResponse(boolean rt, Long lastId, String message, int errorCode, Template template) {
        super(rt, lastId, message, errorCode, template);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TemplateContentResponse> {
        private final TypeAdapter<Boolean> boolAdapter;
        private final TypeAdapter<Long> longAdapter;
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Integer> intAdapter;
        private final TypeAdapter<Template> templateAdapter;
        /**
         * These are the defaults used when a key is absent or null: false, null, null, 0 and null,
         * in field order.
         */
        private boolean rt = false;
        private Long lastId = null;
        private String message = null;
        private int errorCode = 0;
        private Template template = null;

        public GsonTypeAdapter(Gson gson) {
            this.boolAdapter = gson.getAdapter(Boolean.class);
            this.longAdapter = gson.getAdapter(Long.class);
            this.stringAdapter = gson.getAdapter(String.class);
            this.intAdapter = gson.getAdapter(Integer.class);
            // The Template adapter is fetched once here, and every call reuses it. Whatever
            // Template adapter this Gson instance provides is the one used for the nested object.
            this.templateAdapter = gson.getAdapter(Template.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, TemplateContentResponse object) throws IOException {
            // A null response becomes JSON null, and read reverses this by returning null on a
            // null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("rt");
            this.boolAdapter.write(jsonWriter, Boolean.valueOf(object.getRt()));
            jsonWriter.name("last_id");
            this.longAdapter.write(jsonWriter, object.getLastId());
            jsonWriter.name("message");
            this.stringAdapter.write(jsonWriter, object.message());
            jsonWriter.name("error_code");
            this.intAdapter.write(jsonWriter, Integer.valueOf(object.getErrorCode()));
            jsonWriter.name("template");
            this.templateAdapter.write(jsonWriter, object.template());
            jsonWriter.endObject();
        }

        @Override
        public TemplateContentResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the value is neither null nor an object, so an array or a
            // string at this position fails the read.
            jsonReader.beginObject();
            boolean rt = this.rt;
            Long lastId = this.lastId;
            String message = this.message;
            int errorCode = this.errorCode;
            Template template = this.template;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are consumed and skipped, so the template stays at its default of
                // null when the input has "template":null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "rt": {
                        // This unboxing is reached only for a non-null token, because of the check
                        // above.
                        rt = this.boolAdapter.read(jsonReader).booleanValue();
                        break;
                    }
                    case "last_id": {
                        lastId = this.longAdapter.read(jsonReader);
                        break;
                    }
                    case "message": {
                        message = this.stringAdapter.read(jsonReader);
                        break;
                    }
                    case "error_code": {
                        errorCode = this.intAdapter.read(jsonReader).intValue();
                        break;
                    }
                    case "template": {
                        template = this.templateAdapter.read(jsonReader);
                        break;
                    }
                    // Keys not listed are skipped together with their full value, nested content
                    // included.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // For {"rt":true,"template":{...}}, the result has rt true, errorCode 0, lastId and
            // message null, and the parsed template.
            return new AutoValue_TemplateContentResponse(rt, lastId, message, errorCode, template);
        }

    }
}
