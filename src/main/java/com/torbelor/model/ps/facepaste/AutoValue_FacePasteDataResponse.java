/*
 * Concrete face paste data response plus the Gson TypeAdapter that reads and writes it as a JSON
 * object. Writing emits rt, last_id, message, error_code, face_type and time in that order.
 * Reading starts each field at a default, overwrites it from matching names, skips unknown names
 * and explicit nulls, and then calls the value constructor. Because that constructor requires
 * sections, a JSON object without a non-null face_type ends in a NullPointerException instead of a
 * response.
 */
package com.torbelor.model.ps.facepaste;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.ps.imagepaste.PasteSection;

import java.io.IOException;
import java.util.List;

final class AutoValue_FacePasteDataResponse extends $AutoValue_FacePasteDataResponse {

  AutoValue_FacePasteDataResponse(
      boolean rt,
      Long lastId,
      String message,
      int errorCode,
      List<PasteSection> sections,
      long time) {
    super(rt, lastId, message, errorCode, sections, time);
  }

  /**
   * Per-type adapters are fetched once from the Gson instance and reused for every read and write.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<FacePasteDataResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<List<PasteSection>> sectionsAdapter;
    private final TypeAdapter<Long> timeAdapter;
    /**
     * Starting values for fields absent from the JSON; since defaultSections is null, a missing
     * face_type cannot yield a response.
     */
    private boolean defaultSuccess = false;
    private Long defaultLastId = null;
    private String defaultMessage = null;
    private int defaultErrorCode = 0;
    private List<PasteSection> defaultSections = null;
    private long defaultTime = 0L;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.intAdapter = gson.getAdapter(Integer.class);
      // A List of PasteSection needs a parameterized token because of type erasure; the cast is
      // unchecked but matches that token.
      this.sectionsAdapter = (TypeAdapter<List<PasteSection>>) gson.getAdapter(TypeToken.getParameterized(List.class, PasteSection.class));
      this.timeAdapter = gson.getAdapter(Long.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, FacePasteDataResponse object) throws IOException {
      // A null response is written as JSON null, which mirrors the null check at the start of
      // read.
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
      jsonWriter.name("face_type");
      sectionsAdapter.write(jsonWriter, object.getSections());
      jsonWriter.name("time");
      timeAdapter.write(jsonWriter, object.getTime());
      jsonWriter.endObject();
    }

    @Override
    public FacePasteDataResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null maps back to a null response, not to an object filled with defaults.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean rt = defaultSuccess;
      Long lastId = defaultLastId;
      String message = defaultMessage;
      int errorCode = defaultErrorCode;
      List<PasteSection> sections = defaultSections;
      long time = defaultTime;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit null value is consumed and ignored, so the field keeps its default; for
        // example, "last_id": null leaves lastId null and "rt": null leaves rt false.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            // The Boolean read here is unboxed into rt; the null check above keeps a JSON null
            // from reaching the unboxing.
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
          case "face_type": {
            sections = sectionsAdapter.read(jsonReader);
            continue;
          }
          case "time": {
            time = timeAdapter.read(jsonReader);
            continue;
          }
          // Names not listed above are skipped with their values, so extra fields do not break
          // parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_FacePasteDataResponse(rt, lastId, message, errorCode, sections, time);
    }
  }

}
