package com.torbelor.model.ps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import rx.functions.Action1;

public class TextPasteCounterBoardTest {

    private static PastePic pic(IPastePicBoard board) {
        return new PastePic(board) {
            @Override public Bitmap getFrame(int position) { return null; }
            @Override public boolean isLocked() { return false; }
            @Override public boolean isAutoSize() { return false; }
            @Override public boolean isFlipped() { return false; }
            @Override public void toggleFlip() { }
            @Override public int getFrameCount() { return 1; }
            @Override protected JalvitiaSize loadOriginalSize() { return new JalvitiaSize(1, 1); }
        };
    }

    @Test
    public void picsSelectAndRemoveThemselvesThroughTheCounterBoard() {
        TextPasteCounterBoard board = new TextPasteCounterBoard(new PastePicBoard());
        final List<IPastePic> selections = new ArrayList<>();
        board.observeSelection().subscribe(new Action1<IPastePic>() {
            @Override
            public void call(IPastePic pic) {
                selections.add(pic);
            }
        });
        PastePic first = pic(board);
        PastePic second = pic(board);
        board.add(first);
        board.add(second);

        // Selecting brings the pic to the top of the drawing order.
        first.setSelected(true);
        assertEquals(Arrays.<IPastePic>asList(second, first), board.getPastePics());
        assertTrue(first.isSelected());
        assertFalse(second.isSelected());

        first.removeFromBoard();
        assertEquals(Arrays.<IPastePic>asList(second), board.getPastePics());
        assertEquals(Arrays.<IPastePic>asList(first, null), selections);
        // Pics added with add are not counted as text pics.
        assertEquals(0, board.getCount());
    }
}
