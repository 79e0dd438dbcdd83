/*
 * Concrete HotTextResponse plus its Gson TypeAdapter. The adapter writes an object with the keys
 * rt, message and texts. When reading, it starts each field at its default, overwrites it for each
 * recognised non-null key and skips other keys. It then passes the three values to the
 * constructor.
 */
package com.torbelor.model.ps.textpaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_HotTextResponse extends $AutoValue_HotTextResponse {

    AutoValue_HotTextResponse(
            boolean rt,
            String message,
            List<String> texts) {
        super(rt, message, texts);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<HotTextResponse> {

        private final TypeAdapter<Boolean> booleanAdapter;
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<List<String>> listAdapter;
        /**
         * These defaults stand for keys that are absent or null in the JSON; because textsDefault
         * is null, input lacking a texts array fails in the constructor with NullPointerException.
         */
        private boolean rtDefault = false;
        private String messageDefault = null;
        private List<String> textsDefault = null;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.booleanAdapter = gson.getAdapter(Boolean.class);
            this.stringAdapter = gson.getAdapter(String.class);
            // TypeToken.getParameterized builds the List<String> type so Gson returns an adapter
            // for string lists; getAdapter yields a wildcard adapter for it, hence the unchecked
            // cast.
            this.listAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, HotTextResponse object) throws IOException {
            // A null object is written as a JSON null, mirroring read, which maps a JSON null back
            // to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("rt");
            // Fields are always written in the order rt, message, texts, each through the adapter
            // for its type.
            booleanAdapter.write(jsonWriter, object.getRt());
            jsonWriter.name("message");
            stringAdapter.write(jsonWriter, object.getMessage());
            jsonWriter.name("texts");
            listAdapter.write(jsonWriter, object.getTexts());
            jsonWriter.endObject();
        }

        @Override
        public HotTextResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean rt = this.rtDefault;
            String message = this.messageDefault;
            List<String> texts = this.textsDefault;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for any key is consumed and ignored, so the field keeps its default;
                // for example, {"rt":null,"texts":[]} reads as rt false.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "rt": {
                        rt = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "message": {
                        message = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "texts": {
                        texts = listAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped with skipValue, so extra fields in the input do not
                    // break parsing.
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            // Key order in the input does not matter, since values are collected first and the
            // object is built only after endObject.
            return new com.torbelor.model.ps.textpaste.AutoValue_HotTextResponse(
                    rt,
                    message,
                    texts);
        }

    }

}
