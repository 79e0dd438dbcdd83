package com.torbelor.model.ps.facepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.io.IOException;
import java.util.List;

final class AutoValue_FacePasteItemListResponse extends $AutoValue_FacePasteItemListResponse {

  AutoValue_FacePasteItemListResponse(
      boolean rt,
      Long lastId,
      String message,
      int errorCode,
      List<PasteItem> pasteItems) {
    super(rt, lastId, message, errorCode, pasteItems);
  }

  /**
   * Gson adapter for FacePasteItemListResponse that writes rt, last_id, message, error_code and
   * faces in that order and reads them back in any order.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<FacePasteItemListResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<List<PasteItem>> pasteItemsAdapter;
    private boolean defaultSuccess = false;
    private Long defaultLastId = null;
    private String defaultMessage = null;
    private int defaultErrorCode = 0;
    /**
     * With a null default, an object that lacks a non-null faces array makes the constructor throw
     * when read returns.
     */
    private List<PasteItem> defaultPasteItems = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.intAdapter = gson.getAdapter(Integer.class);
      // The parameterized token keeps PasteItem as the element type despite type erasure, which is
      // why the cast is unchecked.
      this.pasteItemsAdapter = (TypeAdapter<List<PasteItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, PasteItem.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, FacePasteItemListResponse object) throws IOException {
      // A null response becomes JSON null, and read turns JSON null back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      booleanAdapter.write(jsonWriter, object.getRt());
      jsonWriter.name("last_id");
      longAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      stringAdapter.write(jsonWriter, object.message());
      jsonWriter.name("error_code");
      intAdapter.write(jsonWriter, object.getErrorCode());
      jsonWriter.name("faces");
      pasteItemsAdapter.write(jsonWriter, object.getPasteItems());
      jsonWriter.endObject();
    }

    @Override
    public FacePasteItemListResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean rt = defaultSuccess;
      Long lastId = defaultLastId;
      String message = defaultMessage;
      int errorCode = defaultErrorCode;
      List<PasteItem> pasteItems = defaultPasteItems;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Explicit nulls are consumed and skipped, so a field set to null keeps its default, such
        // as 0 for error_code or false for rt.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            rt = booleanAdapter.read(jsonReader);
            continue;
          }
          case "last_id": {
            lastId = longAdapter.read(jsonReader);
            continue;
          }
          case "message": {
            message = stringAdapter.read(jsonReader);
            continue;
          }
          case "error_code": {
            errorCode = intAdapter.read(jsonReader);
            continue;
          }
          case "faces": {
            pasteItems = pasteItemsAdapter.read(jsonReader);
            continue;
          }
          // Unrecognised names are skipped so that extra fields in the object are tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // All fields that were read, or their defaults, go to the value constructor, which rejects a
      // null item list.
      return new AutoValue_FacePasteItemListResponse(rt, lastId, message, errorCode, pasteItems);
    }
  }

}
