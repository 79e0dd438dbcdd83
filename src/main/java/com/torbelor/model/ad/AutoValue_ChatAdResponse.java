/*
 * Concrete ChatAdResponse plus its Gson adapter. GsonTypeAdapter writes rt, message, emotion,
 * switch and download in that order. It reads them in any order into a new
 * AutoValue_ChatAdResponse and skips unknown keys. The adSwitch field travels under the JSON key
 * switch in both directions. The Boolean and String delegate adapters come from the Gson instance
 * once, in the adapter's constructor.
 */
package com.torbelor.model.ad;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ChatAdResponse extends $AutoValue_ChatAdResponse {

  AutoValue_ChatAdResponse(
      boolean rt,
      String message,
      String emotion,
      String adSwitch,
      String download) {
    super(
        rt,
        message,
        emotion,
        adSwitch,
        download);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ChatAdResponse> {
    private final TypeAdapter<Boolean> rtAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> emotionAdapter;
    private final TypeAdapter<String> adSwitchAdapter;
    private final TypeAdapter<String> downloadAdapter;
    /**
     * Defaults for keys that are absent or null: rt false and every string null. read copies them
     * into locals, so parsing never changes these fields.
     */
    private boolean rt = false;
    private String message = null;
    private String emotion = null;
    private String adSwitch = null;
    private String download = null;

    public GsonTypeAdapter(Gson gson) {
      this.rtAdapter = gson.getAdapter(Boolean.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.emotionAdapter = gson.getAdapter(String.class);
      this.adSwitchAdapter = gson.getAdapter(String.class);
      this.downloadAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ChatAdResponse object) throws IOException {
      // A null response is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      rtAdapter.write(jsonWriter, object.isRt());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.getMessage());
      jsonWriter.name("emotion");
      emotionAdapter.write(jsonWriter, object.getEmotion());
      jsonWriter.name("switch");
      adSwitchAdapter.write(jsonWriter, object.getAdSwitch());
      jsonWriter.name("download");
      downloadAdapter.write(jsonWriter, object.getDownload());
      jsonWriter.endObject();
    }

    @Override
    public ChatAdResponse read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null response instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean rt = this.rt;
      String message = this.message;
      String emotion = this.emotion;
      String adSwitch = this.adSwitch;
      String download = this.download;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and ignored, so {"rt":null} leaves rt false.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            // The delegate's Boolean is unboxed into rt; the null skip above keeps this line from
            // seeing a null.
            rt = rtAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "emotion": {
            emotion = emotionAdapter.read(jsonReader);
            break;
          }
          // Maps the JSON key switch onto adSwitch, since switch is a Java keyword and cannot be a
          // field name.
          case "switch": {
            adSwitch = adSwitchAdapter.read(jsonReader);
            break;
          }
          case "download": {
            download = downloadAdapter.read(jsonReader);
            break;
          }
          default: {
            // For unrecognized keys, the whole value is skipped, including nested arrays or
            // objects.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      // Any field missing from the JSON keeps its default, so {"rt":true} yields rt true with all
      // four strings null.
      return new AutoValue_ChatAdResponse(
          rt, 
          message, 
          emotion, 
          adSwitch, 
          download);
    }
  }
}
