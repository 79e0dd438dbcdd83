/*
 * Shrinks a bitmap by scaleFactor and, on API 17 and later, blurs the small copy with
 * RenderScript's intrinsic blur. The result keeps the reduced size, e.g. 1080 × 1920 with a factor
 * of 4 comes back as 270 × 480. On older versions the scaled copy is returned unblurred.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;

public class BlurUtil {
    public static Bitmap blur(Context context, Bitmap source, float scaleFactor, float radius) {
        int width = Math.round(source.getWidth() / scaleFactor);
        int height = Math.round(source.getHeight() / scaleFactor);

        Bitmap input = Bitmap.createScaledBitmap(source, width, height, false);
        Bitmap output = Bitmap.createBitmap(input);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            RenderScript rs = RenderScript.create(context);
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation tmpIn = Allocation.createFromBitmap(rs, input);
            Allocation tmpOut = Allocation.createFromBitmap(rs, output);
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25.
            scriptIntrinsicBlur.setRadius(radius);
            scriptIntrinsicBlur.setInput(tmpIn);
            scriptIntrinsicBlur.forEach(tmpOut);
            tmpOut.copyTo(output);
            // A new RenderScript context is created on each call, so the allocations, script and
            // context are all released before returning.
            tmpIn.destroy();
            tmpOut.destroy();
            scriptIntrinsicBlur.destroy();
            rs.destroy();
        }

        return output;
    }
}
