/*
 * Converts a special emotion-pack response to and from a JSON object with keys total, last_id,
 * folders, rt, search_time and message. write emits the six keys in that fixed order through
 * delegate adapters looked up once in the constructor; read takes keys in any order, skips unknown
 * ones, and builds a new response from the collected values.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class AutoValue_SpecialEmotionPackResponse extends $AutoValue_SpecialEmotionPackResponse {
  AutoValue_SpecialEmotionPackResponse(
      int total,
      Long lastId,
      List<EmotionFolder> folders,
      boolean rt,
      long searchTime,
      String message) {
    super(total, lastId, folders, rt, searchTime, message);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SpecialEmotionPackResponse> {
    private final TypeAdapter<Integer> totalAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<List<EmotionFolder>> foldersAdapter;
    private final TypeAdapter<Boolean> rtAdapter;
    private final TypeAdapter<Long> searchTimeAdapter;
    private final TypeAdapter<String> messageAdapter;
    /**
     * Starting values for read. lastId is the only boxed field, so without a last_id key it stays
     * null, whereas a missing total or search_time yields 0 and a missing rt yields false.
     */
    private int total = 0;
    private Long lastId = null;
    private List<EmotionFolder> folders = null;
    private boolean rt = false;
    private long searchTime = 0L;
    private String message = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.totalAdapter = gson.getAdapter(Integer.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      // The parameterized token keeps EmotionFolder as the element type, which List.class alone
      // would lose, so folders is read as a list of EmotionFolder objects.
      this.foldersAdapter = (TypeAdapter<List<EmotionFolder>>) gson.getAdapter(TypeToken.getParameterized(List.class, EmotionFolder.class));
      this.rtAdapter = gson.getAdapter(Boolean.class);
      this.searchTimeAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, SpecialEmotionPackResponse object) throws IOException {
      // A null response is written as JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("total");
      totalAdapter.write(jsonWriter, object.total());
      jsonWriter.name("last_id");
      lastIdAdapter.write(jsonWriter, object.lastId());
      jsonWriter.name("folders");
      foldersAdapter.write(jsonWriter, object.folders());
      jsonWriter.name("rt");
      rtAdapter.write(jsonWriter, object.rt());
      jsonWriter.name("search_time");
      searchTimeAdapter.write(jsonWriter, object.searchTime());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.endObject();
    }
    @Override
    public SpecialEmotionPackResponse read(JsonReader jsonReader) throws IOException {
      // If the whole value is JSON null, the token is consumed and null is returned, so callers
      // get null rather than an empty response.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      int temp$total = this.total;
      Long temp$lastId = this.lastId;
      List<EmotionFolder> temp$folders = this.folders;
      boolean temp$rt = this.rt;
      long temp$searchTime = this.searchTime;
      String temp$message = this.message;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null-valued keys are consumed and skipped, so {"last_id":null,"total":null} yields
        // lastId null and total 0, and no null reaches an int, boolean or long local.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        switch (_name) {
          case "total":
            temp$total = totalAdapter.read(jsonReader);
            break;
          case "last_id":
            temp$lastId = lastIdAdapter.read(jsonReader);
            break;
          case "folders":
            temp$folders = foldersAdapter.read(jsonReader);
            break;
          case "rt":
            temp$rt = rtAdapter.read(jsonReader);
            break;
          case "search_time":
            temp$searchTime = searchTimeAdapter.read(jsonReader);
            break;
          case "message":
            temp$message = messageAdapter.read(jsonReader);
            break;
          // Any other key is skipped along with its nested content; a repeated key keeps its last
          // value.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_SpecialEmotionPackResponse(
          temp$total,
          temp$lastId,
          temp$folders,
          temp$rt,
          temp$searchTime,
          temp$message);
    }
  }

}
