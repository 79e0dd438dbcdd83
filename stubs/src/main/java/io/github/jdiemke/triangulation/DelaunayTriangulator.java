// Stand-in for the jdiemke Delaunay triangulation library's
// io.github.jdiemke.triangulation.DelaunayTriangulator (not served). Working replacement: a
// Delaunay triangulation of the given points by incremental insertion (Bowyer-Watson) inside a
// large enclosing triangle, which is removed at the end. Triangles keep the caller's Vector2D
// objects as corners; triangles of zero area (collinear corners) are left out.
package io.github.jdiemke.triangulation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelaunayTriangulator {
    /** How many times the points' extent the enclosing triangle reaches beyond them. */
    private static final double ENCLOSING_SCALE = 100.0;

    private final List<Vector2D> points;
    private final List<Triangle2D> triangles = new ArrayList<>();

    public DelaunayTriangulator(List<Vector2D> points) {
        this.points = points;
    }

    public void triangulate() throws NotEnoughPointsException {
        triangles.clear();
        if (points == null || points.size() < 3) {
            throw new NotEnoughPointsException("At least three points are needed to triangulate");
        }

        double minX = Double.POSITIVE_INFINITY;
        double minY = Double.POSITIVE_INFINITY;
        double maxX = Double.NEGATIVE_INFINITY;
        double maxY = Double.NEGATIVE_INFINITY;
        for (Vector2D p : points) {
            minX = Math.min(minX, p.x);
            minY = Math.min(minY, p.y);
            maxX = Math.max(maxX, p.x);
            maxY = Math.max(maxY, p.y);
        }
        double extent = Math.max(Math.max(maxX - minX, maxY - minY), 1.0) * ENCLOSING_SCALE;
        double midX = (minX + maxX) / 2;
        double midY = (minY + maxY) / 2;
        Vector2D s1 = new Vector2D(midX - 2 * extent, midY - extent);
        Vector2D s2 = new Vector2D(midX + 2 * extent, midY - extent);
        Vector2D s3 = new Vector2D(midX, midY + 2 * extent);

        List<Vector2D[]> mesh = new ArrayList<>();
        mesh.add(counterClockwise(s1, s2, s3));

        for (Vector2D p : points) {
            // The cavity: every triangle whose circumcircle holds p strictly inside.
            List<Vector2D[]> cavity = new ArrayList<>();
            for (Vector2D[] t : mesh) {
                if (inCircumcircle(t, p)) {
                    cavity.add(t);
                }
            }
            if (cavity.isEmpty()) {
                // p repeats a point already inserted.
                continue;
            }
            // Its boundary: the edges that belong to one cavity triangle only.
            Map<Edge, Integer> edgeCount = new HashMap<>();
            List<Edge> edges = new ArrayList<>();
            for (Vector2D[] t : cavity) {
                for (int i = 0; i < 3; i++) {
                    Edge edge = new Edge(t[i], t[(i + 1) % 3]);
                    Integer count = edgeCount.get(edge);
                    edgeCount.put(edge, count == null ? 1 : count + 1);
                    edges.add(edge);
                }
            }
            mesh.removeAll(cavity);
            for (Edge edge : edges) {
                if (edgeCount.get(edge) == 1) {
                    mesh.add(counterClockwise(edge.from, edge.to, p));
                }
            }
        }

        for (Vector2D[] t : mesh) {
            boolean enclosing = false;
            for (Vector2D v : t) {
                if (v == s1 || v == s2 || v == s3) {
                    enclosing = true;
                }
            }
            if (!enclosing && cross(t[0], t[1], t[2]) != 0) {
                triangles.add(new Triangle2D(t[0], t[1], t[2]));
            }
        }
    }

    public List<Triangle2D> getTriangles() {
        return triangles;
    }

    /** Twice the signed area of abc: positive when a, b, c turn counter-clockwise. */
    private static double cross(Vector2D a, Vector2D b, Vector2D c) {
        return (b.x - a.x) * (c.y - a.y) - (b.y - a.y) * (c.x - a.x);
    }

    private static Vector2D[] counterClockwise(Vector2D a, Vector2D b, Vector2D c) {
        return cross(a, b, c) < 0 ? new Vector2D[] {a, c, b} : new Vector2D[] {a, b, c};
    }

    /** Whether d lies strictly inside the circumcircle of the counter-clockwise triangle t. */
    private static boolean inCircumcircle(Vector2D[] t, Vector2D d) {
        double ax = t[0].x - d.x;
        double ay = t[0].y - d.y;
        double bx = t[1].x - d.x;
        double by = t[1].y - d.y;
        double cx = t[2].x - d.x;
        double cy = t[2].y - d.y;
        double det = (ax * ax + ay * ay) * (bx * cy - cx * by)
                - (bx * bx + by * by) * (ax * cy - cx * ay)
                + (cx * cx + cy * cy) * (ax * by - bx * ay);
        return det > 0;
    }

    /** An undirected edge between two corners, compared by identity of its corners. */
    private static final class Edge {
        final Vector2D from;
        final Vector2D to;

        Edge(Vector2D from, Vector2D to) {
            this.from = from;
            this.to = to;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Edge)) {
                return false;
            }
            Edge e = (Edge) o;
            return (from == e.from && to == e.to) || (from == e.to && to == e.from);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(from) ^ System.identityHashCode(to);
        }
    }
}
