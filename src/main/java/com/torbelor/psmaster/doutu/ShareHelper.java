/*
 * Prepares an image for sharing to a destination and returns the path to send, which is either the
 * input path or a newly written file. prepareShareFile switches on SendToEnum. WECHAT turns
 * non-GIF files into GIFs through an ffmpeg command, and MOMENTS passes GIFs through
 * GifHelper.recolorGif with white. The QQ-family and SAVE cases recolor and shrink GIFs, or shrink
 * still images and re-save them as JPEG, so that neither side exceeds 320 pixels.
 * computeScaleRatio supplies the shrink factor for both the GIF encoder and the bitmap scaler.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.jalvitia.fight.gif.GifUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ShareHelper {
    public enum SendToEnum {
        WECHAT, MOMENTS, QQ, QQ_SPACE, QQ_NO_SDK, SAVE, QQ_LITE
    }

    /**
     * mustConvert only controls the recolor step for MOMENTS and for QQ-family GIFs; WECHAT and
     * the default case ignore it.
     */
    public static String prepareShareFile(SendToEnum sendTo, @NonNull String filePath, boolean mustConvert)
            throws Exception {
        switch (sendTo) {
            case WECHAT:
                return convertToGif(filePath);
            case MOMENTS:
                if (!mustConvert) {
                    return filePath;
                }

                // 朋友圈：如果是GIF文件，则重新转换颜色
                File file = new File(filePath);
                boolean isGif = GifHelper.isGifFile(file);
                if (isGif) {
                    File gifPutThroughColorFile = ArchiveUtils.newGifFile();
                    GifHelper.recolorGif(filePath, gifPutThroughColorFile.getAbsolutePath(), Color.WHITE);

                    return gifPutThroughColorFile.getAbsolutePath();
                } else {
                    return filePath;
                }
            // QQ_LITE is not in this group; it falls through to default and is returned unchanged.
            case QQ:
            case QQ_SPACE:
            case QQ_NO_SDK:
            case SAVE:
                // 是否需要变小
                boolean needSmall = false;
                // Only the header is read to get the size; if it cannot be read, the sizes are not
                // above 320, so needSmall stays false.
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(filePath, options);
                int width = options.outWidth;
                int height = options.outHeight;
                boolean widthOver = width > 320;
                boolean heightOver = height > 320;
                if (widthOver || heightOver) {
                    needSmall = true;
                }

                if (!mustConvert && !needSmall) {
                    return filePath;
                }

                // GIF size is measured again from the decoded, possibly recolored file, not from
                // the header values above.
                boolean isGifFile = GifHelper.isGifFile(new File(filePath));
                if (isGifFile) {
                    String processedGifFile = filePath;
                    if (mustConvert) {
                        File gifPutThroughColorFile = ArchiveUtils.newGifFile();
                        GifHelper.recolorGif(filePath, gifPutThroughColorFile.getAbsolutePath(), Color.WHITE);

                        processedGifFile = gifPutThroughColorFile.getAbsolutePath();
                    }

                    GifUtil gifUtil = new GifUtil();
                    gifUtil.decode(processedGifFile);
                    int gifWidth = gifUtil.getWidth();
                    int gifHeight = gifUtil.getHeight();
                    // For example, a 480×360 GIF gives a ratio of 480/320 = 1.5 for
                    // setEncodeRatio.
                    if (isOversized(gifWidth, gifHeight)) {
                        float ratio = computeScaleRatio(gifWidth,
                                gifHeight,
                                320,
                                320);
                        File compressedGif = ArchiveUtils.newGifFile();

                        // The ratio is set before start opens the output; each decoded frame is
                        // then added in order, and finish ends the file.
                        gifUtil.setEncodeRatio(ratio);
                        gifUtil.start(compressedGif.getAbsolutePath());

                        for (int i = 0; i < gifUtil.getFrameCount(); i++) {
                            gifUtil.addFrame(gifUtil.getFrame(i));
                        }
                        gifUtil.finish();

                        return compressedGif.getAbsolutePath();
                    }

                    return processedGifFile;
                } else {
                    // mustConvert plays no part for still images: one within 320×320 comes back
                    // unchanged.
                    Bitmap bitmap = BitmapFactory.decodeFile(filePath);
                    if (bitmap == null) {
                        throw new Exception("bitmap is null");
                    }

                    // 长或宽超过限制时缩小并另存为JPEG
                    if (bitmap.getWidth() > 320
                            || bitmap.getHeight() > 320) {

                        // For example, 640×480 is divided by 2 to give 320×240.
                        bitmap = scaleBitmapToLimit(bitmap,
                                320,
                                320);
                        File file1 = saveBitmapAsJpeg(bitmap);
                        // A null file means the JPEG was not written, so the original path is
                        // kept.
                        if (file1 != null) {
                            filePath = file1.getAbsolutePath();
                        }
                    }

                    return filePath;
                }
            default:
                return filePath;
        }
    }

    /**
     * Both sides are divided by the factor and truncated to int; a factor of exactly 1 returns the
     * same Bitmap without making a copy.
     */
    private static Bitmap scaleBitmapToLimit(Bitmap bitmap, int widthLimit, int heightLimit) {
        float factor = computeBitmapScale(bitmap, widthLimit, heightLimit);

        if (factor == 1) {
            return bitmap;
        }

        return Bitmap.createScaledBitmap(bitmap,
                (int) (bitmap.getWidth() / factor),
                (int) (bitmap.getHeight() / factor),
                true);
    }

    private static float computeBitmapScale(Bitmap bitmap, int widthLimit, int heightLimit) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        return computeScaleRatio(width, height, widthLimit, heightLimit);
    }

    /**
     * Returns null when no file exists after writing: a failed compress creates no file, and a
     * failed write deletes it.
     */
    private static File saveBitmapAsJpeg(Bitmap bitmap) {
        File output = ArchiveUtils.newFileWithExtension("jpg");
        writeBitmapAsJpeg(output, bitmap);

        return output.exists() ? output : null;
    }

    /**
     * Encodes fully into memory before opening the file, at a fixed quality of 100. Write failures
     * are logged and the partial output is deleted; the method returns normally either way.
     */
    public static void writeBitmapToFile(File output, Bitmap bitmap, Bitmap.CompressFormat format) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (!bitmap.compress(format, 100, baos)) {
            return;
        }
        byte[] bytes = baos.toByteArray();

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(output);
            fos.write(bytes);

            fos.flush();
            fos.close();
            // Cleared so that the finally block does not close the stream a second time.
            fos = null;
        } catch (IOException e) {
            e.printStackTrace();
            output.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void writeBitmapAsJpeg(File output, Bitmap bitmap) {
        writeBitmapToFile(output, bitmap, Bitmap.CompressFormat.JPEG);
    }

    /**
     * A file that GifHelper identifies as a GIF is returned as is; otherwise ffmpeg is run with
     * the input and a new .gif path, and that new path is returned.
     */
    private static String convertToGif(String timeLinePic) {
        File fromFile = new File(timeLinePic);
        if (GifHelper.isGifFile(fromFile)) {
            return timeLinePic;
        }

        File target = ArchiveUtils.newFileWithExtension("gif");
        String command = "ffmpeg -i %s %s";

        command = String.format(command, timeLinePic, target.getAbsolutePath());

        AVUtil.ffmpegCli(command);
        return target.getAbsolutePath();
    }

    /**
     * Returns 1 when neither side exceeds its limit, otherwise the longer side divided by its
     * limit. Height counts only when strictly greater than width, so a 400×400 square uses 400/320
     * = 1.25. With equal limits, the other side then also fits.
     */
    private static float computeScaleRatio(int originWidth, int originHeight, int targetWidth, int targetHeight) {
        float ratio;

        // 超出限制时按较长的一边计算缩放比例
        if (originHeight > targetHeight || originWidth > targetWidth) {
            // 纵向图
            if (originHeight > originWidth) {
                ratio = originHeight / (float) targetHeight;
            }
            // 横向图
            else {
                ratio = originWidth / (float) targetWidth;
            }
        } else {
            ratio = 1;
        }

        return ratio;
    }

    private static boolean isOversized(int width, int height) {
        return width > 320 || height > 320;
    }
}
