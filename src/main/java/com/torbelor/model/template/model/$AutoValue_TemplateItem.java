/*
 * Adds Gson support to a template item made of an int type, a list of ItemPosition and an
 * ItemStyle. The nested GsonTypeAdapter writes these under the keys type, positions and style, and
 * reads them back into a new AutoValue_TemplateItem. Delegate adapters are looked up once in the
 * adapter's constructor and reused for every read and write.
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

abstract class $AutoValue_TemplateItem extends $$AutoValue_TemplateItem {

    $AutoValue_TemplateItem(
    int type,
    List<ItemPosition> positions,
    ItemStyle style) {
        super(type, positions, style);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<TemplateItem> {
        private final TypeAdapter<Integer> intAdapter;
        private final TypeAdapter<List<ItemPosition>> positionsAdapter;
        private final TypeAdapter<ItemStyle> styleAdapter;
        /**
         * These are the values a read starts from. A JSON object that omits a key, or gives it as
         * null, yields type 0 and null for positions or style.
         */
        private int type = 0;
        private List<ItemPosition> positions = null;
        private ItemStyle style = null;

        public GsonTypeAdapter(Gson gson) {
            this.intAdapter = gson.getAdapter(Integer.class);
            // TypeToken.getParameterized keeps the ItemPosition element type, so each list element
            // is parsed as ItemPosition. The cast is needed because getAdapter returns a
            // wildcard-typed adapter.
            this.positionsAdapter = (TypeAdapter<List<ItemPosition>>) gson.getAdapter(
                    TypeToken.getParameterized(List.class, ItemPosition.class));
            this.styleAdapter = gson.getAdapter(ItemStyle.class);
        }

        @Override
        public void write(JsonWriter jsonWriter, TemplateItem object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("type");
            intAdapter.write(jsonWriter, object.type());
            jsonWriter.name("positions");
            positionsAdapter.write(jsonWriter, object.positions());
            jsonWriter.name("style");
            styleAdapter.write(jsonWriter, object.style());
            jsonWriter.endObject();
        }

        @Override
        public TemplateItem read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The working copies are locals and the fields are never reassigned, so nothing from
            // one read carries into the next.
            int type = this.type;
            List<ItemPosition> positions = this.positions;
            ItemStyle style = this.style;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and the default stays in place. This also keeps
                // intValue() from running on a null Integer.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "type": {
                        type = intAdapter.read(jsonReader).intValue();
                        break;
                    }
                    case "positions": {
                        positions = positionsAdapter.read(jsonReader);
                        break;
                    }
                    case "style": {
                        style = styleAdapter.read(jsonReader);
                        break;
                    }
                    // Keys other than the three handled ones go to jsonReader.skipValue().
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_TemplateItem(type, positions, style);
        }
    }

}
