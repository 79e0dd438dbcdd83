/*
 * Reads and writes HotWordsResponse values as JSON objects through Gson's streaming reader and
 * writer. The nested GsonTypeAdapter fetches one delegate adapter per field type once, in its
 * constructor. write emits rt, last_id, message, error_code and words in that fixed order. read
 * accepts the keys in any order and passes the collected values to the AutoValue_HotWordsResponse
 * constructor.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete value type that read instantiates; its constructor forwards all five fields unchanged.
 */
final class AutoValue_HotWordsResponse extends $AutoValue_HotWordsResponse {
  AutoValue_HotWordsResponse(boolean rt, Long lastId, String message, int errorCode, List<String> words) {
    super(rt, lastId, message, errorCode, words);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<HotWordsResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> stringAdapter;
    private final TypeAdapter<Integer> integerAdapter;
    private final TypeAdapter<List<String>> listAdapter;
    /**
     * Fallbacks copied at the start of each read: a key that is absent or holds JSON null leaves
     * rt false, error_code 0 and the rest null.
     */
    private boolean rt = false;
    private Long lastId = null;
    private String message = null;
    private int errorCode = 0;
    private List<String> words = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.stringAdapter = gson.getAdapter(String.class);
      this.integerAdapter = gson.getAdapter(Integer.class);
      // getParameterized keeps the String element type so Gson supplies a list-of-strings adapter;
      // the cast is unchecked because the token is a wildcard.
      this.listAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, HotWordsResponse object) throws IOException {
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
      integerAdapter.write(jsonWriter, object.getErrorCode());
      jsonWriter.name("words");
      listAdapter.write(jsonWriter, object.getWords());
      jsonWriter.endObject();
    }

    @Override
    public HotWordsResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean rt = this.rt;
      Long lastId = this.lastId;
      String message = this.message;
      int errorCode = this.errorCode;
      List<String> words = this.words;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON null values are consumed and skipped before the switch, so the primitive rt and
        // errorCode are never unboxed from null and keep their fallbacks.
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
            errorCode = integerAdapter.read(jsonReader);
            continue;
          }
          case "words": {
            words = listAdapter.read(jsonReader);
            continue;
          }
          // Unknown keys have their entire value skipped, nested structures included, which keeps
          // the reader aligned on the next name.
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      jsonReader.endObject();
      // Example: {"rt":true,"words":["a"]} gives rt true, lastId null, message null, errorCode 0
      // and a one-element words list.
      return new AutoValue_HotWordsResponse(rt, lastId, message, errorCode, words);
    }
  }
}
