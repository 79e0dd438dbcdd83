// Stand-in for the support RenderScript library's Script (not served), only what ScriptC_mosaic
// calls. Nothing runs a compiled kernel here (no RenderScript driver): binding a global only checks
// the context, and forEach of a compiled script throws RSRuntimeException.
package android.support.v8.renderscript;

public class Script extends BaseObj {
    Script(RenderScript rs) {
        super(rs);
    }

    /** Launch range of a kernel. */
    public static final class LaunchOptions {
    }

    protected void setVar(int index, BaseObj o) {
        checkValid();
    }

    /** v stands for the packed kernel arguments (a FieldPacker in the real library). */
    protected void forEach(int slot, Allocation ain, Allocation aout, Object v, LaunchOptions sc) {
        checkValid();
        throw new RSRuntimeException("Kernel " + slot + " of a compiled script needs a RenderScript driver");
    }
}
