/*
 * Data holder with the same top-level fields as CoolPngRjo, but its frames list holds its own
 * nested Frame type, each describing one editable area of a template. Every accessor only reads or
 * writes its field with no checks, so values come back exactly as set, and a field never set keeps
 * its zero or null default.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.util.List;

@NotProguard
public class CoolTemplateRjo extends RtNetworkEvent {
    private String title;
    private String preview;
    private String pic;
    /**
     * Elements are the nested Frame declared below, since a member type declared in this class
     * takes precedence for the simple name.
     */
    private List<Frame> frames;

    public List<Frame> getFrames() {
        return frames;
    }

    public String getPic() {
        return pic;
    }

    public String getPreview() {
        return preview;
    }

    public String getTitle() {
        return title;
    }

    public void setFrames(List<Frame> frames) {
        this.frames = frames;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Frame fields are filled by name, except fontId, which the SerializedName annotation maps
     * from the key font. Numeric codes such as type, overlap, format and align are stored as plain
     * ints and are not range-checked here.
     */
    @NotProguard
    public static class Frame {
        /**
         * 位置坐标。
         */
        private List<Integer> position;
        /**
         * 旋转角度。
         */
        private int angle;
        /**
         * 类型。
         */
        private int type;
        /**
         * 字体 ID。
         */
        @SerializedName("font")
        private int fontId;
        /**
         * 提示文字。
         */
        private String hint;
        /**
         * 字符限制。
         */
        private int limit;
        /**
         * field 的名称。
         */
        private String name;
        /**
         * 所属素材编号，相同 obj 的 field 是同一素材的不同部分。
         */
        private int obj;
        /**
         * 层叠样式。
         */
        private int overlap;
        /**
         * 文字特效样式。
         */
        private int format;
        /**
         * 字体颜色。
         */
        private String color;
        private int shape;
        /**
         * 对齐方式。
         */
        private int align;

        public int getAlign() {
            return align;
        }

        public int getAngle() {
            return angle;
        }

        public String getColor() {
            return color;
        }

        public int getFontId() {
            return fontId;
        }

        public int getFormat() {
            return format;
        }

        public String getHint() {
            return hint;
        }

        public int getLimit() {
            return limit;
        }

        public String getName() {
            return name;
        }

        public int getObj() {
            return obj;
        }

        public int getOverlap() {
            return overlap;
        }

        /**
         * Returns the stored list itself, so a caller that changes it changes this frame; null if
         * no position was set.
         */
        public List<Integer> getPosition() {
            return position;
        }

        public int getShape() {
            return shape;
        }

        public int getType() {
            return type;
        }

        public void setAlign(int align) {
            this.align = align;
        }

        public void setAngle(int angle) {
            this.angle = angle;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setFontId(int fontId) {
            this.fontId = fontId;
        }

        public void setFormat(int format) {
            this.format = format;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setObj(int obj) {
            this.obj = obj;
        }

        public void setOverlap(int overlap) {
            this.overlap = overlap;
        }

        /**
         * Keeps the given list without copying it, so later changes made by the caller show
         * through.
         */
        public void setPosition(List<Integer> position) {
            this.position = position;
        }

        public void setShape(int shape) {
            this.shape = shape;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
