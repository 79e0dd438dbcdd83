/*
 * Wraps another paste-pic board and forwards every board operation to it, while keeping its own
 * tally of text pics. Only addTextPic and removeTextPic change the tally, and only when the pic is
 * a TextPastePic; add and remove forward without counting.
 */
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
     * Delegate that holds the actual pics, size and selection; this class keeps no list of its
     * own, only the counter.
     */
    private final IPastePicBoard board;

    @Inject
    public TextPasteCounterBoard(IPastePicBoard board) {
        this.board = board;
    }

    @Override
    public void add(IPastePic IPastePic) {
        board.add(IPastePic);
    }

    /**
     * Adds any pic to the board, but raises the tally only for TextPastePic instances, so adding
     * an image pic here leaves getCount unchanged.
     */
    @Override
    public void addTextPic(IPastePic pastePic) {
        board.add(pastePic);

        if (pastePic instanceof TextPastePic) {
            textPicCount++;
        }
    }

    @Override
    public void removeTextPic(IPastePic pastePic) {
        board.remove(pastePic);

        if (pastePic instanceof TextPastePic) {
            textPicCount--;
        }
    }

    @Override
    public JalvitiaSize getSize() {
        return board.getSize();
    }

    @Override
    public Observable<IPastePic> observeSelection() {
        return board.observeSelection();
    }

    @Override
    public void setSize(JalvitiaSize size) {
        board.setSize(size);
    }

    /**
     * Returns the tally kept by addTextPic and removeTextPic, not the size of getPastePics, so the
     * two can differ when pics pass through add or remove.
     */
    @Override
    public int getCount() {
        return textPicCount;
    }

    @Override
    public List<IPastePic> getPastePics() {
        return board.getPastePics();
    }

    @Override
    public void select(IPastePic pastePic) {
        board.select(pastePic);
    }

    /**
     * Pics remove themselves here; like add, this leaves the count unchanged.
     */
    @Override
    public void remove(IPastePic pastePic) {
        board.remove(pastePic);
    }
}
