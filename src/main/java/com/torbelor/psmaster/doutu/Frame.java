/*
 * Holds the settings of one frame as a plain data object, filled from JSON by Gson and read back
 * through getters. Each field takes the JSON key of its own name, except effectDuration and
 * groupSeparator, which use the keys given by @SerializedName. Getters and setters copy nothing
 * and check nothing, so callers share the very list instances the object holds.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class Frame {
    /**
     * Named int codes; nothing in this class checks the int fields against them, so any value from
     * the JSON is kept as it is.
     */
    public static final int GRADUALLY_SHOW = 1;

    public static final int OVERLAP_BOTTOM = 1;

    public static final int GRAVITY_CENTER = 1;
    public static final int GRAVITY_RIGHT = 3;

    public static final int SHAPE_CIRCLE = 2;

    private String name;

    /**
     * Primitive int and boolean fields fall back to 0 or false when their key is missing from the
     * JSON.
     */
    private int type;
    /**
     * Boxed so that a missing key leaves null, which tells absence apart from an explicit 0; obj
     * works the same way.
     */
    private Integer limit;
    private List<String> prefix;
    private List<String> suffix;
    private int shape;
    private int font;
    private String color;
    private int align;

    private String hint;

    private int effect;

    /**
     * Lists come from JSON arrays; a missing key leaves the field null rather than empty, so
     * readers must check for null.
     */
    private List<Integer> position;
    private List<Float> duration;
    /**
     * Read from the JSON key effect_duration instead of the field name.
     */
    @SerializedName("effect_duration")
    private List<Float> effectDuration;

    private int format;
    private List<Long> range;

    /**
     * Read from the JSON key group_sep instead of the field name.
     */
    @SerializedName("group_sep")
    private boolean groupSeparator;

    private boolean capital;

    private int overlap;

    private Integer obj;

    private int angle;

    public int getAlign() {
        return align;
    }

    public int getAngle() {
        return angle;
    }

    public String getColor() {
        return color;
    }

    public List<Float> getDuration() {
        return duration;
    }

    public int getEffect() {
        return effect;
    }

    public List<Float> getEffectDuration() {
        return effectDuration;
    }

    public int getFont() {
        return font;
    }

    public int getFormat() {
        return format;
    }

    public String getHint() {
        return hint;
    }

    public Integer getLimit() {
        return limit;
    }

    public String getName() {
        return name;
    }

    public Integer getObj() {
        return obj;
    }

    public int getOverlap() {
        return overlap;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in this object.
     */
    public List<Integer> getPosition() {
        return position;
    }

    public List<String> getPrefix() {
        return prefix;
    }

    public List<Long> getRange() {
        return range;
    }

    public int getShape() {
        return shape;
    }

    public List<String> getSuffix() {
        return suffix;
    }

    public int getType() {
        return type;
    }

    public boolean isCapital() {
        return capital;
    }

    public boolean isGroupSeparator() {
        return groupSeparator;
    }

    public void setAlign(int align) {
        this.align = align;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setCapital(boolean capital) {
        this.capital = capital;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDuration(List<Float> duration) {
        this.duration = duration;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setEffectDuration(List<Float> effectDuration) {
        this.effectDuration = effectDuration;
    }

    public void setFont(int font) {
        this.font = font;
    }

    public void setFormat(int format) {
        this.format = format;
    }

    public void setGroupSeparator(boolean groupSeparator) {
        this.groupSeparator = groupSeparator;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setObj(Integer obj) {
        this.obj = obj;
    }

    public void setOverlap(int overlap) {
        this.overlap = overlap;
    }

    public void setPosition(List<Integer> position) {
        this.position = position;
    }

    public void setPrefix(List<String> prefix) {
        this.prefix = prefix;
    }

    public void setRange(List<Long> range) {
        this.range = range;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public void setSuffix(List<String> suffix) {
        this.suffix = suffix;
    }

    public void setType(int type) {
        this.type = type;
    }
}
