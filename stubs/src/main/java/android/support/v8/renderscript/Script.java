package android.support.v8.renderscript;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the support RenderScript library's Script. Script globals are kept by slot;
 * compiled kernels cannot run here (no RenderScript driver), so forEach of a compiled script
 * throws RSRuntimeException.
 */
public class Script extends BaseObj {
    private final Map<Integer, Object> vars = new HashMap<>();

    Script(RenderScript rs) {
        super(rs);
    }

    /** Launch range of a kernel. */
    public static final class LaunchOptions {
    }

    protected void setVar(int index, BaseObj o) {
        checkValid();
        vars.put(index, o);
    }

    /** v stands for the packed kernel arguments (a FieldPacker in the real library). */
    protected void forEach(int slot, Allocation ain, Allocation aout, Object v, LaunchOptions sc) {
        checkValid();
        throw new RSRuntimeException("Kernel " + slot + " of a compiled script needs a RenderScript driver");
    }
}
