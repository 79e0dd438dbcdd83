/*
 * Concrete PasteClass that adds a Gson TypeAdapter for it. The adapter writes an object with the
 * keys "id" and "name" and reads one back in any key order. Reading starts from default values,
 * skips keys whose value is JSON null and any unknown keys, and then builds the result through the
 * superclass constructor, which requires a name.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PasteClass extends $AutoValue_PasteClass {

  AutoValue_PasteClass(
      long id,
      String name) {
    super(id, name);
  }

  /**
   * A Gson TypeAdapter that needs a Gson instance at construction time, so it can borrow the Long
   * and String adapters from it.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PasteClass> {

    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    /**
     * Starting values for each read; nothing in this adapter assigns these fields after
     * construction, so every read starts from id 0 and name null.
     */
    private long id = 0;
    private String name = null;

    public GsonTypeAdapter(Gson gson) {
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, PasteClass object) throws IOException {
      // A null PasteClass is written as a JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      longAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      stringAdapter.write(jsonWriter, object.getName());
      jsonWriter.endObject();
    }

    @Override
    public PasteClass read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The values are copied into locals so a read never changes the adapter's fields, and one
      // parse cannot leak values into the next.
      long id = this.id;
      String name = this.name;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so the field keeps its default; for name that
        // default is null, which makes the constructor throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            id = longAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = stringAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"id":5,"extra":[1]} gives id 5, skips "extra", and leaves name null, so this
      // call throws a NullPointerException with the message "Null name".
      return new AutoValue_PasteClass(id, name);
    }
  }

}
