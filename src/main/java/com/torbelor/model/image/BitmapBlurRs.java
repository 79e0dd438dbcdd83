/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur. The input is made ARGB_8888 if
 * needed. A new output of the same size is created, and a fresh RenderScript context runs the blur
 * into it. The context is destroyed afterwards, even when the script throws.
 */
package com.torbelor.model.image;

import android.app.Application;
import android.graphics.Bitmap;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.Element;
import android.support.v8.renderscript.RenderScript;
import android.support.v8.renderscript.ScriptIntrinsicBlur;

import javax.inject.Inject;

/**
 * Gaussian blur with RenderScript's intrinsic blur, which takes radii above 0 and up to 25.
 */
public class BitmapBlurRs implements IBitmapBlur {

    private final Application application;

    @Inject
    public BitmapBlurRs(Application application) {
        this.application = application;
    }

    @Override
    public Bitmap blur(Bitmap bitmap, float radius) {
        // The intrinsic works on 8888 pixels, so other configs are copied first.
        Bitmap input = bitmap.getConfig() == Bitmap.Config.ARGB_8888
                ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, false);
        // A separate output keeps the caller's bitmap unchanged, even when it is already ARGB_8888
        // and used directly as input.
        Bitmap output = Bitmap.createBitmap(input.getWidth(), input.getHeight(),
                Bitmap.Config.ARGB_8888);

        // A context is created and destroyed on every call, so each blur pays the setup cost and
        // no native state is kept between calls.
        RenderScript rs = RenderScript.create(application);
        try {
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation in = Allocation.createFromBitmap(rs, input);
            Allocation out = Allocation.createFromBitmap(rs, output);
            // setRadius rejects values at or below 0 and above 25, so the caller has to keep
            // radius in that range.
            script.setRadius(radius);
            script.setInput(in);
            script.forEach(out);
            // forEach writes only to the allocation; copyTo moves those pixels into output.
            out.copyTo(output);
        } finally {
            rs.destroy();
        }
        return output;
    }
}
