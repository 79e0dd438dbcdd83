// Stand-in for the jdiemke Delaunay triangulation library's
// io.github.jdiemke.triangulation.NotEnoughPointsException (not served). Working replacement:
// thrown when fewer than three points are to be triangulated.
package io.github.jdiemke.triangulation;

public class NotEnoughPointsException extends Exception {
    public NotEnoughPointsException(String message) {
        super(message);
    }
}
