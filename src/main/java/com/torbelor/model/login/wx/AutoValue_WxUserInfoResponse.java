/*
 * Concrete user-info value plus a Gson TypeAdapter that maps it to and from a JSON object with
 * keys openid, nickname, sex, city, province, country, headimgurl, unionid and privilege. The
 * adapter resolves one delegate per field from the Gson instance at construction, including a
 * List<String> adapter for privilege, and reuses them. Reading fills locals from defaults,
 * overwrites them from recognised non-null keys, then passes them to the superclass constructor.
 * That constructor throws NullPointerException if any reference field is still null. So a reply
 * has to carry every string key and privilege with non-null values; only sex may be missing, and
 * it then becomes 0.
 */
package com.torbelor.model.login.wx;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 *
 {
 "openid":"OPENID",
 "nickname":"NICKNAME",
 "sex":1,
 "province":"PROVINCE",
 "city":"CITY",
 "country":"COUNTRY",
 "headimgurl": "HEADIMGURL",
 "privilege":[
 "PRIVILEGE1",
 "PRIVILEGE2"
 ],
 "unionid": "UNIONID"
 }
 */
final class AutoValue_WxUserInfoResponse extends $AutoValue_WxUserInfoResponse {

  AutoValue_WxUserInfoResponse(
      String openid,
      String nickname,
      int sex,
      String city,
      String province,
      String country,
      String headimgurl,
      String unionid,
      List<String> privilege) {
    super(openid, nickname, sex, city, province, country, headimgurl, unionid, privilege);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WxUserInfoResponse> {
    private final TypeAdapter<String> openidAdapter;
    private final TypeAdapter<String> nicknameAdapter;
    private final TypeAdapter<Integer> sexAdapter;
    private final TypeAdapter<String> cityAdapter;
    private final TypeAdapter<String> provinceAdapter;
    private final TypeAdapter<String> countryAdapter;
    private final TypeAdapter<String> headimgurlAdapter;
    private final TypeAdapter<String> unionidAdapter;
    private final TypeAdapter<List<String>> privilegeAdapter;
    private String defaultOpenid = null;
    private String defaultNickname = null;
    private int defaultSex = 0;
    private String defaultCity = null;
    private String defaultProvince = null;
    private String defaultCountry = null;
    private String defaultHeadimgurl = null;
    private String defaultUnionid = null;
    /**
     * Every reference default is null, so any field left at its default makes construction fail;
     * defaultSex 0 is the only default that can survive.
     */
    private List<String> defaultPrivilege = null;

    @SuppressWarnings("unchecked")
    public GsonTypeAdapter(Gson gson) {
      this.openidAdapter = gson.getAdapter(String.class);
      this.nicknameAdapter = gson.getAdapter(String.class);
      this.sexAdapter = gson.getAdapter(Integer.class);
      this.cityAdapter = gson.getAdapter(String.class);
      this.provinceAdapter = gson.getAdapter(String.class);
      this.countryAdapter = gson.getAdapter(String.class);
      this.headimgurlAdapter = gson.getAdapter(String.class);
      this.unionidAdapter = gson.getAdapter(String.class);
      // TypeToken.getParameterized builds the List<String> type at runtime. getAdapter returns
      // TypeAdapter<?> for it, hence the unchecked cast.
      this.privilegeAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
    }

    @Override
    public void write(JsonWriter jsonWriter, WxUserInfoResponse object) throws IOException {
      // A null object is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("openid");
      openidAdapter.write(jsonWriter, object.openid());
      jsonWriter.name("nickname");
      nicknameAdapter.write(jsonWriter, object.nickname());
      jsonWriter.name("sex");
      // sex is boxed to Integer for the delegate.
      sexAdapter.write(jsonWriter, object.sex());
      jsonWriter.name("city");
      cityAdapter.write(jsonWriter, object.city());
      jsonWriter.name("province");
      provinceAdapter.write(jsonWriter, object.province());
      jsonWriter.name("country");
      countryAdapter.write(jsonWriter, object.country());
      jsonWriter.name("headimgurl");
      headimgurlAdapter.write(jsonWriter, object.headimgurl());
      jsonWriter.name("unionid");
      unionidAdapter.write(jsonWriter, object.unionid());
      jsonWriter.name("privilege");
      // The delegate writes the list as a JSON array of strings.
      privilegeAdapter.write(jsonWriter, object.privilege());
      jsonWriter.endObject();
    }

    @Override
    public WxUserInfoResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole value is consumed and returns null without building an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String openid = defaultOpenid;
      String nickname = defaultNickname;
      int sex = defaultSex;
      String city = defaultCity;
      String province = defaultProvince;
      String country = defaultCountry;
      String headimgurl = defaultHeadimgurl;
      String unionid = defaultUnionid;
      List<String> privilege = defaultPrivilege;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null member is consumed and skipped. For any key but sex, this leaves the null default
        // and so fails at construction; for example, {"city":null} alone among valid keys ends
        // with "Null city".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "openid": {
            openid = openidAdapter.read(jsonReader);
            break;
          }
          case "nickname": {
            nickname = nicknameAdapter.read(jsonReader);
            break;
          }
          case "sex": {
            sex = sexAdapter.read(jsonReader);
            break;
          }
          case "city": {
            city = cityAdapter.read(jsonReader);
            break;
          }
          case "province": {
            province = provinceAdapter.read(jsonReader);
            break;
          }
          case "country": {
            country = countryAdapter.read(jsonReader);
            break;
          }
          case "headimgurl": {
            headimgurl = headimgurlAdapter.read(jsonReader);
            break;
          }
          case "unionid": {
            unionid = unionidAdapter.read(jsonReader);
            break;
          }
          case "privilege": {
            // privilege must be a JSON array of strings. An empty array gives an empty list, which
            // passes the null check.
            privilege = privilegeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their whole value, so extra fields in the
            // reply are tolerated.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A field still at its null default throws here, only after the whole object has been read.
      // For example, a reply without unionid fails with "Null unionid".
      return new AutoValue_WxUserInfoResponse(
          openid,
          nickname,
          sex,
          city,
          province,
          country,
          headimgurl,
          unionid,
          privilege);
    }
  }
}
