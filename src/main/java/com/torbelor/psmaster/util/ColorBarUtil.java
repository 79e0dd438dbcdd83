package com.torbelor.psmaster.util;

import android.graphics.Color;

/**
 * Palettes for {@link com.torbelor.psmaster.view.ColorBar}.
 */
public class ColorBarUtil {
    private static final int[] COLORS = {
            Color.WHITE,
            Color.parseColor("#9E9E9E"),
            Color.BLACK,
            Color.parseColor("#F44336"),
            Color.parseColor("#FF9800"),
            Color.parseColor("#FFEB3B"),
            Color.parseColor("#8BC34A"),
            Color.parseColor("#4CAF50"),
            Color.parseColor("#00BCD4"),
            Color.parseColor("#2196F3"),
            Color.parseColor("#3F51B5"),
            Color.parseColor("#9C27B0"),
            Color.parseColor("#E91E63"),
            Color.parseColor("#795548")
    };

    /**
     * The palette with transparent first, for backgrounds that may be left out.
     */
    public static int[] getColors() {
        int[] colors = new int[COLORS.length + 1];
        colors[0] = Color.TRANSPARENT;
        System.arraycopy(COLORS, 0, colors, 1, COLORS.length);
        return colors;
    }

    /**
     * The palette without transparent, for text, strokes and shadows that must show.
     */
    public static int[] getColorsWithoutTransparent() {
        return COLORS.clone();
    }
}
