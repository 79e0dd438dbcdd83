/*
 * Wraps a single Font field, readable through getFont.
 */
package com.torbelor.psmaster.doutu;

public class FontWithImage {
    private Font font;

    public Font getFont() {
        return font;
    }
}
