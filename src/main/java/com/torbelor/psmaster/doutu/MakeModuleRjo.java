/*
 * Carries the template list returned by the API, with each Template read by Gson through
 * SerializedName keys wherever the JSON name differs from the field. Template also backs list
 * items that show thumbnails and GIF playback: getThumb and getGifThumb fall back to other images
 * when one is missing, and the play flags decide whether a play button appears. Some fields, such
 * as autoPlay, isPlay, playTag, tag and textAngle, can be changed through setters after parsing.
 */
package com.torbelor.psmaster.doutu;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.io.Serializable;
import java.util.List;

/**
 * 斗图模板，API 返回的数据。
 */
@NotProguard
public class MakeModuleRjo extends RtNetworkEvent {

    /**
     * Null when the response has no templates key, since the no-argument constructor leaves it
     * unset.
     */
    private List<Template> templates;

    public MakeModuleRjo() {
    }

    public List<Template> getTemplates() {
        return templates;
    }

    public MakeModuleRjo(List<Template> templates) {
        this.templates = templates;
    }

    @Deprecated
    public static class Template implements GifCombDraweeControllerListener.IGetMultiThumb, Serializable {
        private List<Integer> position;
        @SerializedName("with_text")
        private String[] withText;
        private String title;
        private String text;
        @SerializedName("is_hot")
        private boolean isHot;
        private NewPicRjo.News thumb;
        // 内容图
        private NewPicRjo.News pic;
        @SerializedName("group_name")
        private String groupName;
        /**
         * Held as an int here; it widens to the long template id of a result model.
         */
        private int id;
        private long time;
        @SerializedName("use_num")
        private int num;
        @SerializedName("is_gif")
        private boolean isGif;
        private int style;
        @SerializedName("text_angle")
        private int textAngle;
        @SerializedName("text_font")
        private long[] fontIdArray;
        private String tag;
        @SerializedName("gif_thumb")
        private String gifThumb;
        private boolean autoPlay;
        // 是否播放
        private boolean isPlay;
        @SerializedName("play_tag")
        private boolean playTag;

        public Template() {
        }

        /**
         * Returns the first text_font id when the array has one, else -1; for text_font [12, 40]
         * it returns 12.
         */
        public long getFontId() {
            if (specialFont()) {
                return fontIdArray[0];
            }

            return -1;
        }

        /**
         * An empty string counts as missing, and the fallback in turn uses pic when thumb is null.
         */
        @Override
        public String getGifThumb() {
            // Uses the static thumb when no GIF thumb is set.
            return gifThumb == null || gifThumb.isEmpty() ? getThumb() : gifThumb;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        /**
         * Returns the URL of the content picture, which the presenter downloads and renders.
         */
        public String getPic() {
            return pic.getUrl();
        }

        public List<Integer> getPosition() {
            return position;
        }

        public int getStyle() {
            return style;
        }

        public String getTag() {
            return tag;
        }

        public String getText() {
            return text;
        }

        public int getTextAngle() {
            return textAngle;
        }

        @Override
        public String getThumb() {
            // Falls back to the content picture when no thumbnail was sent, so pic must be set
            // whenever thumb is missing.
            NewPicRjo.News useThumb = thumb == null ? pic : thumb;
            return useThumb.getUrl();
        }

        public long getTime() {
            return time;
        }

        public String getTitle() {
            return title;
        }

        public String[] getWithText() {
            return withText;
        }

        public boolean isAutoPlay() {
            return autoPlay;
        }

        public boolean isGif() {
            return isGif;
        }

        public boolean isHot() {
            return isHot;
        }

        public boolean isPlay() {
            return isPlay;
        }

        public boolean isPlayTag() {
            return playTag;
        }

        /**
         * A play button appears only for GIF templates that also have play_tag set.
         */
        public boolean isShowPlayButton() {
            return isGif && playTag;
        }

        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public void setIsPlay(boolean isPlay) {
            this.isPlay = isPlay;
        }

        public void setPlayTag(boolean playTag) {
            this.playTag = playTag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setTextAngle(int textAngle) {
            this.textAngle = textAngle;
        }

        /**
         * True for a non-null, non-empty text_font array, which guards the first-element read in
         * getFontId.
         */
        public boolean specialFont() {
            return fontIdArray != null && fontIdArray.length > 0;
        }

        /**
         * Builds a template without GIF, style, angle, font or play data; those fields keep Java
         * defaults of false, 0 or null.
         */
        public Template(
                List<Integer> position,
                String[] withText,
                NewPicRjo.News thumb,
                String title,
                String text,
                boolean isHot,
                NewPicRjo.News pic,
                int id,
                long time,
                int num) {
            this.position = position;
            this.withText = withText;
            this.title = title;
            this.text = text;
            this.isHot = isHot;
            this.pic = pic;
            this.thumb = thumb;
            this.id = id;
            this.time = time;
            this.num = num;
        }
    }
}
