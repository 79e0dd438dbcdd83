// Stand-in for the support RenderScript library's BaseObj (not served): every object belongs to one
// RenderScript context and can be used only while that context lives.
package android.support.v8.renderscript;

public class BaseObj {
    final RenderScript rs;

    BaseObj(RenderScript rs) {
        rs.validate();
        this.rs = rs;
    }

    void checkValid() {
        rs.validate();
    }
}
