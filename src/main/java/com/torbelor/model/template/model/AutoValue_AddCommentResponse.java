/*
 * Wraps a reply to adding a comment: the new comment's id plus rt, last_id, message and
 * error_code. The nested GsonTypeAdapter maps an instance to a JSON object with keys rt, last_id,
 * message, error_code and id, and back. Each parsed result is built through this class's
 * constructor, and delegate adapters are fetched from the Gson instance once per adapter.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AddCommentResponse extends $AutoValue_AddCommentResponse {

    AutoValue_AddCommentResponse(
            boolean rt,
            Long lastId,
            String message,
            int errorCode,
            long id) {
        super(rt, lastId, message, errorCode, id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<AddCommentResponse> {

        private final TypeAdapter<Boolean> booleanAdapter;
        private final TypeAdapter<Long> lastIdAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<Integer> errorCodeAdapter;
        private final TypeAdapter<Long> idAdapter;
        /**
         * These are the starting values for a read. Keys that are absent or null in the JSON leave
         * rt false, errorCode 0, id 0, and both references null.
         */
        private boolean rt = false;
        private Long lastId = null;
        private String message = null;
        private int errorCode = 0;
        private long id = 0;

        public GsonTypeAdapter(Gson gson) {
            booleanAdapter = gson.getAdapter(Boolean.class);
            lastIdAdapter = gson.getAdapter(Long.class);
            messageAdapter = gson.getAdapter(String.class);
            errorCodeAdapter = gson.getAdapter(Integer.class);
            idAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, AddCommentResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("rt");
            // Primitive values are boxed to fit the Boolean, Integer and Long delegate adapters.
            booleanAdapter.write(jsonWriter, object.getRt());
            // These key names must match the case labels in read, or a written object would not
            // read back to the same values.
            jsonWriter.name("last_id");
            lastIdAdapter.write(jsonWriter, object.getLastId());
            jsonWriter.name("message");
            messageAdapter.write(jsonWriter, object.message());
            jsonWriter.name("error_code");
            errorCodeAdapter.write(jsonWriter, object.getErrorCode());
            // The comment id comes from getCommentId() and is written under the plain key id.
            jsonWriter.name("id");
            idAdapter.write(jsonWriter, object.getCommentId());
            jsonWriter.endObject();
        }

        @Override
        public AddCommentResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals are updated as keys arrive, so keys may come in any order, and a repeated key
            // keeps its last value.
            boolean rt = this.rt;
            Long lastId = this.lastId;
            String message = this.message;
            int errorCode = this.errorCode;
            long id = this.id;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are skipped before the switch, so booleanValue(), intValue() and
                // longValue() never run on a null wrapper.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "rt": {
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
                    case "id": {
                        id = idAdapter.read(jsonReader).longValue();
                        break;
                    }
                    // Unknown keys are skipped as whole values, nested objects included, so extra
                    // fields do not stop parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_AddCommentResponse(rt, lastId, message, errorCode, id);
        }
    }

}
