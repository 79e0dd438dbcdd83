/*
 * Maps a template center item to and from JSON through a Gson TypeAdapter. write emits ten named
 * keys taken from the item's accessors. read walks an object key by key and starts each value at
 * the adapter's stored default. It replaces a value when its key appears with a non-null value,
 * skips unknown keys, and finally passes all ten values to the constructor. Keys such as use_times
 * and recommend_id form the wire format, so renaming one breaks both directions.
 */
package com.torbelor.model.template.model;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_TemplateCenterItem extends $AutoValue_TemplateCenterItem {

    AutoValue_TemplateCenterItem(
            int type,
            long id,
            int useTimes,
            long recommendId,
            Cover cover,
            String authorName,
            String authorAvatar,
            String title,
            String description,
            String audioName) {
        super(type, id, useTimes, recommendId, cover, authorName, authorAvatar, title, description, audioName);
    }

    /**
     * Each property's adapter is fetched from the Gson instance once, in the constructor, and
     * reused on every read and write.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<TemplateCenterItem> {
        private final TypeAdapter<Integer> typeAdapter;
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<Integer> useTimesAdapter;
        private final TypeAdapter<Long> recommendIdAdapter;
        private final TypeAdapter<Cover> coverAdapter;
        private final TypeAdapter<String> authorNameAdapter;
        private final TypeAdapter<String> authorAvatarAdapter;
        private final TypeAdapter<String> titleAdapter;
        private final TypeAdapter<String> descriptionAdapter;
        private final TypeAdapter<String> audioNameAdapter;
        /**
         * These are the starting values for read. A key that is missing or holds JSON null leaves
         * its property here, so numbers become 0 and objects and strings stay null.
         */
        private int type = 0;
        private long id = 0L;
        private int useTimes = 0;
        private long recommendId = 0L;
        private Cover cover = null;
        private String authorName = null;
        private String authorAvatar = null;
        private String title = null;
        private String description = null;
        private String audioName = null;

        public GsonTypeAdapter(Gson gson) {
            // Boxed Integer and Long adapters are requested because TypeAdapter works on object
            // types. read later unboxes their results into the int and long locals.
            this.typeAdapter = gson.getAdapter(Integer.class);
            this.idAdapter = gson.getAdapter(Long.class);
            this.useTimesAdapter = gson.getAdapter(Integer.class);
            this.recommendIdAdapter = gson.getAdapter(Long.class);
            this.coverAdapter = gson.getAdapter(Cover.class);
            this.authorNameAdapter = gson.getAdapter(String.class);
            this.authorAvatarAdapter = gson.getAdapter(String.class);
            this.titleAdapter = gson.getAdapter(String.class);
            this.descriptionAdapter = gson.getAdapter(String.class);
            this.audioNameAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, TemplateCenterItem object) throws IOException {
            // A null item is written as JSON null rather than as an empty object. This matches
            // read, which returns null for a null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("type");
            // The type key is filled from kind() and the id key from createTime(). These accessor
            // names differ from the keys, so follow this mapping rather than the names when
            // editing.
            this.typeAdapter.write(jsonWriter, Integer.valueOf(object.kind()));
            jsonWriter.name("id");
            this.idAdapter.write(jsonWriter, Long.valueOf(object.createTime()));
            jsonWriter.name("use_times");
            this.useTimesAdapter.write(jsonWriter, Integer.valueOf(object.useTimes()));
            jsonWriter.name("recommend_id");
            this.recommendIdAdapter.write(jsonWriter, Long.valueOf(object.recommendId()));
            jsonWriter.name("cover");
            this.coverAdapter.write(jsonWriter, object.cover());
            jsonWriter.name("author_name");
            this.authorNameAdapter.write(jsonWriter, object.authorName());
            jsonWriter.name("author_avatar");
            this.authorAvatarAdapter.write(jsonWriter, object.authorAvatar());
            // The title key is filled from thumbnail() and the description key from title(). read
            // passes these same keys to the constructor's title and description parameters.
            jsonWriter.name("title");
            this.titleAdapter.write(jsonWriter, object.thumbnail());
            jsonWriter.name("description");
            this.descriptionAdapter.write(jsonWriter, object.title());
            jsonWriter.name("audio_name");
            this.audioNameAdapter.write(jsonWriter, object.audioName());
            jsonWriter.endObject();
        }

        @Override
        public TemplateCenterItem read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null yields a null item, and the token is consumed so the reader
            // can move past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The defaults are copied into locals, so each call starts fresh and the adapter's own
            // fields never change during parsing.
            int type = this.type;
            long id = this.id;
            int useTimes = this.useTimes;
            long recommendId = this.recommendId;
            Cover cover = this.cover;
            String authorName = this.authorName;
            String authorAvatar = this.authorAvatar;
            String title = this.title;
            String description = this.description;
            String audioName = this.audioName;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is null is consumed and skipped, keeping its default. This
                // also means the unboxing calls below only see a token that is not null. For
                // example, {"type":2,"cover":null} yields type 2, cover null and id 0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "type": {
                        type = this.typeAdapter.read(jsonReader).intValue();
                        break;
                    }
                    case "id": {
                        id = this.idAdapter.read(jsonReader).longValue();
                        break;
                    }
                    case "use_times": {
                        useTimes = this.useTimesAdapter.read(jsonReader).intValue();
                        break;
                    }
                    case "recommend_id": {
                        recommendId = this.recommendIdAdapter.read(jsonReader).longValue();
                        break;
                    }
                    case "cover": {
                        cover = this.coverAdapter.read(jsonReader);
                        break;
                    }
                    case "author_name": {
                        authorName = this.authorNameAdapter.read(jsonReader);
                        break;
                    }
                    case "author_avatar": {
                        authorAvatar = this.authorAvatarAdapter.read(jsonReader);
                        break;
                    }
                    case "title": {
                        title = this.titleAdapter.read(jsonReader);
                        break;
                    }
                    case "description": {
                        description = this.descriptionAdapter.read(jsonReader);
                        break;
                    }
                    case "audio_name": {
                        audioName = this.audioNameAdapter.read(jsonReader);
                        break;
                    }
                    // Unknown keys are skipped along with their whole value, including nested
                    // objects or arrays, so extra fields do not break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // The loop allows duplicate keys, and the last non-null value for a key wins.
            return new AutoValue_TemplateCenterItem(type, id, useTimes, recommendId, cover, authorName, authorAvatar, title, description, audioName);
        }

    }
}
