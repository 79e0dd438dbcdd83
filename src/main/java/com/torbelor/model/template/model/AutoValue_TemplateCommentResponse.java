/*
 * Converts a template comment response to and from JSON with a Gson TypeAdapter. write emits rt,
 * last_id, message, error_code and the hot_comments and comments arrays. read collects the same
 * keys into locals and then builds the response with its constructor. A missing or null key leaves
 * its value at the adapter's default, and unrecognized keys are skipped.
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

final class AutoValue_TemplateCommentResponse extends $AutoValue_TemplateCommentResponse {

    AutoValue_TemplateCommentResponse(boolean rt, Long lastId, String message, int errorCode, List<Comment> hotComments, List<Comment> comments) {
        super(rt, lastId, message, errorCode, hotComments, comments);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TemplateCommentResponse> {
        private final TypeAdapter<Boolean> boolAdapter;
        private final TypeAdapter<Long> longAdapter;
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Integer> intAdapter;
        private final TypeAdapter<List<Comment>> hotCommentsAdapter;
        private final TypeAdapter<List<Comment>> commentsAdapter;
        private boolean rt = false;
        /**
         * lastId stays a boxed Long, so an absent or null last_id remains null. errorCode is a
         * primitive that falls back to 0, and rt falls back to false.
         */
        private Long lastId = null;
        private String message = null;
        private int errorCode = 0;
        private List<Comment> hotComments = null;
        private List<Comment> comments = null;

        public GsonTypeAdapter(Gson gson) {
            this.boolAdapter = gson.getAdapter(Boolean.class);
            this.longAdapter = gson.getAdapter(Long.class);
            this.stringAdapter = gson.getAdapter(String.class);
            this.intAdapter = gson.getAdapter(Integer.class);
            // TypeToken.getParameterized builds the List<Comment> type at run time, so Gson picks
            // an adapter that parses each element as a Comment. The cast is unchecked because
            // getAdapter returns an adapter typed by a wildcard here.
            this.hotCommentsAdapter = (TypeAdapter<List<Comment>>) gson.getAdapter(TypeToken.getParameterized(List.class, Comment.class));
            this.commentsAdapter = (TypeAdapter<List<Comment>>) gson.getAdapter(TypeToken.getParameterized(List.class, Comment.class));
        }

        @Override
        public void write(JsonWriter jsonWriter, TemplateCommentResponse object) throws IOException {
            // A null response is written as JSON null, the same token that read turns back into
            // null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("rt");
            this.boolAdapter.write(jsonWriter, Boolean.valueOf(object.getRt()));
            jsonWriter.name("last_id");
            // The Long and list values are passed to their adapters without a null check, so those
            // adapters handle any null.
            this.longAdapter.write(jsonWriter, object.getLastId());
            jsonWriter.name("message");
            this.stringAdapter.write(jsonWriter, object.message());
            jsonWriter.name("error_code");
            this.intAdapter.write(jsonWriter, Integer.valueOf(object.getErrorCode()));
            jsonWriter.name("hot_comments");
            this.hotCommentsAdapter.write(jsonWriter, object.hotComments());
            jsonWriter.name("comments");
            this.commentsAdapter.write(jsonWriter, object.comments());
            jsonWriter.endObject();
        }

        @Override
        public TemplateCommentResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start from the stored defaults, so each read begins fresh and values from one
            // read never carry into the next.
            boolean rt = this.rt;
            Long lastId = this.lastId;
            String message = this.message;
            int errorCode = this.errorCode;
            List<Comment> hotComments = this.hotComments;
            List<Comment> comments = this.comments;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and ignored. For example,
                // {"last_id":null,"error_code":7} gives lastId null and errorCode 7, and rt stays
                // false.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "rt": {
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
                    // Both comment arrays use the same element type. An empty array produces an
                    // empty list, while a missing key leaves null.
                    case "hot_comments": {
                        hotComments = this.hotCommentsAdapter.read(jsonReader);
                        break;
                    }
                    case "comments": {
                        comments = this.commentsAdapter.read(jsonReader);
                        break;
                    }
                    // Any other key is skipped together with its whole value.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_TemplateCommentResponse(rt, lastId, message, errorCode, hotComments, comments);
        }

    }
}
