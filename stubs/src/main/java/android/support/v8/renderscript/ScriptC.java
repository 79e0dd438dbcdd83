// Stand-in for the support RenderScript library's ScriptC (not served), the base of scripts
// compiled from .rs files. The bitcode would go to the RenderScript driver, which this stand-in has
// not; see Script for what runs.
package android.support.v8.renderscript;

public class ScriptC extends Script {
    protected ScriptC(RenderScript rs, String resName, byte[] bitcode32, byte[] bitcode64) {
        super(rs);
    }
}
