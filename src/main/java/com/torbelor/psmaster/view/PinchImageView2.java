package com.torbelor.psmaster.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A {@link PinchImageView} whose smallest zoom can be raised, for example so the image always
 * covers a crop area.
 */
public class PinchImageView2 extends PinchImageView {
    public PinchImageView2(Context context) {
        super(context);
    }

    public PinchImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinchImageView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param minScale the smallest zoom, relative to the image fitted in the view; the image is
     * put back at this zoom
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
        resetMatrix();
    }
}
