/*
 * Converts a search-all response (a success flag rt, a message and a list of search items) to and
 * from a JSON object with keys rt, message and list. write emits the three keys in that order;
 * read collects them in any order, skips unknown keys, and builds a new response.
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

final class AutoValue_SearchAllResponse extends $AutoValue_SearchAllResponse {
  AutoValue_SearchAllResponse(
      boolean rt,
      String message,
      List<SearchItem> list) {
    super(rt, message, list);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SearchAllResponse> {
    private final TypeAdapter<Boolean> rtAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<List<SearchItem>> listAdapter;
    /**
     * Starting values for read: a body without rt counts as false, and a missing message or list
     * stays null rather than becoming an empty string or list.
     */
    private boolean rt = false;
    private String message = null;
    private List<com.torbelor.psmaster.doutu.SearchItem> list = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.rtAdapter = gson.getAdapter(Boolean.class);
      this.messageAdapter = gson.getAdapter(String.class);
      // The parameterized token keeps SearchItem as the element type, so each list entry is parsed
      // with the adapter Gson provides for SearchItem; the cast is unchecked because
      // getParameterized returns an untyped token.
      this.listAdapter = (TypeAdapter<List<SearchItem>>) gson.getAdapter(TypeToken.getParameterized(List.class, SearchItem.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, SearchAllResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      rtAdapter.write(jsonWriter, object.rt());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("list");
      listAdapter.write(jsonWriter, object.list());
      jsonWriter.endObject();
    }
    @Override
    public SearchAllResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      boolean temp$rt = this.rt;
      String temp$message = this.message;
      List<com.torbelor.psmaster.doutu.SearchItem> temp$list = this.list;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and its field keeps the default; e.g. {"rt":null} gives rt
        // false instead of unboxing a null Boolean.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        switch (_name) {
          case "rt":
            temp$rt = rtAdapter.read(jsonReader);
            break;
          case "message":
            temp$message = messageAdapter.read(jsonReader);
            break;
          case "list":
            temp$list = listAdapter.read(jsonReader);
            break;
          // Unrecognised keys are skipped together with their whole value.
          default:
            jsonReader.skipValue();
            break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_SearchAllResponse(
          temp$rt,
          temp$message,
          temp$list);
    }
  }

}
