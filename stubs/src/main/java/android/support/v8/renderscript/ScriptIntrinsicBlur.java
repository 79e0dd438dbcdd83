// Stand-in for the support RenderScript library's ScriptIntrinsicBlur (not served): a Gaussian blur
// computed in Java on U8_4 allocations, with the intrinsic's kernel (sigma = 0.4 * radius + 0.6,
// taps out to ceil(radius), edges clamped), horizontal then vertical.
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur extends Script {
    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur(RenderScript rs) {
        super(rs);
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) {
        // Only U8_4 is accepted here, unlike the library, which also accepts single-channel U8
        // elements.
        if (!e.isCompatible(Element.U8_4(rs))) {
            throw new RSRuntimeException("Unsupported element type.");
        }
        return new ScriptIntrinsicBlur(rs);
    }

    /** 0 < radius <= 25. */
    public void setRadius(float radius) {
        if (radius <= 0 || radius > 25) {
            throw new RSRuntimeException("Radius out of range (0 < r <= 25).");
        }
        this.radius = radius;
    }

    public void setInput(Allocation ain) {
        input = ain;
    }

    /**
     * The blur runs in Java on the calling thread and is done when this returns, rather than
     * running on a RenderScript driver as in the library.
     */
    public void forEach(Allocation aout) {
        checkValid();
        if (input == null) {
            throw new RSRuntimeException("Input not set");
        }
        int w = input.getType().getX();
        int h = Math.max(1, input.getType().getY());
        if (aout.getType().getX() != w || Math.max(1, aout.getType().getY()) != h) {
            throw new RSRuntimeException("Dimension mismatch between input and output");
        }
        int r = (int) Math.ceil(radius);
        float sigma = 0.4f * radius + 0.6f;
        float[] weights = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) {
            weights[i + r] = (float) Math.exp(-(i * i) / (2.0 * sigma * sigma));
            sum += weights[i + r];
        }
        for (int i = 0; i < weights.length; i++) {
            weights[i] /= sum;
        }
        float[] horizontal = new float[w * h * 4];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                for (int k = -r; k <= r; k++) {
                    int sx = Math.min(w - 1, Math.max(0, x + k));
                    int from = (y * w + sx) * 4;
                    int to = (y * w + x) * 4;
                    for (int c = 0; c < 4; c++) {
                        horizontal[to + c] += weights[k + r] * input.data[from + c];
                    }
                }
            }
        }
        // The vertical pass reads only horizontal, so it writes straight into aout (even when
        // aout is the input).
        int[] out = aout.data;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int to = (y * w + x) * 4;
                for (int c = 0; c < 4; c++) {
                    float v = 0;
                    for (int k = -r; k <= r; k++) {
                        int sy = Math.min(h - 1, Math.max(0, y + k));
                        v += weights[k + r] * horizontal[(sy * w + x) * 4 + c];
                    }
                    out[to + c] = Math.min(255, Math.round(v));
                }
            }
        }
    }
}
