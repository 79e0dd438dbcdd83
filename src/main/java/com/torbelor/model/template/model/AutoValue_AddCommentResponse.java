package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete add-comment response type. The nested adapter builds instances directly.
 */
final class AutoValue_AddCommentResponse extends $AutoValue_AddCommentResponse {

    AutoValue_AddCommentResponse(
            boolean rt,
            Long lastId,
            String message,
            int errorCode,
            long id) {
        super(rt, lastId, message, errorCode, id);
    }

    /**
     * write always emits the five keys in a fixed order: rt, last_id, message, error_code, id.
     * read accepts them in any order.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<AddCommentResponse> {

        private final TypeAdapter<Boolean> booleanAdapter;
        private final TypeAdapter<Long> lastIdAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<Integer> errorCodeAdapter;
        private final TypeAdapter<Long> idAdapter;
        /**
         * Defaults for missing or null keys: rt false, lastId null, message null, errorCode 0, id
         * 0.
         */
        private boolean rt = false;
        private Long lastId = null;
        private String message = null;
        private int errorCode = 0;
        private long id = 0;

        public GsonTypeAdapter(Gson gson) {
            booleanAdapter = gson.getAdapter(Boolean.class);
            // lastId and id share the Long adapter type. Only id is unboxed, so only lastId can
            // stay null.
            lastIdAdapter = gson.getAdapter(Long.class);
            messageAdapter = gson.getAdapter(String.class);
            errorCodeAdapter = gson.getAdapter(Integer.class);
            idAdapter = gson.getAdapter(Long.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, AddCommentResponse object) throws IOException {
            if (object == null) {
                jsonWriter.i();
                return;
            }
            jsonWriter.b();
            jsonWriter.a("rt");
            booleanAdapter.write(jsonWriter, object.rt());
            jsonWriter.a("last_id");
            lastIdAdapter.write(jsonWriter, object.lastId());
            jsonWriter.a("message");
            messageAdapter.write(jsonWriter, object.message());
            jsonWriter.a("error_code");
            errorCodeAdapter.write(jsonWriter, object.errorCode());
            jsonWriter.a("id");
            idAdapter.write(jsonWriter, object.id());
            jsonWriter.d();
        }

        @Override
        public AddCommentResponse read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null returns a null response, not an object filled with defaults.
            if (jsonReader.q() == JsonToken.NULL) {
                jsonReader.o();
                return null;
            }
            jsonReader.b();
            // Starting from the stored defaults keeps each call independent of earlier reads.
            boolean rt = this.rt;
            Long lastId = this.lastId;
            String message = this.message;
            int errorCode = this.errorCode;
            long id = this.id;
            while (jsonReader.g()) {
                String _name = jsonReader.n();
                // Skipping null values here is what makes the later booleanValue, intValue and
                // longValue calls safe. "id": null keeps id 0.
                if (jsonReader.q() == JsonToken.NULL) {
                    jsonReader.o();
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
                    default: {
                        jsonReader.r();
                    }
                }
            }
            jsonReader.e();
            // lastId and message may be null in the result if they were absent or null in the
            // input.
            return new AutoValue_AddCommentResponse(rt, lastId, message, errorCode, id);
        }
    }

}
