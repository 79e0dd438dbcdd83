/*
 * Immutable value for a user-info reply, holding openid, nickname, sex, location strings, avatar
 * URL, unionid and a privilege list. The constructor rejects null for every reference field by
 * throwing NullPointerException. Because of that, equals and hashCode call methods on the fields
 * without null checks. The privilege list is kept as the very object passed in.
 */
package com.torbelor.model.login.wx;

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
abstract class $AutoValue_WxUserInfoResponse extends WxUserInfoResponse {

  private final String openid;

  private final String nickname;

  private final int sex;

  private final String city;

  private final String province;

  private final String country;

  private final String headimgurl;

  private final String unionid;

  /**
   * This is the caller's list object itself, so later changes the caller makes to that list show
   * up here and alter equals and hashCode.
   */
  private final List<String> privilege;

  $AutoValue_WxUserInfoResponse(
      String openid,
      String nickname,
      int sex,
      String city,
      String province,
      String country,
      String headimgurl,
      String unionid,
      List<String> privilege) {
    // Checks run in parameter order, so the message names the first null argument in that order.
    // sex is an int and needs no check.
    if (openid == null) {
      throw new NullPointerException("Null openid");
    }
    this.openid = openid;
    if (nickname == null) {
      throw new NullPointerException("Null nickname");
    }
    this.nickname = nickname;
    this.sex = sex;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (province == null) {
      throw new NullPointerException("Null province");
    }
    this.province = province;
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
    if (headimgurl == null) {
      throw new NullPointerException("Null headimgurl");
    }
    this.headimgurl = headimgurl;
    if (unionid == null) {
      throw new NullPointerException("Null unionid");
    }
    this.unionid = unionid;
    if (privilege == null) {
      throw new NullPointerException("Null privilege");
    }
    this.privilege = privilege;
  }

  @Override
  public String city() {
    return city;
  }

  @Override
  public String country() {
    return country;
  }

  @Override
  public String headimgurl() {
    return headimgurl;
  }

  @Override
  public String nickname() {
    return nickname;
  }

  @Override
  public String openid() {
    return openid;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WxUserInfoResponse) {
      WxUserInfoResponse that = (WxUserInfoResponse) o;
      // Matches any WxUserInfoResponse through its accessors. Fields here are never null, so
      // equals is called directly. privilege relies on List.equals, which needs the same elements
      // in the same order.
      return (this.openid.equals(that.openid()))
           && (this.nickname.equals(that.nickname()))
           && (this.sex == that.sex())
           && (this.city.equals(that.city()))
           && (this.province.equals(that.province()))
           && (this.country.equals(that.country()))
           && (this.headimgurl.equals(that.headimgurl()))
           && (this.unionid.equals(that.unionid()))
           && (this.privilege.equals(that.privilege()));
    }
    return false;
  }

  @Override
  public List<String> privilege() {
    return privilege;
  }

  @Override
  public String province() {
    return province;
  }

  @Override
  public int sex() {
    return sex;
  }

  @Override
  public int hashCode() {
    // Same scheme as the order in equals: multiply by 1000003, then XOR in each field's hash, with
    // sex adding its raw value. For example, a sex of 1 flips only the lowest bit of the running
    // value at that step.
    int h = 1;
    h *= 1000003;
    h ^= openid.hashCode();
    h *= 1000003;
    h ^= nickname.hashCode();
    h *= 1000003;
    h ^= sex;
    h *= 1000003;
    h ^= city.hashCode();
    h *= 1000003;
    h ^= province.hashCode();
    h *= 1000003;
    h ^= country.hashCode();
    h *= 1000003;
    h ^= headimgurl.hashCode();
    h *= 1000003;
    h ^= unionid.hashCode();
    h *= 1000003;
    h ^= privilege.hashCode();
    return h;
  }

  @Override
  public String unionid() {
    return unionid;
  }

  @Override
  public String toString() {
    // Labels match the JSON keys, and the list prints through its own toString.
    return "WxUserInfoResponse{"
        + "openid=" + openid + ", "
        + "nickname=" + nickname + ", "
        + "sex=" + sex + ", "
        + "city=" + city + ", "
        + "province=" + province + ", "
        + "country=" + country + ", "
        + "headimgurl=" + headimgurl + ", "
        + "unionid=" + unionid + ", "
        + "privilege=" + privilege
        + "}";
  }

}
