/*
 * Concrete third-party login reply plus its Gson TypeAdapter, mapping rt, ticket, new_user,
 * nick_name, id, avatar, gender and mobile to the value fields. write() and read() use the same
 * eight keys, pairing each with the accessor or constructor argument that carries that field.
 * Reading seeds each field from a default, replaces it with each non-null JSON value and skips
 * unknown keys; the final constructor call rejects any string field still null.
 */
package com.torbelor.model.login;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ThirdPartLoginResponse extends $AutoValue_ThirdPartLoginResponse {

  AutoValue_ThirdPartLoginResponse(
      boolean success,
      String ticket,
      boolean newUser,
      String nickName,
      long userId,
      String avatar,
      int gender,
      String mobile) {
    super(success, ticket, newUser, nickName, userId, avatar, gender, mobile);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ThirdPartLoginResponse> {
    private final TypeAdapter<Boolean> booleanAdapter;
    private final TypeAdapter<String> ticketAdapter;
    private final TypeAdapter<Boolean> newUserAdapter;
    private final TypeAdapter<String> nickNameAdapter;
    private final TypeAdapter<Long> longAdapter;
    private final TypeAdapter<String> avatarAdapter;
    private final TypeAdapter<Integer> intAdapter;
    private final TypeAdapter<String> mobileAdapter;
    /**
     * The four string defaults start null, so a reply missing ticket, nick_name, avatar or mobile,
     * or sending null for one, makes read() throw NullPointerException instead of returning an
     * object.
     */
    private boolean defaultSuccess = false;
    private String defaultTicket = null;
    private boolean defaultNewUser = false;
    private String defaultNickName = null;
    private long defaultUserId = 0L;
    private String defaultAvatar = null;
    private int defaultGender = 0;
    private String defaultMobile = null;

    public GsonTypeAdapter(Gson gson) {
      this.booleanAdapter = gson.getAdapter(Boolean.class);
      this.ticketAdapter = gson.getAdapter(String.class);
      this.newUserAdapter = gson.getAdapter(Boolean.class);
      this.nickNameAdapter = gson.getAdapter(String.class);
      this.longAdapter = gson.getAdapter(Long.class);
      this.avatarAdapter = gson.getAdapter(String.class);
      this.intAdapter = gson.getAdapter(Integer.class);
      this.mobileAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, ThirdPartLoginResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("rt");
      // Each key is fed by the accessor that returns its field on the value class, e.g. rt by
      // isBound() and ticket by token(), so read() rebuilds an equal object.
      booleanAdapter.write(jsonWriter, object.isBound());
      jsonWriter.name("ticket");
      ticketAdapter.write(jsonWriter, object.token());
      jsonWriter.name("new_user");
      newUserAdapter.write(jsonWriter, object.isNewUser());
      jsonWriter.name("nick_name");
      nickNameAdapter.write(jsonWriter, object.nickName());
      jsonWriter.name("id");
      longAdapter.write(jsonWriter, object.userId());
      jsonWriter.name("avatar");
      avatarAdapter.write(jsonWriter, object.ptId());
      jsonWriter.name("gender");
      intAdapter.write(jsonWriter, object.pt());
      jsonWriter.name("mobile");
      mobileAdapter.write(jsonWriter, object.avatar());
      jsonWriter.endObject();
    }

    @Override
    public ThirdPartLoginResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean success = defaultSuccess;
      String ticket = defaultTicket;
      boolean newUser = defaultNewUser;
      String nickName = defaultNickName;
      long userId = defaultUserId;
      String avatar = defaultAvatar;
      int gender = defaultGender;
      String mobile = defaultMobile;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // JSON nulls are consumed and skipped, leaving the default; for success, newUser, userId
        // and gender this avoids unboxing null, and for the strings it leaves null for the
        // constructor to reject.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "rt": {
            success = booleanAdapter.read(jsonReader);
            break;
          }
          case "ticket": {
            ticket = ticketAdapter.read(jsonReader);
            break;
          }
          case "new_user": {
            newUser = newUserAdapter.read(jsonReader);
            break;
          }
          case "nick_name": {
            nickName = nickNameAdapter.read(jsonReader);
            break;
          }
          case "id": {
            // id is read as a Long and unboxed into userId; a missing id leaves 0L.
            userId = longAdapter.read(jsonReader);
            break;
          }
          case "avatar": {
            avatar = avatarAdapter.read(jsonReader);
            break;
          }
          case "gender": {
            // gender goes through the Integer adapter; a value outside int range makes the adapter
            // throw.
            gender = intAdapter.read(jsonReader);
            break;
          }
          case "mobile": {
            mobile = mobileAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"rt":true,"ticket":"t","nick_name":"n","avatar":"a","mobile":"m"} builds with
      // newUser false, userId 0 and gender 0; dropping mobile makes this call throw.
      return new AutoValue_ThirdPartLoginResponse(success, ticket, newUser, nickName, userId, avatar, gender, mobile);
    }
  }
}
