// Stand-in for the support RenderScript library's context, RenderScript (not served). Nothing here
// runs on a RenderScript driver: the intrinsics this app uses (ScriptIntrinsicBlur) compute in
// Java.
package android.support.v8.renderscript;

import android.content.Context;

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
