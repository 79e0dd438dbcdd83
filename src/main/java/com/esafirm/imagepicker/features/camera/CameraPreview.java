/*
 * SurfaceView that shows a camera's preview scaled to the width of a fixed preview area. setCamera
 * picks one preview size and one picture size, preferring a size both lists support. It records
 * that size turned to portrait, with width and height swapped, and requests layout; onMeasure then
 * scales it to the area width. The preview starts from surfaceCreated, or from showPreview when a
 * camera is swapped in. The focus handler it hands out triggers a single autofocus.
 */
package com.esafirm.imagepicker.features.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera camera;

    private SurfaceHolder holder;

    private Camera.Parameters parameters;

    /**
     * The area this view must fill, fixed at construction; chooseBestSize matches against it, and
     * the activity crops captures to its shape.
     */
    private final int previewAreaWidth;

    private final int previewAreaHeight;

    /**
     * Portrait dimensions of the chosen preview size: previewWidth holds the camera size's height.
     */
    private int previewHeight;

    private int previewWidth;

    /**
     * Set in surfaceCreated; showPreview gives it to the camera.
     */
    private SurfaceHolder surfaceHolder;

    private IDoFocusHandler focusHandler;

    public CameraPreview(Context context, @NonNull Camera camera, int viewWidth, int viewHeight) {
        super(context);

        previewAreaWidth = viewWidth;
        previewAreaHeight = viewHeight;

        setCamera(camera);

        holder = getHolder();
        holder.addCallback(this);
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    public IDoFocusHandler getFocusHandler() {
        // Created on first request and reused, so every caller gets the same handler, which always
        // focuses the current camera.
        if (focusHandler == null) {
            focusHandler = new IDoFocusHandler() {
                @Override
                public void doFocus() {
                    autoFocus();
                }
            };
        }

        return focusHandler;
    }

    public int getPreviewAreaHeight() {
        return previewAreaHeight;
    }

    public int getPreviewAreaWidth() {
        return previewAreaWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public void setCamera(@NonNull Camera camera) {
        this.camera = camera;

        Camera.Parameters parameters = camera.getParameters();

        //获取摄像头支持的PreviewSize列表
        List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();
        //获取摄像头支持的PictureSize列表
        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();

        //如果支持的PreviewSize和PictureSize有交集，则从交集中选取size
        List<Camera.Size> intersectionSizes = new ArrayList<>();
        intersectionSizes.addAll(previewSizeList);
        // retainAll relies on Camera.Size equality by width and height.
        intersectionSizes.retainAll(pictureSizeList);
        Camera.Size bestPreviewSize;
        Camera.Size bestPictureSize;
        // A shared size keeps the preview and the saved picture the same shape; without one, each
        // list is chosen on its own.
        if (intersectionSizes.size() > 0) {
            //有交集时就选择一个最合适的size
            bestPictureSize = bestPreviewSize = chooseBestSize(intersectionSizes);
        } else {
            bestPreviewSize = chooseBestSize(previewSizeList);
            bestPictureSize = chooseBestSize(pictureSizeList);
        }

        try {
            // Camera sizes are landscape, so width and height are swapped for the portrait view.
            previewWidth = bestPreviewSize.height;
            previewHeight = bestPreviewSize.width;

            parameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
            parameters.setPictureSize(bestPictureSize.width, bestPictureSize.height);
            // If this throws, the computed previewWidth and previewHeight are still kept and used
            // by onMeasure and by the crop.
            this.camera.setParameters(parameters);
        } catch (RuntimeException ex) {
            //Failed to set parameters
            Logger.t("CameraPreview").e(ex, "");
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: area width 1080 and preview 720x1280 give a factor of 1.5 and a 1080x1920 view,
        // which can be taller than the area.
        if (previewWidth == previewAreaWidth) {
            // already correct ratio
            setMeasuredDimension(previewWidth, previewHeight);
        } else {
            // scale the preview height to the preview area width
            float correctWidthToPreview = ((float) previewAreaWidth / (float) previewWidth);

            setMeasuredDimension(previewAreaWidth, (int) (correctWidthToPreview * previewHeight));
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        showPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    private void autoFocus() {
        try {
            // Switches to single-shot auto focus for this request; the callback below decides
            // which mode to return to.
            parameters = camera.getParameters();
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            camera.setParameters(parameters);
            camera.autoFocus(new Camera.AutoFocusCallback() {
                public void onAutoFocus(boolean success, Camera camera) {
                    // After a success, continuous picture focus is restored, except on one listed
                    // device model or a camera without that mode, which stay in auto. After a
                    // failure the mode stays auto.
                    if (success) {
                        camera.cancelAutoFocus();
                        if (!Build.MODEL.equals("KORIDY H30") && parameters.getSupportedFocusModes()
                                .contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                            parameters = camera.getParameters();
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                            camera.setParameters(parameters);
                        } else {
                            parameters = camera.getParameters();
                            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                            camera.setParameters(parameters);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Logger.e(e, "");
        }
    }

    public void showPreview() {
        try {
            // Binds the saved holder to whichever camera is current before starting.
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            Logger.e(e, "Camera preview");
        }
    }

    /**
     * Scans from last to first and returns at once on a size whose height equals the area width
     * and whose width covers the area height. Otherwise it keeps the covering size whose height is
     * closest to the area width, with ties going to the higher index. If no size covers the
     * height, index 0 is returned. Example: area 1080x1500 with sizes 1280x720 and 1920x1080 gives
     * 1920x1080 as an exact match.
     */
    private Camera.Size chooseBestSize(List<Camera.Size> sizes) {
        Camera.Size bestSize = null;
        int currentWidth;
        int currentHeight;
        int bestIndex = 0;
        int bestDiff = Integer.MAX_VALUE;

        //优先选择和预览区域宽度完全一致的分辨率
        for (int i = sizes.size() - 1; i >= 0; i--) {
            Camera.Size size = sizes.get(i);
            currentHeight = size.height;
            currentWidth = size.width;
            if (currentHeight == previewAreaWidth && currentWidth >= previewAreaHeight) {
                bestSize = size;
                break;
            }

            if (currentWidth >= previewAreaHeight) {
                int newCurrent = Math.abs(currentHeight - previewAreaWidth);
                if (newCurrent < bestDiff) {
                    bestIndex = i;
                    bestDiff = newCurrent;
                }
            }
        }

        //没有找到完全一致的时，选择最接近的那个
        if (bestSize == null) {
            bestSize = sizes.get(bestIndex);
        }

        return bestSize;
    }

    /**
     * Lets CameraFocusView request focus without holding the camera.
     */
    public interface IDoFocusHandler {
        void doFocus();
    }
}
