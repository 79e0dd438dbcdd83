/*
 * Holds one paste-template reply as a value that cannot change once built. It carries the shared
 * success flag, last id, message and error code, plus a list of PasteItem and three text settings:
 * colour, default text and border colour. None of these four extra fields may be null. Each getter
 * name differs from the field it returns. getItems returns pasters, getColor returns textColor,
 * getWord returns defaultText, and getBorderColor returns textBorderColor. equals and hashCode use
 * those getter pairs.
 */
package com.torbelor.model.template.network;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.torbelor.model.ps.imagepaste.PasteItem;

import java.util.List;

/**
 * Auto-generated class by Google AutoValue.
 *  Do not modify this file.
 */
abstract class $AutoValue_PasteTemplateResponse extends PasteTemplateResponse {

  private final boolean success;

  private final Long lastId;

  private final String message;

  private final int errorCode;

  /**
   * Returned by getItems, not by a method named after the field.
   */
  private final List<PasteItem> pasters;

  /**
   * Returned by getColor, which is annotated with the JSON key color.
   */
  private final String textColor;

  /**
   * Returned by getWord, which is annotated with the JSON key word.
   */
  private final String defaultText;

  /**
   * Returned by getBorderColor, which is annotated with the JSON key border_color.
   */
  private final String textBorderColor;

  $AutoValue_PasteTemplateResponse(
      boolean success,
      @Nullable Long lastId,
      @Nullable String message,
      int errorCode,
      List<PasteItem> pasters,
      String textColor,
      String defaultText,
      String textBorderColor) {
    this.success = success;
    this.lastId = lastId;
    this.message = message;
    this.errorCode = errorCode;
    // The four checks run in order and the first null one throws. For example, if both pasters and
    // textColor are null, the message is "Null pasters" and the later fields are never assigned.
    if (pasters == null) {
      throw new NullPointerException("Null pasters");
    }
    this.pasters = pasters;
    if (textColor == null) {
      throw new NullPointerException("Null textColor");
    }
    this.textColor = textColor;
    if (defaultText == null) {
      throw new NullPointerException("Null defaultText");
    }
    this.defaultText = defaultText;
    if (textBorderColor == null) {
      throw new NullPointerException("Null textBorderColor");
    }
    this.textBorderColor = textBorderColor;
  }

  @Override
  public boolean getRt() {
    return success;
  }

  @SerializedName("last_id")
  @Nullable
  @Override
  public Long getLastId() {
    return lastId;
  }

  @Nullable
  @Override
  public String message() {
    return message;
  }

  @SerializedName("error_code")
  @Override
  public int getErrorCode() {
    return errorCode;
  }

  @Override
  public List<PasteItem> getItems() {
    return pasters;
  }

  @SerializedName("color")
  @Override
  public String getColor() {
    return textColor;
  }

  @SerializedName("word")
  @Override
  public String getWord() {
    return defaultText;
  }

  @SerializedName("border_color")
  @Override
  public String getBorderColor() {
    return textBorderColor;
  }

  @Override
  public String toString() {
    return "PasteTemplateResponse{"
        + "rt=" + success + ", "
        + "lastId=" + lastId + ", "
        + "message=" + message + ", "
        + "errorCode=" + errorCode + ", "
        + "pasters=" + pasters + ", "
        + "textColor=" + textColor + ", "
        + "defaultText=" + defaultText + ", "
        + "textBorderColor=" + textBorderColor
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares the extra fields through the renamed getters, so pasters must equal
    // that.getItems(), and textColor must equal that.getColor(). The string fields are compared
    // with String.equals, which is case-sensitive, so the colour text "FFF" does not equal "fff".
    if (o instanceof PasteTemplateResponse) {
      PasteTemplateResponse that = (PasteTemplateResponse) o;
      return (this.success == that.getRt())
           && ((this.lastId == null) ? (that.getLastId() == null) : this.lastId.equals(that.getLastId()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && (this.errorCode == that.getErrorCode())
           && (this.pasters.equals(that.getItems()))
           && (this.textColor.equals(that.getColor()))
           && (this.defaultText.equals(that.getWord()))
           && (this.textBorderColor.equals(that.getBorderColor()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds all eight fields in declaration order, multiplying by 1000003 before each XOR. Only
    // lastId and message can be null here; they contribute 0.
    int h = 1;
    h *= 1000003;
    h ^= this.success ? 1231 : 1237;
    h *= 1000003;
    h ^= (lastId == null) ? 0 : this.lastId.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= errorCode;
    h *= 1000003;
    h ^= pasters.hashCode();
    h *= 1000003;
    h ^= textColor.hashCode();
    h *= 1000003;
    h ^= defaultText.hashCode();
    h *= 1000003;
    h ^= textBorderColor.hashCode();
    return h;
  }
}
