/*
 * Reads and writes a paste item list response as JSON through a Gson TypeAdapter: a success flag,
 * a message, a last id and a list of paste items. Accessor names differ from the keys: isSuccess
 * is written under rt and pasters() under pasters. Read maps those keys back into constructor
 * arguments in the order success, message, lastId, items.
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

final class AutoValue_PasteItemListResponse extends $AutoValue_PasteItemListResponse {

  AutoValue_PasteItemListResponse(boolean success, String message, long lastId, List<PasteItem> pasteItems) {
    super(success, message, lastId, pasteItems);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteItemListResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<List<PasteItem>> pastersAdapter;
    /**
     * Defaults are false, null, 0 and null. lastId is a primitive here, unlike the nullable Long
     * in the other response types, so an absent or null last_id reads as 0.
     */
    private boolean resultFlag = false;
    private String message = null;
    private long lastId = 0;
    private List<PasteItem> pasters = null;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      // The parameterized token lets Gson build a list adapter that decodes each element with its
      // PasteItem adapter; the cast narrows the wildcard-typed result.
      this.pastersAdapter = (TypeAdapter<List<PasteItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, PasteItem.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, PasteItemListResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      booleanAdapter.write(jsonWriter, object.isSuccess());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.lastId());
      jsonWriter.name("pasters");
      pastersAdapter.write(jsonWriter, object.pasters());
      jsonWriter.endObject();
    }

    /**
     * Null input gives null, and null-valued or unknown keys are skipped. Example:
     * {"rt":true,"pasters":[{"id":1}]} gives success true, message null, lastId 0 and one item
     * decoded by the PasteItem adapter.
     */
    @Override
    public PasteItemListResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean resultFlag = this.resultFlag;
      String message = this.message;
      long lastId = this.lastId;
      List<PasteItem> pasters = this.pasters;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "rt":{
            resultFlag = booleanAdapter.read(jsonReader);
            break;
          }
          case "message":{
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "last_id":{
            lastId = lastIdAdapter.read(jsonReader);
            break;
          }
          case "pasters":{
            pasters = pastersAdapter.read(jsonReader);
            break;
          }
          default:{
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments follow constructor order: resultFlag fills success and pasters fills the
      // item list.
      return new AutoValue_PasteItemListResponse (resultFlag, message, lastId, pasters);
    }
  }
}
