/*
 * Turns point sets into Delaunay triangles and fills masked regions of a bitmap with OpenCV.
 * Points come from an int array or a text stream, boundary points may be appended, and triangulate
 * returns vertex indices, three per triangle, into that same list. The static block loads OpenCV's
 * native code before any Mat is built.
 */
package com.torbelor.opencv;

import android.graphics.Bitmap;

import io.github.jdiemke.triangulation.DelaunayTriangulator;
import io.github.jdiemke.triangulation.NotEnoughPointsException;
import io.github.jdiemke.triangulation.Triangle2D;
import io.github.jdiemke.triangulation.Vector2D;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;
import org.opencv.photo.Photo;

public class CVUtil {
    static {
        OpenCVLoader.initDebug();
    }

    /**
     * Indices are recovered through a map from each Point to its list position, which works
     * because OpenCV Point compares by x and y; with duplicate coordinates the later index wins.
     * With too few points the exception is printed and an empty list is returned. Example: (0,0),
     * (10,0), (0,10) give three entries holding 0, 1 and 2.
     */
    public static List<Integer> triangulate(Rect bounds, List<Point> points) {
        Map<Point, Integer> pointMap = new HashMap<>();
        Vector<Vector2D> vectors = new Vector<>();
        for (int i=  0; i < points.size(); i++) {
            Point point = points.get(i);
            vectors.add(new Vector2D(point.x, point.y));
            pointMap.put(point, i);
        }

        DelaunayTriangulator triangulator = new DelaunayTriangulator(vectors);
        List<Integer> indices = new ArrayList<>();

        try {
            triangulator.triangulate();
            for(Triangle2D triangle : triangulator.getTriangles()){
                Vector2D a = triangle.a;
                Vector2D b = triangle.b;
                Vector2D c = triangle.c;

                indices.add(pointMap.get(new Point(a.x, a.y)));
                indices.add(pointMap.get(new Point(b.x, b.y)));
                indices.add(pointMap.get(new Point(c.x, c.y)));
            }

        } catch (NotEnoughPointsException e) {
            e.printStackTrace();
        }

        return indices;
    }

    /**
     * Pairs are interleaved x,y and an odd last value is dropped, so {1, 2, 3, 4, 5} gives (1,2)
     * and (3,4).
     */
    public static List<Point> toPoints(int[] pointArray) {
        List<Point> points = new ArrayList<>();
        int pointLength = pointArray.length / 2;
        for (int i = 0; i < pointLength; i ++) {
            int x = pointArray[i * 2];
            int y = pointArray[i * 2 + 1];
            points.add(new Point(x, y));
        }

        return points;
    }

    /**
     * Each line needs an integer x and y split by one space. A malformed line throws an uncaught
     * runtime exception, while an IOException returns the points read so far.
     */
    public static List<Point> readPoints(InputStream inputStream) {
        List<Point> points = new ArrayList<>();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));

            String line;
            while ((line = br.readLine()) != null) {
                String [] coord = line.split(" ");
                int x = Integer.valueOf(coord[0]);
                int y = Integer.valueOf(coord[1]);
                points.add(new Point(x, y));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return points;
    }

    /**
     * Adds the corners and edge midpoints so that a triangulation of the list spans the whole
     * bitmap; for 100x60 that is (0,0), (0,30), (0,59), (50,59), (99,59), (99,30), (99,0), (50,0).
     */
    public static void addBoundaryPoints(Bitmap bitmap, List<Point> points) {
        Collections.addAll(points, new Point(0, 0),
                new Point(0, bitmap.getHeight() / 2),
                new Point(0, bitmap.getHeight() - 1),
                new Point(bitmap.getWidth() / 2, bitmap.getHeight() - 1),
                new Point(bitmap.getWidth() - 1, bitmap.getHeight() - 1),
                new Point(bitmap.getWidth() - 1, bitmap.getHeight() / 2),
                new Point(bitmap.getWidth() - 1, 0),
                new Point(bitmap.getWidth() / 2, 0));
    }

    public static Bitmap inpaint(Bitmap src, Bitmap mask) {
        Mat srcMat = new Mat();
        Mat maskMat = new Mat();
        Mat dsts = new Mat();
        Utils.bitmapToMat(src, srcMat);
        Utils.bitmapToMat(mask, maskMat);

        // bitmapToMat yields four channels, but Photo.inpaint takes a one- or three-channel source
        // and a single-channel mask, so both Mats are converted in place first.
        Imgproc.cvtColor(srcMat, srcMat, 1);
        Imgproc.cvtColor(maskMat, maskMat, 11);

        Photo.inpaint(srcMat, maskMat, dsts, 10, Photo.INPAINT_TELEA);
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);

        Utils.matToBitmap(dsts, result);
        // Mats own native buffers, so they are freed here instead of waiting for garbage
        // collection.
        srcMat.release();
        maskMat.release();
        dsts.release();
        return result;
    }
}
