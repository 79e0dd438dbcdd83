// Stand-in for the image picker library's com.esafirm.imagepicker.helper.OrientationManager (not
// served; the in-tree TakePhotoActivity uses it): turns the device's rotation in degrees into one
// of four screen orientations and tells the listener when that orientation changes.
package com.esafirm.imagepicker.helper;

import android.content.Context;
import android.view.OrientationEventListener;

public class OrientationManager extends OrientationEventListener {
    public enum ScreenOrientation {
        PORTRAIT, LANDSCAPE, REVERSED_PORTRAIT, REVERSED_LANDSCAPE
    }

    public interface OrientationListener {
        void onOrientationChanged(ScreenOrientation screenOrientation);
    }

    private final OrientationListener listener;
    private ScreenOrientation screenOrientation;

    public OrientationManager(Context context, int rate, OrientationListener listener) {
        super(context, rate);
        this.listener = listener;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        ScreenOrientation newOrientation = toScreenOrientation(orientation);
        if (newOrientation != screenOrientation) {
            screenOrientation = newOrientation;
            if (listener != null) {
                listener.onOrientationChanged(newOrientation);
            }
        }
    }

    /**
     * 0 degrees is the natural portrait; each quarter turn is centred on its angle, so 45 to 134
     * is reversed landscape, 135 to 224 reversed portrait and 225 to 314 landscape.
     */
    static ScreenOrientation toScreenOrientation(int degrees) {
        int quarter = ((degrees + 45) % 360) / 90;
        switch (quarter) {
            case 1:
                return ScreenOrientation.REVERSED_LANDSCAPE;
            case 2:
                return ScreenOrientation.REVERSED_PORTRAIT;
            case 3:
                return ScreenOrientation.LANDSCAPE;
            default:
                return ScreenOrientation.PORTRAIT;
        }
    }
}
