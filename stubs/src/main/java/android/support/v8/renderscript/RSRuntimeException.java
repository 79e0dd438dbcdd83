// Stand-in for the support RenderScript library's RSRuntimeException (not served): the error its
// calls throw.
package android.support.v8.renderscript;

public class RSRuntimeException extends RuntimeException {
    public RSRuntimeException(String string) {
        super(string);
    }
}
