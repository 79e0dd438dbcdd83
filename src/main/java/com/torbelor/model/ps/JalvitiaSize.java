/*
 * Width and height pair that BitmapCacheFileTarget reads as the paste board's reference width and
 * as a crop's extent. Its values can change after construction, so a size held elsewhere sees
 * later setWidth and setHeight calls.
 */
package com.torbelor.model.ps;

/**
 * Mutable size. Equality requires exactly this class, so a subclass instance never equals a
 * JalvitiaSize.
 */
public class JalvitiaSize {
    private int width;
    private int height;

    /**
     * Values are stored as given, without any check, so zero or negative sizes are accepted.
     */
    public JalvitiaSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && JalvitiaSize.class == o.getClass()) {
            JalvitiaSize jalvitiaSize = (JalvitiaSize) o;
            return width == jalvitiaSize.width && height == jalvitiaSize.height;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Example: 1080 by 1920 hashes to 1080*31+1920 = 35400. Swapped dimensions usually hash
        // differently.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return "ComponentSize{" +
                "width=" + width +
                ", height=" + height +
                '}';
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
