/*
 * Describes a fight template as abstract read-only accessors: id, title, thumbnails, text lines,
 * fonts, positions, size, angle, description, source URL and GIF flags. @SerializedName gives the
 * JSON key for the accessors it marks, such as gif_thumb or with_text; unmarked accessors carry no
 * key name here.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class FightTemplate {
    public abstract long getId();
    public abstract String getTitle();
    @SerializedName("gif_thumb")
    public abstract String getGifThumb();
    @SerializedName("fgif_thumb")
    public abstract String getFgifThumb();
    @SerializedName("with_text")
    public abstract List<String> getTextLines();
    @SerializedName("text_font")
    public abstract List<Long> getTextFont();

    public abstract List<Integer> getTextPositions();
    public abstract int getTextSize();
    public abstract String getText();
    @SerializedName("text_angle")
    public abstract int getTextAngle();
    public abstract String getDescription();
    public abstract String getSourceUrl();
    @SerializedName("is_gif")
    public abstract boolean isGif();
    @SerializedName("play_tag")
    public abstract boolean isPlayTag();
}
