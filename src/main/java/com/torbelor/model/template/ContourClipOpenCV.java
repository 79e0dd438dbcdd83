/*
 * Cuts a foreground region out of a source bitmap and writes it to a file, returning the region's
 * top-left offset in the source. A clustered mask seeds grabCut; the pixels labelled 1 or 3
 * afterwards form a binary mask, which is blurred and thresholded again. The bounding box of the
 * first contour found crops both the image and the mask, and the mask becomes the written image's
 * fourth channel. When no contour is found, the whole image is written with offset (0,0).
 */
package com.torbelor.model.template;

import android.graphics.Bitmap;

import com.torbelor.model.ps.JalvitiaPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.opencv.android.OpenCVLoader;
import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.Point;
import org.opencv.core.Rect;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class ContourClipOpenCV {
    @Inject
    public ContourClipOpenCV() {

    }

    /**
     * 传入聚类之后的掩码图，进行抠图和轮廓检测，把抠出的图像写入文件，并返回其在原图中的偏移量
     *
     * @param sourceBitmap 原图
     * @param maskBitmap 聚类之后的掩码图
     * @param sourceFile 待写入的图像
     */
    public JalvitiaPoint clipContour(Bitmap sourceBitmap, Bitmap maskBitmap, File sourceFile) {
        // 初始化 OpenCV
        OpenCVLoader.initDebug();

        JalvitiaPoint leftTopPoint = new JalvitiaPoint(0, 0);

        Mat source = new Mat();
        Mat cluster = new Mat();
        Mat bgModel = new Mat();
        Mat fgModel = new Mat();
        Utils.bitmapToMat(sourceBitmap, source);
        Utils.bitmapToMat(maskBitmap, cluster);

        Imgproc.cvtColor(source, source, 1);
        Imgproc.cvtColor(cluster, cluster, 10);

        // Refines cluster in place into per-pixel labels from the source colours, in a single
        // iteration; bgModel and fgModel only serve as working storage here.
        Imgproc.grabCut(source, cluster, new Rect(), bgModel, fgModel, 1, 1);

        // 修改掩码，将值为 1、3 的像素点设置为 255，其余像素点设置为 0
        Mat maskMat = new Mat();
        Core.compare(cluster, new Scalar(1.0), maskMat, 0);
        Mat maskMatPR_BD = new Mat();
        Core.compare(cluster, new Scalar(3.0), maskMatPR_BD, 0);

        Core.bitwise_or(maskMatPR_BD, maskMat, cluster); // 获取二值图

        // Blurring and then thresholding at 1 with a maximum of 255 turns the mask back into two
        // levels. Faint blurred edges also pass the threshold, so the kept area grows outward by
        // up to about the kernel radius.
        Imgproc.GaussianBlur(cluster, cluster, new Size(21, 21), 11);
        Mat binaryMat = new Mat();
        Imgproc.threshold(cluster, binaryMat, 1, 255, 0);

        // 查找轮廓
        List<MatOfPoint> contours = new ArrayList<>();

        Imgproc.findContours(binaryMat, contours, binaryMat, 3, 2);

        // 取第一个轮廓的边框，并保存边框左上角的坐标
        if (contours.size() > 0) {
            Rect roundRect = Imgproc.boundingRect(contours.get(0));

            Point point = roundRect.tl();
            leftTopPoint.setLocation((int)point.x, (int)point.y);

            // Source and mask are cropped by the same rectangle so they stay pixel-aligned for the
            // merge below.
            cluster = new Mat(cluster, roundRect);
            source = new Mat(source, roundRect);
        }

        List<Mat> sourcePlanes = new ArrayList<>();
        List<Mat> newSourcePlanes = new ArrayList<>();

        Core.split(source, sourcePlanes);

        // Inserting at index 0 reverses the order of the first three channels; the mask is then
        // appended as the fourth channel.
        for (int i = 0; i < 3; i++) {
            newSourcePlanes.add(0, sourcePlanes.get(i));
        }
        newSourcePlanes.add(cluster);

        Core.merge(newSourcePlanes, source);

        // imwrite picks the file format from the file's extension.
        Imgcodecs.imwrite(sourceFile.getAbsolutePath(), source);

        return leftTopPoint;
    }
}
