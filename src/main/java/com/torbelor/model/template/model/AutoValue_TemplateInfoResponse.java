/*
 * Reads and writes a template info response as JSON through a Gson TypeAdapter. Besides the shared
 * status keys rt, last_id, message and error_code, it carries two flags, bookmarked and liked, and
 * three counts for likes, bookmarks and comments. write emits all nine keys in a fixed order. read
 * gathers whichever keys appear, in any order, into locals seeded from the adapter's defaults,
 * then constructs the response.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TemplateInfoResponse extends $AutoValue_TemplateInfoResponse {

    AutoValue_TemplateInfoResponse(
            boolean rt,
            Long lastId,
            String message,
            int errorCode,
            boolean bookmarked,
            boolean liked,
            int likeNumber,
            int bookmarkNumber,
            int commentNumber) {
        super(rt, lastId, message, errorCode, bookmarked, liked, likeNumber, bookmarkNumber, commentNumber);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TemplateInfoResponse> {
        private final TypeAdapter<Boolean> boolAdapter;
        private final TypeAdapter<Long> longAdapter;
        private final TypeAdapter<String> stringAdapter;
        private final TypeAdapter<Integer> intAdapter;
        private final TypeAdapter<Boolean> bookmarkedAdapter;
        private final TypeAdapter<Boolean> likedAdapter;
        private final TypeAdapter<Integer> likeNumberAdapter;
        private final TypeAdapter<Integer> bookmarkNumberAdapter;
        private final TypeAdapter<Integer> commentNumberAdapter;
        /**
         * These are the defaults for read. The flags start false and the three counts start at 0,
         * so a reply without them reads as not bookmarked, not liked and with zero counts.
         */
        private boolean rt = false;
        private Long lastId = null;
        private String message = null;
        private int errorCode = 0;
        private boolean bookmarked = false;
        private boolean liked = false;
        private int likeNumber = 0;
        private int bookmarkNumber = 0;
        private int commentNumber = 0;

        public GsonTypeAdapter(Gson gson) {
            this.boolAdapter = gson.getAdapter(Boolean.class);
            this.longAdapter = gson.getAdapter(Long.class);
            this.stringAdapter = gson.getAdapter(String.class);
            this.intAdapter = gson.getAdapter(Integer.class);
            this.bookmarkedAdapter = gson.getAdapter(Boolean.class);
            this.likedAdapter = gson.getAdapter(Boolean.class);
            this.likeNumberAdapter = gson.getAdapter(Integer.class);
            this.bookmarkNumberAdapter = gson.getAdapter(Integer.class);
            this.commentNumberAdapter = gson.getAdapter(Integer.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, TemplateInfoResponse object) throws IOException {
            // A null response is written as a single JSON null token.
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
            // The bookmarked flag travels under the key favorite, not bookmarked. read uses the
            // same key, so both sides must change together.
            jsonWriter.name("favorite");
            this.bookmarkedAdapter.write(jsonWriter, Boolean.valueOf(object.bookmarked()));
            jsonWriter.name("liked");
            this.likedAdapter.write(jsonWriter, Boolean.valueOf(object.liked()));
            jsonWriter.name("like_number");
            // Counts are boxed to Integer for the adapter and are written as plain JSON numbers.
            this.likeNumberAdapter.write(jsonWriter, Integer.valueOf(object.likeNumber()));
            jsonWriter.name("bookmark_number");
            this.bookmarkNumberAdapter.write(jsonWriter, Integer.valueOf(object.bookmarkNumber()));
            jsonWriter.name("comment_number");
            this.commentNumberAdapter.write(jsonWriter, Integer.valueOf(object.commentNumber()));
            jsonWriter.endObject();
        }

        @Override
        public TemplateInfoResponse read(JsonReader jsonReader) throws IOException {
            // A top-level null token is consumed, and null is returned instead of a response.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Because the locals are seeded from the defaults, a reply carrying only
            // {"liked":true} produces liked true, bookmarked false and all counts 0.
            boolean rt = this.rt;
            Long lastId = this.lastId;
            String message = this.message;
            int errorCode = this.errorCode;
            boolean bookmarked = this.bookmarked;
            boolean liked = this.liked;
            int likeNumber = this.likeNumber;
            int bookmarkNumber = this.bookmarkNumber;
            int commentNumber = this.commentNumber;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Null values are skipped before the switch. This is why the booleanValue and
                // intValue calls below never unbox a null that came from a null token.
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
                    // This case matches the favorite key written above. A key named bookmarked
                    // would fall to the default branch and be skipped.
                    case "favorite": {
                        bookmarked = this.bookmarkedAdapter.read(jsonReader).booleanValue();
                        break;
                    }
                    case "liked": {
                        liked = this.likedAdapter.read(jsonReader).booleanValue();
                        break;
                    }
                    case "like_number": {
                        // A count larger than an int, or given as a fraction, fails here because
                        // the Integer adapter parses the value as an int.
                        likeNumber = this.likeNumberAdapter.read(jsonReader).intValue();
                        break;
                    }
                    case "bookmark_number": {
                        bookmarkNumber = this.bookmarkNumberAdapter.read(jsonReader).intValue();
                        break;
                    }
                    case "comment_number": {
                        commentNumber = this.commentNumberAdapter.read(jsonReader).intValue();
                        break;
                    }
                    // Unknown keys are skipped along with any nested value they hold, so the loop
                    // stays aligned on the next name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The constructor receives the nine values in the order of its parameters. rt, lastId,
            // message and errorCode go on to the superclass first.
            return new AutoValue_TemplateInfoResponse(rt, lastId, message, errorCode, bookmarked, liked, likeNumber, bookmarkNumber, commentNumber);
        }

    }
}
