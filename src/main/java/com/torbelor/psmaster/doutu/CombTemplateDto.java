/*
 * Holds one text-overlay template: thumbnail and image, title, default text, text box corners,
 * text lines, color style, angle, font and GIF flags. Two constructors adapt
 * MakeModuleRjo.Template and FightTemplate to the full constructor's fields, reading the box from
 * the first four position entries as startX, startY, endX and endY. Most fields are final.
 * autoPlay and isPlay are mutable playback state; setIsPlay, getThumb and getGifThumb are the
 * members GifCombDraweeControllerListener.IGetMultiThumb requires.
 */
package com.torbelor.psmaster.doutu;

import java.io.Serializable;

public class CombTemplateDto implements Serializable, GifCombDraweeControllerListener.IGetMultiThumb {
    /**
     * No constructor sets these, so both start false; setAutoPlay and setIsPlay change them after
     * construction.
     */
    private boolean autoPlay;
    private boolean isPlay;
    private final long id;
    private final String thumb;
    private final String image;
    private final String title;
    private final String defaultText;
    private final boolean hot;      // true: 热门模板
    private final int startX;
    private final int startY;
    private final int endX;
    private final int endY;
    /**
     * Text lines: the Template constructor fills this from getWithText, the FightTemplate one from
     * getTextLines.
     */
    private String[] tags;
    private int style;
    private boolean isGif;
    private String gifThumb;
    private final int textAngle;
    private final boolean playTag;
    /**
     * Set to -1 when a FightTemplate lists no font. That value equals
     * CoolBitmapMakeUtils.defaultFontId, so the default typeface is used.
     */
    private long fontId;

    public CombTemplateDto(MakeModuleRjo.Template t) {
        // getPosition must return at least four entries, or get throws. Entries 0 and 1 are the
        // start corner, 2 and 3 the end corner.
        this(t.getId(), t.getThumb(), t.getPic(), t.getTitle(), t.getText(), t.isHot(),
                t.getPosition().get(0), t.getPosition().get(1), t.getPosition().get(2), t.getPosition().get(3), t.getWithText(),
                t.getStyle(), t.isGif(), t.getGifThumb(), t.getTextAngle(), t.isPlayTag(), t.getFontId());
    }

    /**
     * Templates built from FightTemplate are never marked hot. FightTemplate keeps the thumb under
     * getSourceUrl, the image under getTitle and the title under getDescription.
     */
    public CombTemplateDto(FightTemplate fightTemplate) {
        final long id = fightTemplate.getId();
        final String thumb = fightTemplate.getSourceUrl();
        final String image = fightTemplate.getTitle();
        final String title = fightTemplate.getDescription();
        final String defaultText = fightTemplate.getText();
        final boolean isHot = false;
        final int startX = fightTemplate.getTextPositions().get(0);
        final int startY = fightTemplate.getTextPositions().get(1);
        final int endX = fightTemplate.getTextPositions().get(2);
        final int endY = fightTemplate.getTextPositions().get(3);
        // Copies the text lines into a new array sized to the list.
        final String[] tags = fightTemplate.getTextLines().toArray(new String[fightTemplate.getTextLines().size()]);
        final int style = fightTemplate.getTextSize();
        final boolean isGif = fightTemplate.isGif();
        final String gifThumb = fightTemplate.getGifThumb();
        final int textAngle = fightTemplate.getTextAngle();
        final boolean playTag = fightTemplate.isPlayTag();
        // An empty font list yields -1; otherwise only the first font is kept.
        final long fontId = fightTemplate.getTextFont().size() > 0 ? fightTemplate.getTextFont().get(0) : -1;

        this.id = id;
        this.thumb = thumb;
        this.image = image;
        this.title = title;
        this.defaultText = defaultText;
        this.hot = isHot;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.tags = tags;
        this.style = style;
        this.isGif = isGif;
        this.gifThumb = gifThumb;
        this.textAngle = textAngle;
        this.playTag = playTag;
        this.fontId = fontId;
    }

    /**
     * Color styles that CombUtil compares against a template's style: black fill, white fill,
     * white text with a black outline, and black text with a white outline.
     */
    public static final int STYLE_BLACK = 0;
    public static final int STYLE_WHITE = 1;
    public static final int STYLE_WHITE_BLACK_STROKE = 2;
    public static final int STYLE_BLACK_WHITE_STROKE = 3;

    public CombTemplateDto(long id, String thumb, String image, String title, String defaultText,
                    boolean isHot, int startX, int startY, int endX, int endY,
                    String[] tags, int style, boolean isGif, String gifThumb, int textAngle,
                    boolean playTag, long fontId) {
        this.id = id;
        this.thumb = thumb;
        this.image = image;
        this.title = title;
        this.defaultText = defaultText;
        this.hot = isHot;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.tags = tags;
        this.style = style;
        this.isGif = isGif;
        this.gifThumb = gifThumb;
        this.textAngle = textAngle;
        this.playTag = playTag;
        this.fontId = fontId;
    }


    public String getDefaultText() {
        return defaultText;
    }

    public int getEndX() {
        return endX;
    }

    public int getEndY() {
        return endY;
    }

    public long getFontId() {
        return fontId;
    }

    @Override
    public String getGifThumb() {
        return gifThumb;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getStartX() {
        return startX;
    }

    public int getStartY() {
        return startY;
    }

    public int getStyle() {
        return style;
    }

    public String[] getTags() {
        return tags;
    }

    public int getTextAngle() {
        return textAngle;
    }

    @Override
    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isGif() {
        return isGif;
    }

    public boolean isHot() {
        return hot;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public boolean isPlayTag() {
        return playTag;
    }

    /**
     * The play button needs both a GIF and the playTag flag, so a still image with playTag set
     * shows none.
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
}
