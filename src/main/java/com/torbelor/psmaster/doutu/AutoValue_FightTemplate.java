/*
 * Defines the concrete FightTemplate value with fourteen private fields, several of them exposed
 * through getters whose names differ from the field. getTitle returns fpic, getSourceUrl returns
 * fthumb, getDescription returns title, getTextSize returns style, getTextLines returns withText,
 * getTextFont returns fontIds and getTextPositions returns position. equals, hashCode and toString
 * cover all fourteen fields. equals reads the other object through these getters, while toString
 * prints each value under its field name. Some getters carry SerializedName annotations that give
 * snake_case keys.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

final class AutoValue_FightTemplate extends FightTemplate {

  private long id;
  private String fpic;
  private String fthumb;
  private String title;
  private String text;
  private boolean isGif;
  private String gifThumb;
  private int style;
  private List<String> withText;
  private List<Long> fontIds;
  private List<Integer> position;
  private int textAngle;
  private boolean playTag;
  private String fGifThumb;

  /**
   * The annotation gives the key fgif_thumb, while the field itself is named fGifThumb.
   */
  @SerializedName("fgif_thumb")
  @Override
  public String getFgifThumb() {
    return fGifThumb;
  }

  @SerializedName("text_font")
  @Override
  public List<Long> getTextFont() {
    return fontIds;
  }

  @Override
  public String getTitle() {
    return fpic;
  }

  @Override
  public String getSourceUrl() {
    return fthumb;
  }

  @SerializedName("gif_thumb")
  @Override
  public String getGifThumb() {
    return gifThumb;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Each field is compared with the getter that exposes it on the other object, so fpic is
    // matched with getTitle and style with getTextSize.
    if (o instanceof FightTemplate) {
      FightTemplate that = (FightTemplate) o;
      return ((this.id == that.getId()))
           && (this.fpic.equals(that.getTitle()))
           && (this.fthumb.equals(that.getSourceUrl()))
           && (this.title.equals(that.getDescription()))
           && (this.text.equals(that.getText()))
           && (this.isGif == that.isGif())
           && (this.gifThumb.equals(that.getGifThumb()))
           && (this.style == that.getTextSize())
           && (this.withText.equals(that.getTextLines()))
           && (this.fontIds.equals(that.getTextFont()))
           && (this.position.equals(that.getTextPositions()))
           && (this.textAngle == that.getTextAngle())
           && (this.playTag == that.isPlayTag())
           && (this.fGifThumb.equals(that.getFgifThumb()));
    }
    return false;
  }

  @Override
  public long getId() {
    return id;
  }

  @SerializedName("is_gif")
  @Override
  public boolean isGif() {
    return isGif;
  }

  @SerializedName("play_tag")
  @Override
  public boolean isPlayTag() {
    return playTag;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is folded to 32 bits by XORing its high and low halves.
    h ^= (this.id >>> 32) ^ this.id;
    h *= 1000003;
    h ^= this.fpic.hashCode();
    h *= 1000003;
    h ^= this.fthumb.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.text.hashCode();
    h *= 1000003;
    // Booleans mix in 1231 or 1237, the same values that Boolean.hashCode uses.
    h ^= isGif ? 1231 : 1237;
    h *= 1000003;
    h ^= this.gifThumb.hashCode();
    h *= 1000003;
    h ^= this.style;
    h *= 1000003;
    h ^= this.withText.hashCode();
    h *= 1000003;
    h ^= this.fontIds.hashCode();
    h *= 1000003;
    h ^= this.position.hashCode();
    h *= 1000003;
    h ^= this.textAngle;
    h *= 1000003;
    h ^= playTag ? 1231 : 1237;
    h *= 1000003;
    h ^= this.fGifThumb.hashCode();
    return h;
  }

  @Override
  public List<Integer> getTextPositions() {
    return position;
  }

  @Override
  public int getTextSize() {
    return style;
  }

  @Override
  public String getText() {
    return text;
  }

  @SerializedName("text_angle")
  @Override
  public int getTextAngle() {
    return textAngle;
  }

  @Override
  public String getDescription() {
    return title;
  }

  @SerializedName("with_text")
  @Override
  public List<String> getTextLines() {
    return withText;
  }

  @Override
  public String toString() {
    // The labels are field names, so the value printed as fpic is the one getTitle returns and the
    // one printed as title is what getDescription returns.
    return "FightTemplate{"
        + "id=" + id + ", "
        + "fpic=" + fpic + ", "
        + "fthumb=" + fthumb + ", "
        + "title=" + title + ", "
        + "text=" + text + ", "
        + "isGif=" + isGif + ", "
        + "gifThumb=" + gifThumb + ", "
        + "style=" + style + ", "
        + "withText=" + withText + ", "
        + "fontIds=" + fontIds + ", "
        + "position=" + position + ", "
        + "textAngle=" + textAngle + ", "
        + "playTag=" + playTag + ", "
        + "fGifThumb=" + fGifThumb
        + "}";
  }

}
