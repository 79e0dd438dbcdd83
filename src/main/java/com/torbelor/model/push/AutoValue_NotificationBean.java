/*
 * Concrete NotificationBean plus its Gson TypeAdapter, which writes a JSON object with the keys
 * type and id and reads one back into a new AutoValue_NotificationBean. Reading starts both fields
 * at zero, takes each recognised non-null key and skips the rest. The object is built once the
 * JSON object ends.
 */
package com.torbelor.model.push;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_NotificationBean extends $AutoValue_NotificationBean {

    AutoValue_NotificationBean(
            int type,
            long id) {
        super(type, id);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<NotificationBean> {

        private final TypeAdapter<Integer> integerAdapter;
        private final TypeAdapter<Long> longAdapter;
        /**
         * Absent or null keys leave these defaults in place, so {} reads as type 0 and id 0.
         */
        private int typeDefault = 0;
        private long idDefault = 0L;

        public GsonTypeAdapter(Gson gson) {
            this.integerAdapter = gson.getAdapter(Integer.class);
            this.longAdapter = gson.getAdapter(Long.class);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, NotificationBean object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("type");
            // getType and getId are boxed to Integer and Long to fit the Gson adapters.
            integerAdapter.write(jsonWriter, object.getType());
            jsonWriter.name("id");
            longAdapter.write(jsonWriter, object.getId());
            jsonWriter.endObject();
        }

        @Override
        public NotificationBean read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null NotificationBean rather than one with default values.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            int type = this.typeDefault;
            long id = this.idDefault;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "type": {
                        // The Integer from the adapter is unboxed into the int local; JSON nulls
                        // never reach here because they are consumed just above.
                        type = integerAdapter.read(jsonReader);
                        break;
                    }
                    case "id": {
                        id = longAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped, so extra fields in the input do not stop
                        // parsing.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new com.torbelor.model.push.AutoValue_NotificationBean(
                    type,
                    id);
        }

    }

}
