/*
 * Adds Gson JSON conversion for User. GsonTypeAdapter writes the five fields under the keys id,
 * name, avatar, gender and mobile, and reads them back into an AutoValue_User. The adapter gets
 * one delegate adapter per field from the Gson instance when it is constructed. read starts from
 * default values held in fields and overwrites them key by key. The constructor simply passes
 * every value to the base class, which performs the null checks.
 */
package com.torbelor.model.account;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

abstract class $AutoValue_User extends $$AutoValue_User {

  $AutoValue_User(
      long id,
      String name,
      String avatar,
      int gender,
      String mobile) {
    super(
        id,
        name,
        avatar,
        gender,
        mobile);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<User> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> avatarAdapter;
    private final TypeAdapter<Integer> genderAdapter;
    private final TypeAdapter<String> mobileAdapter;
    /**
     * Defaults that read uses for keys that are absent or null: id 0, gender 0 and all strings
     * null. Because of this, name and avatar stay null unless the JSON supplies them.
     */
    private long id = 0L;
    private String name = null;
    private String avatar = null;
    private int gender = 0;
    private String mobile = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.avatarAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(Integer.class);
      this.mobileAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, User object) throws IOException {
      // A null User is written as JSON null, which mirrors read returning null for a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getId());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getName());
      jsonWriter.name("avatar");
      avatarAdapter.write(jsonWriter, object.getAvatar());
      jsonWriter.name("gender");
      genderAdapter.write(jsonWriter, object.getGender());
      jsonWriter.name("mobile");
      mobileAdapter.write(jsonWriter, object.getMobile());
      jsonWriter.endObject();
    }

    @Override
    public User read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null User instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copies the defaults into locals, so each read starts fresh and parsing never changes the
      // adapter's own fields.
      long id = this.id;
      String name = this.name;
      String avatar = this.avatar;
      int gender = this.gender;
      String mobile = this.mobile;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, leaving the default in place; for
        // example, {"gender":null} gives gender 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id": {
            // The Long from the delegate is unboxed into id; the null skip above keeps this line
            // from ever seeing a null.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "avatar": {
            avatar = avatarAdapter.read(jsonReader);
            break;
          }
          case "gender": {
            gender = genderAdapter.read(jsonReader);
            break;
          }
          case "mobile": {
            mobile = mobileAdapter.read(jsonReader);
            break;
          }
          default: {
            // For an unknown key, the whole value is skipped, including nested arrays or objects,
            // so extra fields in the JSON do not stop parsing.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_User(
          id, 
          name, 
          avatar, 
          gender, 
          mobile);
    }
  }
}
