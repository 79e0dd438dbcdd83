/*
 * Concrete JalvitiaResponse plus the Gson adapter that writes and reads it as a JSON object with
 * the keys rt, last_id, message and error_code. The constructor passes the four values to
 * $AutoValue_JalvitiaResponse, which stores them and supplies equality. read begins with each
 * field's default, replaces it from each matching non-null key, skips everything else and builds a
 * new instance.
 */
package com.torbelor.model.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_JalvitiaResponse extends $AutoValue_JalvitiaResponse {
    AutoValue_JalvitiaResponse(
            boolean rt,
            java.lang.Long lastId,
            java.lang.String messageText,
            int errorCode) {
        super(rt, lastId, messageText, errorCode);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<JalvitiaResponse> {
        /**
         * There is one adapter per field type. Each is fetched from Gson once in the constructor
         * and reused for every read and write.
         */
        private final TypeAdapter<Boolean> booleanAdapter;
        private final TypeAdapter<Long> longAdapter;
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Integer> integerAdapter;
        /**
         * Values used when a key is missing or null: false, null, null and 0.
         */
        private boolean defaultRt = false;
        private Long defaultLastId = null;
        private String defaultMessage = null;
        private int defaultErrorCode = 0;

        public GsonTypeAdapter(Gson gson) {
            this.booleanAdapter = gson.getAdapter(Boolean.class);
            this.longAdapter = gson.getAdapter(Long.class);
            this.stringAdapter = gson.getAdapter(String.class);
            this.integerAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, JalvitiaResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("rt");
            // rt and errorCode are boxed for the Boolean and Integer adapters. lastId and message
            // may be null and are passed to their adapters as they are.
            booleanAdapter.write(jsonWriter, object.getRt());
            jsonWriter.name("last_id");
            longAdapter.write(jsonWriter, object.getLastId());
            jsonWriter.name("message");
            stringAdapter.write(jsonWriter, object.message());
            jsonWriter.name("error_code");
            integerAdapter.write(jsonWriter, object.getErrorCode());
            jsonWriter.endObject();
        }

        @Override
        public JalvitiaResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean rt = defaultRt;
            Long lastId = defaultLastId;
            String message = defaultMessage;
            int errorCode = defaultErrorCode;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Skipping JSON nulls here keeps the defaults. It also means the Boolean and
                // Integer reads below never return null, so unboxing them into rt and errorCode
                // cannot fail on a null token.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "rt": {
                        rt = booleanAdapter.read(jsonReader);
                        break;
                    }
                    case "last_id": {
                        lastId = longAdapter.read(jsonReader);
                        break;
                    }
                    case "message": {
                        message = stringAdapter.read(jsonReader);
                        break;
                    }
                    case "error_code": {
                        errorCode = integerAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // Example: {"rt":true,"error_code":3,"extra":[1]} gives rt true, lastId null, message
            // null and errorCode 3, and the extra value is skipped.
            jsonReader.endObject();
            return new AutoValue_JalvitiaResponse(rt, lastId, message, errorCode);
        }
    }
}
