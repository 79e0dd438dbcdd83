// Stand-in for the jdiemke Delaunay triangulation library's
// io.github.jdiemke.triangulation.Vector2D (not served). Working replacement: a 2D point.
package io.github.jdiemke.triangulation;

public class Vector2D {
    public final double x;
    public final double y;

    public Vector2D(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
