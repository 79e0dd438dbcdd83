/*
 * Encodes bitmaps as JPEG bytes at quality 50, and compressForWechat scales a bitmap down
 * repeatedly until its encoding is below 32767 bytes.
 */
package com.torbelor.model.util;

import android.graphics.Bitmap;

import com.orhanobut.logger.Logger;

import java.io.ByteArrayOutputStream;

public class WechatUtil {

    // 压缩到32767字节以下
    public static byte[] compressForWechat(Bitmap bitmap) {
        // Encodes without recycling here. The bitmap passed in is recycled on both return paths,
        // so callers must not use it afterwards.
        byte[] source = compressToJpegBytes(bitmap, false);

        if (source.length < 32767) {
            bitmap.recycle();
            return source;
        }

        // 目标： x * x * source.length = 32767
        double ratio = Math.sqrt(source.length / 32767.0F);
        // Both sides shrink by the square root of the overshoot, so the area drops by the whole
        // factor, e.g. 65534 bytes gives a ratio of 1.414 and turns 1000x800 into 707x565. The
        // recursive call checks the result again and repeats until it is under the limit.
        int newWidth = (int) (bitmap.getWidth() / ratio);
        int newHeight = (int) (bitmap.getHeight() / ratio);

        Logger.t("SDK_Sample.Util").d("压缩封面图, ratio=%f, width=%d, height=%d", ratio, newWidth, newHeight);

        Bitmap newBitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
        bitmap.recycle();

        return compressForWechat(newBitmap);
    }

    /**
     * A null bitmap is replaced by a 1x1 placeholder, so bytes are always returned. needRecycle
     * recycles whichever bitmap was encoded, the placeholder included.
     */
    public static byte[] compressToJpegBytes(final Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        Bitmap tempBitmap = bitmap;
        if (tempBitmap == null) {
            tempBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }

        tempBitmap.compress(Bitmap.CompressFormat.JPEG, 50, output);

        if (needRecycle) {
            tempBitmap.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


}
