/*
 * Concrete PasteClassResponse that adds a Gson TypeAdapter for it. The adapter writes the flag,
 * message, last id and class list under the keys "rt", "message", "last_id" and "paster_types",
 * and reads them back in any order. Reading starts from default values, skips keys whose value is
 * JSON null and any unknown keys, and then passes the result to the superclass constructor, which
 * throws if the class list is still null.
 */
package com.torbelor.model.ps.imagepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_PasteClassResponse extends $AutoValue_PasteClassResponse {

  AutoValue_PasteClassResponse(
      boolean success,
      String message,
      long lastId,
      List<PasteClass> pasteClasses) {
    super(success, message, lastId, pasteClasses);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteClassResponse> {

    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Long> longAdapter;
    /**
     * This adapter must know the element type so that each array entry is parsed as a PasteClass.
     */
    private final TypeAdapter<List<PasteClass>> listAdapter;
    /**
     * Starting values for each read: false, null, 0 and null. Nothing in this adapter assigns
     * these fields after construction.
     */
    private boolean success = false;
    private String message = null;
    private long lastId = 0;
    private List<PasteClass> pasteClasses = null;

    /**
     * TypeToken.getParameterized returns an adapter typed only as TypeAdapter<?>, so the cast to
     * the list type is unchecked.
     */
    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.listAdapter = (TypeAdapter<List<PasteClass>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, PasteClass.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, PasteClassResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All four keys are always written in this fixed order; message is passed to the String
      // adapter even when it is null.
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      booleanAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("message");
      stringAdapter.write(jsonWriter, object.message());
      jsonWriter.name("last_id");
      longAdapter.write(jsonWriter, object.lastId());
      jsonWriter.name("paster_types");
      listAdapter.write(jsonWriter, object.pasterTypes());
      jsonWriter.endObject();
    }

    @Override
    public PasteClassResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The values are copied into locals so a read never changes the adapter's defaults, and one
      // parse cannot affect the next.
      boolean success = this.success;
      String message = this.message;
      long lastId = this.lastId;
      List<PasteClass> pasteClasses = this.pasteClasses;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, so the field keeps its default. That is why the
        // unboxing reads below never see a null Boolean or Long.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            success = booleanAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = stringAdapter.read(jsonReader);
            break;
          }
          case "last_id": {
            lastId = longAdapter.read(jsonReader);
            break;
          }
          case "paster_types": {
            pasteClasses = listAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped along with their whole value, nested arrays and objects
          // included, so extra server fields do not break parsing.
          default: {
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"rt":true,"last_id":12} leaves pasteClasses null and throws a
      // NullPointerException, while {"rt":true,"paster_types":[]} returns success true, message
      // null, lastId 0 and an empty list.
      return new AutoValue_PasteClassResponse(success, message, lastId, pasteClasses);
    }
  }

}
