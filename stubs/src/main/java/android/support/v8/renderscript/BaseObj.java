package android.support.v8.renderscript;

/**
 * Stand-in for the support RenderScript library's BaseObj: every object belongs to one
 * RenderScript context and can be destroyed.
 */
public class BaseObj {
    final RenderScript rs;
    private boolean destroyed;

    BaseObj(RenderScript rs) {
        rs.validate();
        this.rs = rs;
    }

    void checkValid() {
        rs.validate();
        if (destroyed) {
            throw new RSRuntimeException("Object already destroyed.");
        }
    }

    public void destroy() {
        if (destroyed) {
            throw new RSRuntimeException("Object already destroyed.");
        }
        destroyed = true;
    }
}
