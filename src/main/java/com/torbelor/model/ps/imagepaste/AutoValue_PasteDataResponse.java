/*
 * Maps a paste-data response to and from JSON with a Gson TypeAdapter: result flag, last id,
 * message, error code, a list of paste sections and an update time. The constructor gathers one
 * delegate adapter per field, including a list adapter that decodes each element with the adapter
 * Gson resolves for PasteSection. Write emits the fields under fixed keys. Read collects them into
 * locals seeded with defaults and calls the constructor once at the end.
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

final class AutoValue_PasteDataResponse extends $AutoValue_PasteDataResponse {

  AutoValue_PasteDataResponse(boolean resultFlag,
      Long lastId, String message, int errorCode, List<PasteSection> sections, long updateTime) {
    super(resultFlag, lastId, message, errorCode, sections, updateTime);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PasteDataResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Integer> errorCodeAdapter;
    private final TypeAdapter<List<PasteSection>> pasterTypesAdapter;
    private final TypeAdapter<Long> timeAdapter;
    private boolean resultFlag = false;
    private Long lastId = null;
    private String message = null;
    private int errorCode = 0;
    private List<PasteSection> pasterTypes = null;
    private long time = 0;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.errorCodeAdapter = gson.getAdapter(Integer.class);
      // TypeToken.getParameterized keeps the PasteSection element type, so each element is decoded
      // as a PasteSection rather than a generic structure. The cast is needed because getAdapter
      // returns a wildcard-typed adapter here.
      this.pasterTypesAdapter = (TypeAdapter<List<PasteSection>>) gson.getAdapter(TypeToken.getParameterized(List.class, PasteSection.class));
      this.timeAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, PasteDataResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      booleanAdapter.write(jsonWriter, object.getRt());
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.getLastId());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("error_code");
      errorCodeAdapter.write(jsonWriter, object.getErrorCode());
      // Sections go out under paster_types and updateTime under time. Read uses the same keys, so
      // renaming a key on only one side breaks round trips.
      jsonWriter.name("paster_types");
      pasterTypesAdapter.write(jsonWriter, object.getSections());
      jsonWriter.name("time");
      timeAdapter.write(jsonWriter, object.getUpdateTime());
      jsonWriter.endObject();
    }

    /**
     * Null input gives null, and null-valued or unknown keys are skipped. Example:
     * {"rt":false,"paster_types":[],"time":5} gives an empty section list and updateTime 5, while
     * input with no paster_types key leaves sections null.
     */
    @Override
    public PasteDataResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean resultFlag = this.resultFlag;
      Long lastId = this.lastId;
      String message = this.message;
      int errorCode = this.errorCode;
      List<PasteSection> pasterTypes = this.pasterTypes;
      long time = this.time;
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
          case "last_id":{
            lastId = lastIdAdapter.read(jsonReader);
            break;
          }
          case "message":{
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "error_code":{
            errorCode = errorCodeAdapter.read(jsonReader);
            break;
          }
          case "paster_types":{
            pasterTypes = pasterTypesAdapter.read(jsonReader);
            break;
          }
          case "time":{
            time = timeAdapter.read(jsonReader);
            break;
          }
          default:{
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The list read from paster_types fills the sections argument, and time fills updateTime.
      return new AutoValue_PasteDataResponse (resultFlag, lastId, message, errorCode, pasterTypes, time);
    }
  }
}
