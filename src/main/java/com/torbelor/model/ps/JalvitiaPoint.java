/*
 * Mutable integer point that BitmapCacheFileTarget uses for paste-pic centers and crop origins. It
 * can be moved in place with setters or translate. Two points are equal only when both coordinates
 * match and both are exactly this class.
 */
package com.torbelor.model.ps;

public class JalvitiaPoint {
    private int x;
    private int y;

    public JalvitiaPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public void setLocation(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Adds the offsets to the current position. Example: (2, 3) translated by (5, -1) becomes (7,
     * 2).
     */
    public final void translate(int x, int y) {
        this.x += x;
        this.y += y;
    }

    public int getY() {
        return y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && JalvitiaPoint.class == o.getClass()) {
            JalvitiaPoint jalvitiaPoint = (JalvitiaPoint) o;
            return x == jalvitiaPoint.x && y == jalvitiaPoint.y;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Equal points hash alike. Example: (2, 3) gives 65. Different points can collide, as (0,
        // 31) and (1, 0) both give 31.
        return x * 31 + y;
    }

    @Override
    public String toString() {
        return "ComponentPoint{" +
                "x=" + x +
                ", y=" + y +
                '}';
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }
}
