// Stand-in for the jdiemke Delaunay triangulation library's
// io.github.jdiemke.triangulation.Triangle2D (not served). Working replacement: a triangle of
// three of the input points, the very Vector2D objects the triangulator was given.
package io.github.jdiemke.triangulation;

public class Triangle2D {
    public final Vector2D a;
    public final Vector2D b;
    public final Vector2D c;

    public Triangle2D(Vector2D a, Vector2D b, Vector2D c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
