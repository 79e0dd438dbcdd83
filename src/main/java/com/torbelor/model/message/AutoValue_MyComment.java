/*
 * Holds a MyComment as two strings, image and text, and maps it to and from a JSON object with the
 * keys "image" and "text" through the nested Gson adapter. The constructor hands both values to
 * the $AutoValue_MyComment superclass unchanged. Reading starts each field at its default, null,
 * overwrites it from a matching key, skips everything else and then builds a new instance.
 */
package com.torbelor.model.message;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MyComment extends $AutoValue_MyComment {
    AutoValue_MyComment(
            java.lang.String image,
            java.lang.String text) {
        super(image, text);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MyComment> {
        private final TypeAdapter<String> imageAdapter;
        private final TypeAdapter<String> textAdapter;
        /**
         * Starting values for read. A key that is missing or holds JSON null leaves its field at
         * null, so {"text":"hi"} yields image null and text "hi".
         */
        private String defaultImage = null;
        private String defaultText = null;

        public GsonTypeAdapter(Gson gson) {
            this.imageAdapter = gson.getAdapter(String.class);
            this.textAdapter = gson.getAdapter(String.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, MyComment object) throws IOException {
            // A null comment is written as a JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("image");
            imageAdapter.write(jsonWriter, object.getImage());
            jsonWriter.name("text");
            textAdapter.write(jsonWriter, object.getText());
            jsonWriter.endObject();
        }

        @Override
        public MyComment read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String image = defaultImage;
            String text = defaultText;

            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed here, so the switch never sees it and the field keeps
                // its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "image": {
                        image = imageAdapter.read(jsonReader);
                        break;
                    }
                    case "text": {
                        text = textAdapter.read(jsonReader);
                        break;
                    }
                    // The whole value of an unknown key is skipped, which leaves the reader
                    // positioned on the next name or on the object's end.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_MyComment(image, text);
        }
    }
}
