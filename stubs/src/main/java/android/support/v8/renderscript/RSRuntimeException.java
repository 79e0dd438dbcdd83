package android.support.v8.renderscript;

/**
 * Stand-in for the support RenderScript library's RSRuntimeException: the error its calls throw.
 */
public class RSRuntimeException extends RuntimeException {
    public RSRuntimeException(String string) {
        super(string);
    }
}
