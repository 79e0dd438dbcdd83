package com.torbelor.model.ps;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * <p>
 * 文本贴图数目计数黑板
 * </p>
 */

public class TextPasteCounterBoard implements ITextPasteCounterBoard {
    /**
     * 文本贴图数目
     */
    private int textPicCount = 0;
    /**
     * All calls are delegated to this board; this class only adds the text-pic count on top.
     */
    private final IPastePicBoard board;

    @Inject
    public TextPasteCounterBoard(IPastePicBoard board) {
        this.board = board;
    }

    /**
     * Pics added here are never counted, even when they are TextPastePic instances.
     */
    @Override
    public void addPic(IPastePic IPastePic) {
        board.addPic(IPastePic);
    }

    /**
     * Only instances of TextPastePic are counted; other pics passed here reach the board but leave
     * the count unchanged.
     */
    @Override
    public void addTextPic(IPastePic pastePic) {
        board.addTextPic(pastePic);

        if (pastePic instanceof TextPastePic) {
            textPicCount++;
        }
    }

    /**
     * The count is not checked against the board, so callers must remove only text pics they
     * added.
     */
    @Override
    public void removeTextPic(IPastePic pastePic) {
        board.removeTextPic(pastePic);

        if (pastePic instanceof TextPastePic) {
            textPicCount--;
        }
    }

    @Override
    public JalvitiaSize getSize() {
        return board.getSize();
    }

    @Override
    public Observable<IPastePic> observePics() {
        return board.observePics();
    }

    @Override
    public void setSize(JalvitiaSize size) {
        board.setSize(size);
    }

    @Override
    public int getTextPicCount() {
        return textPicCount;
    }

    @Override
    public List<IPastePic> getPics() {
        return board.getPics();
    }
}
