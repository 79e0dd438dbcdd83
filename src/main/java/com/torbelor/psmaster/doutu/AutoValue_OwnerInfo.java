/*
 * Converts an owner record to and from a JSON object with keys avatar, name, role, id, is_vip and
 * follow_status. write emits all six keys in a fixed order through per-field delegate adapters;
 * read walks the object's keys in whatever order they arrive and builds a new owner from the
 * collected values.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OwnerInfo extends $AutoValue_OwnerInfo {
  AutoValue_OwnerInfo(
      String avatar,
      String name,
      String role,
      long ownerId,
      boolean isVip,
      int followStatus) {
    super(avatar, name, role, ownerId, isVip, followStatus);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OwnerInfo> {
    private TypeAdapter<String> avatarAdapter;
    private TypeAdapter<String> nameAdapter;
    private TypeAdapter<String> roleAdapter;
    private TypeAdapter<Long> idAdapter;
    private TypeAdapter<Boolean> isVipAdapter;
    private TypeAdapter<Integer> followStatusAdapter;
    /**
     * Starting values for read: they are never assigned in this class, so they hold Java defaults
     * (null, 0, false), and any key absent from the JSON yields these.
     */
    private String avatar;
    private String name;
    private String role;
    private long id;
    private boolean isVip;
    private int followStatus;

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, OwnerInfo object) throws IOException {
      // A null owner is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }

      jsonWriter.beginObject();
      jsonWriter.name("avatar");
      avatarAdapter.write(jsonWriter, object.getAvatar());

      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.getName());

      jsonWriter.name("role");
      roleAdapter.write(jsonWriter, object.getRole());

      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.getOwnerId());

      jsonWriter.name("is_vip");
      isVipAdapter.write(jsonWriter, object.isVip());

      jsonWriter.name("follow_status");
      followStatusAdapter.write(jsonWriter, object.getFollowStatus());

      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public OwnerInfo read(JsonReader jsonReader) throws IOException {
      // JSON null for the whole object yields a null owner; nextNull consumes the token so the
      // reader stays in position for whatever follows.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }

      jsonReader.beginObject();
      String temp$avatar = this.avatar;

      String temp$name = this.name;

      String temp$role = this.role;

      long temp$id = this.id;

      boolean temp$isVip = this.isVip;

      int temp$followStatus = this.followStatus;

      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, so that field keeps its default; the
        // null never reaches an adapter whose boxed result would be unboxed into a primitive
        // local.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }

        switch (_name) {
          case "avatar":
            temp$avatar = avatarAdapter.read(jsonReader);
            break;
          case "name":
            temp$name = nameAdapter.read(jsonReader);
            break;
          case "role":
            temp$role = roleAdapter.read(jsonReader);
            break;
          case "id":
            temp$id = idAdapter.read(jsonReader);
            break;
          case "is_vip":
            temp$isVip = isVipAdapter.read(jsonReader);
            break;
          case "follow_status":
            temp$followStatus = followStatusAdapter.read(jsonReader);
            break;
          // Unknown keys are consumed with skipValue, which also skips nested objects or arrays,
          // so extra fields don't stop parsing. If a key repeats, the last value wins.
          default:
            jsonReader.skipValue();
            break;
        }
      }

      jsonReader.endObject();
      return new AutoValue_OwnerInfo(
          temp$avatar,
          temp$name,
          temp$role,
          temp$id,
          temp$isVip,
          temp$followStatus);
    }
  }
}
