// Stand-in for the support RenderScript library's BaseObj (not served): every object belongs to one
// RenderScript context and can be used only while that context lives and until it is destroyed.
package android.support.v8.renderscript;

public class BaseObj {
    final RenderScript rs;

    BaseObj(RenderScript rs) {
        rs.validate();
        this.rs = rs;
    }

    private boolean destroyed;

    void checkValid() {
        rs.validate();
        if (destroyed) {
            throw new RSRuntimeException("Object already destroyed.");
        }
    }

    public void destroy() {
        destroyed = true;
    }
}
