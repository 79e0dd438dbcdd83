/*
 * Carries a reply holding a list of DiscoverTemplate objects next to rt, last_id, message and
 * error_code. The nested GsonTypeAdapter turns an instance into a JSON object with keys rt,
 * last_id, message, error_code and templates, and parses such an object into a new instance of
 * this class. Write and read use the same key names, so a written object reads back to the same
 * values as long as the delegate adapters round-trip.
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

final class AutoValue_BookmarkTemplateResponse extends $AutoValue_BookmarkTemplateResponse {

    AutoValue_BookmarkTemplateResponse(
            boolean rt,
            Long lastId,
            String message,
            int errorCode,
            List<DiscoverTemplate> templates) {
        super(rt, lastId, message, errorCode, templates);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<BookmarkTemplateResponse> {

        private final TypeAdapter<Boolean> booleanAdapter;
        private final TypeAdapter<Long> lastIdAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<Integer> errorCodeAdapter;
        private final TypeAdapter<List<DiscoverTemplate>> templatesAdapter;
        private boolean rt = false;
        private Long lastId = null;
        private String message = null;
        private int errorCode = 0;
        /**
         * If the templates key is missing or null, the list stays null and is passed to the
         * constructor as is.
         */
        private List<DiscoverTemplate> templates = null;

        public GsonTypeAdapter(Gson gson) {
            booleanAdapter = gson.getAdapter(Boolean.class);
            lastIdAdapter = gson.getAdapter(Long.class);
            messageAdapter = gson.getAdapter(String.class);
            errorCodeAdapter = gson.getAdapter(Integer.class);
            // getParameterized gives Gson the element type, so each array entry is parsed as
            // DiscoverTemplate. The cast is needed because getAdapter returns a wildcard-typed
            // adapter.
            templatesAdapter = (TypeAdapter<List<DiscoverTemplate>>) gson.getAdapter(
                    TypeToken.getParameterized(List.class, DiscoverTemplate.class));
        }

        @Override
        public void write(JsonWriter jsonWriter, BookmarkTemplateResponse object) throws IOException {
            // A null response is written as JSON null rather than an object, and read turns a JSON
            // null back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("rt");
            booleanAdapter.write(jsonWriter, object.getRt());
            jsonWriter.name("last_id");
            lastIdAdapter.write(jsonWriter, object.getLastId());
            jsonWriter.name("message");
            messageAdapter.write(jsonWriter, object.message());
            jsonWriter.name("error_code");
            errorCodeAdapter.write(jsonWriter, object.getErrorCode());
            jsonWriter.name("templates");
            // Passes on whatever getTemplates() returns, null included. The key is always written.
            templatesAdapter.write(jsonWriter, object.getTemplates());
            jsonWriter.endObject();
        }

        @Override
        public BookmarkTemplateResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // These are per-read copies of the defaults. The adapter's fields are never assigned
            // after construction, so one adapter can parse many responses without leftover state.
            boolean rt = this.rt;
            Long lastId = this.lastId;
            String message = this.message;
            int errorCode = this.errorCode;
            List<DiscoverTemplate> templates = this.templates;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null-valued keys are consumed and ignored, and the default stays. For rt and
                // error_code this avoids unboxing null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "rt": {
                        // For {"rt":true,"error_code":0,"templates":[]}, the read ends with rt
                        // true, lastId and message null, errorCode 0 and an empty list.
                        rt = booleanAdapter.read(jsonReader).booleanValue();
                        break;
                    }
                    case "last_id": {
                        lastId = lastIdAdapter.read(jsonReader);
                        break;
                    }
                    case "message": {
                        message = messageAdapter.read(jsonReader);
                        break;
                    }
                    case "error_code": {
                        errorCode = errorCodeAdapter.read(jsonReader).intValue();
                        break;
                    }
                    case "templates": {
                        templates = templatesAdapter.read(jsonReader);
                        break;
                    }
                    // Keys not listed above go to jsonReader.skipValue().
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject needs the reader at the closing brace. That holds because the loop
            // consumed every name and value, known or skipped.
            jsonReader.endObject();
            return new AutoValue_BookmarkTemplateResponse(rt, lastId, message, errorCode, templates);
        }
    }

}
