/*
 * Concrete PBBSResponse plus the Gson TypeAdapter that converts it to and from a JSON object with
 * the keys rt, last_id, message, error_code and contents. The adapter gets one delegate per field
 * from the Gson instance at construction. The contents delegate handles a list of PBBSContent, so
 * each element is parsed by whatever adapter that Gson instance resolves for PBBSContent. read
 * seeds its results from defaults, replaces them as keys arrive, and ends by calling this class's
 * constructor, which requires contents to be present.
 */
package com.torbelor.model.ps;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PBBSResponse extends $AutoValue_PBBSResponse {

    AutoValue_PBBSResponse(
            boolean success,
            Long lastId,
            String message,
            int errorCode,
            List<PBBSContent> contents) {
        super(success, lastId, message, errorCode, contents);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<PBBSResponse> {
        /**
         * Defaults for read: a missing rt reads as false and a missing error_code as 0, and lastId
         * and message may stay null. A missing or null contents stays null, and the constructor
         * then throws NullPointerException "Null contents".
         */
        private boolean defaultSuccess = false;
        private Long defaultLastId = null;
        private String defaultMessage = null;
        private int defaultErrorCode = 0;
        private List<PBBSContent> defaultContents = null;
        private final TypeAdapter<Boolean> successAdapter;
        private final TypeAdapter<Long> lastIdAdapter;
        private final TypeAdapter<String> messageAdapter;
        private final TypeAdapter<Integer> errorCodeAdapter;
        private final TypeAdapter<List<PBBSContent>> contentsAdapter;

        @SuppressWarnings("unchecked")
        public GsonTypeAdapter(Gson gson) {
            this.successAdapter = gson.getAdapter(Boolean.class);
            this.lastIdAdapter = gson.getAdapter(Long.class);
            this.messageAdapter = gson.getAdapter(String.class);
            this.errorCodeAdapter = gson.getAdapter(Integer.class);
            this.contentsAdapter = (TypeAdapter<List<PBBSContent>>) gson.getAdapter(TypeToken.getParameterized(List.class, PBBSContent.class));
        }

        @Override
        public void write(JsonWriter jsonWriter, PBBSResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("rt");
            successAdapter.write(jsonWriter, object.getRt());
            jsonWriter.name("last_id");
            // lastId and message may be null and are passed to their delegates as is, which then
            // write a JSON null. Whether the key stays in the output then depends on the
            // JsonWriter's serializeNulls setting.
            lastIdAdapter.write(jsonWriter, object.getLastId());
            jsonWriter.name("message");
            messageAdapter.write(jsonWriter, object.message());
            jsonWriter.name("error_code");
            errorCodeAdapter.write(jsonWriter, object.getErrorCode());
            jsonWriter.name("contents");
            contentsAdapter.write(jsonWriter, object.getContents());
            jsonWriter.endObject();
        }

        @Override
        public PBBSResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean resultSuccess = defaultSuccess;
            Long resultLastId = defaultLastId;
            String resultMessage = defaultMessage;
            int resultErrorCode = defaultErrorCode;
            List<PBBSContent> resultContents = defaultContents;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null for any key is consumed and skipped. So rt: null reads as false
                // instead of failing when the Boolean result is unboxed.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Example: {"rt":true,"contents":[],"extra":1} yields success true and an empty
                // contents list, leaves lastId and message null and errorCode 0, and skips extra
                // in the default branch.
                switch (_name) {
                    case "rt": {
                        resultSuccess = successAdapter.read(jsonReader);
                        continue;
                    }
                    case "last_id": {
                        resultLastId = lastIdAdapter.read(jsonReader);
                        continue;
                    }
                    case "message": {
                        resultMessage = messageAdapter.read(jsonReader);
                        continue;
                    }
                    case "error_code": {
                        resultErrorCode = errorCodeAdapter.read(jsonReader);
                        continue;
                    }
                    case "contents": {
                        resultContents = contentsAdapter.read(jsonReader);
                        continue;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_PBBSResponse(
                    resultSuccess,
                    resultLastId,
                    resultMessage,
                    resultErrorCode,
                    resultContents);
        }
    }
}
