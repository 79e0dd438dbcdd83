/*
 * Contract for one layer on a paste board. It combines rotation, movement and scaling with frame
 * access, selection, flipping, sizing and removal from its board.
 */
package com.torbelor.model.ps;

import android.graphics.Bitmap;

public interface IPastePic extends IRotate, IMove, IScale{
    Bitmap getFrame(int position);
    boolean isLocked();
    boolean isAutoSize();
    void setSize(JalvitiaSize size);
    boolean isSelected();
    void setSelected(boolean selected);
    boolean isFlipped();
    void toggleFlip();
    JalvitiaSize getSize();
    JalvitiaSize getOriginalSize();
    int getFrameCount();

    void removeFromBoard();
}
