/*
 * Turns DiscoverTemplateResponse values into JSON and back through Gson. The final class only
 * forwards constructor arguments to its parent. Its nested GsonTypeAdapter writes the five fields
 * under fixed keys and reads them back. On reading, each key missing from the JSON keeps a default
 * held on the adapter. The value is then built through the parent constructor, which still refuses
 * a missing templates list.
 */
package com.torbelor.model.template.network;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.torbelor.model.template.model.DiscoverTemplate;

import java.io.IOException;
import java.util.List;

@SuppressWarnings({"unchecked", "unused"})
final class AutoValue_DiscoverTemplateResponse extends $AutoValue_DiscoverTemplateResponse {

  // Passes every argument unchanged to the parent, which does the null check on templates.
  AutoValue_DiscoverTemplateResponse(
      boolean success,
      Long lastId,
      String message,
      int errorCode,
      List<DiscoverTemplate> templates) {
    super(success, lastId, message, errorCode, templates);
  }

  // Holds one delegate adapter per field, fetched from the Gson instance once at construction and
  // reused for every read and write.
  public static final class GsonTypeAdapter extends TypeAdapter<DiscoverTemplateResponse> {
    private final TypeAdapter<Boolean> successAdapter;
    private final TypeAdapter<Long> lastIdAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Integer> errorCodeAdapter;
    private final TypeAdapter<List<DiscoverTemplate>> templatesAdapter;

    /**
     * Starting values for read. A key absent from the JSON leaves its field at these: false, null,
     * null, 0 and null.
     */
    private boolean success = false;
    private Long lastId = null;
    private String message = null;
    private int errorCode = 0;
    private List<DiscoverTemplate> templates = null;

    public GsonTypeAdapter(Gson gson) {
      this.successAdapter = gson.getAdapter(Boolean.class);
      this.lastIdAdapter = gson.getAdapter(Long.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.errorCodeAdapter = gson.getAdapter(Integer.class);
      // TypeToken.getParameterized builds the List<DiscoverTemplate> type, so Gson parses each
      // element as a DiscoverTemplate. The cast is unchecked, which is why the class suppresses
      // that warning.
      this.templatesAdapter = (TypeAdapter<List<DiscoverTemplate>>) gson.getAdapter(
          TypeToken.getParameterized(List.class, DiscoverTemplate.class));
    }

    @Override
    public void write(JsonWriter out, DiscoverTemplateResponse object) throws IOException {
      // A null response is written as a JSON null instead of an object.
      if (object == null) {
        out.nullValue();
        return;
      }
      // Writes all five keys in a fixed order. getRt goes out under rt, and the two annotated
      // getters use last_id and error_code.
      out.beginObject();
      out.name("rt");
      successAdapter.write(out, object.getRt());
      out.name("last_id");
      lastIdAdapter.write(out, object.getLastId());
      out.name("message");
      messageAdapter.write(out, object.message());
      out.name("error_code");
      errorCodeAdapter.write(out, object.getErrorCode());
      out.name("templates");
      templatesAdapter.write(out, object.getTemplates());
      out.endObject();
    }

    @Override
    public DiscoverTemplateResponse read(JsonReader in) throws IOException {
      // A JSON null yields a null response without consuming any object.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // Copies the defaults into locals, so each read starts fresh and one call cannot leak values
      // into the next.
      boolean success = this.success;
      Long lastId = this.lastId;
      String message = this.message;
      int errorCode = this.errorCode;
      List<DiscoverTemplate> templates = this.templates;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A JSON null value is skipped, so its field keeps the default. This also means the
        // unboxing calls below never see null.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            success = successAdapter.read(in).booleanValue();
            break;
          }
          case "last_id": {
            lastId = lastIdAdapter.read(in);
            break;
          }
          case "message": {
            message = messageAdapter.read(in);
            break;
          }
          case "error_code": {
            errorCode = errorCodeAdapter.read(in).intValue();
            break;
          }
          case "templates": {
            templates = templatesAdapter.read(in);
            break;
          }
          // Unknown keys have their values skipped, so extra fields sent by the server do not
          // break parsing.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // If templates was missing or null in the JSON, it is still null here, and the parent
      // constructor throws NullPointerException with "Null templates".
      return new AutoValue_DiscoverTemplateResponse(
          success,
          lastId,
          message,
          errorCode,
          templates);
    }
  }
}
