package android.support.v8.renderscript;

import android.content.Context;

/**
 * Stand-in for the support RenderScript library's context. Nothing here runs on a RenderScript
 * driver: the intrinsics this app uses (ScriptIntrinsicBlur) compute in Java.
 */
public class RenderScript {
    private boolean destroyed;

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    public void destroy() {
        destroyed = true;
    }

    void validate() {
        if (destroyed) {
            throw new RSRuntimeException("Calling RS with no Context active.");
        }
    }
}
