// Stand-in for the support RenderScript library's Element (not served): the type of one cell of an
// Allocation (data type and vector size).
package android.support.v8.renderscript;

public class Element extends BaseObj {
    enum DataType { UNSIGNED_8, FLOAT_32 }

    final DataType type;
    final int vectorSize;

    private Element(RenderScript rs, DataType type, int vectorSize) {
        super(rs);
        this.type = type;
        this.vectorSize = vectorSize;
    }

    public static Element U8(RenderScript rs) {
        return new Element(rs, DataType.UNSIGNED_8, 1);
    }

    public static Element U8_4(RenderScript rs) {
        return new Element(rs, DataType.UNSIGNED_8, 4);
    }

    public static Element F32(RenderScript rs) {
        return new Element(rs, DataType.FLOAT_32, 1);
    }

    /** Same data type and vector size. */
    public boolean isCompatible(Element e) {
        return e != null && type == e.type && vectorSize == e.vectorSize;
    }
}
