package com.torbelor.model.ps.imagepaste;

import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;

/**
 * Chooses where new pastes go on a base image. Every method returns one center point per size, in
 * the order of the sizes, stacked from top to bottom.
 */
public interface IImagePasteInitLocation {
    /**
     * The stack starts at a random spot of the base image.
     */
    JalvitiaPoint[] placeRandomly(JalvitiaSize baseImageSize, JalvitiaSize... sizes);

    /**
     * The stack ends at the bottom of the base image, horizontally centered.
     */
    JalvitiaPoint[] placeFromBottom(JalvitiaSize baseImageSize, JalvitiaSize... sizes);

    /**
     * The stack is centered on the base image.
     */
    JalvitiaPoint[] placeCentered(JalvitiaSize baseImageSize, JalvitiaSize... sizes);
}
