// Stand-in for the support RenderScript library's Type (not served): an Element and the dimensions
// of an Allocation.
package android.support.v8.renderscript;

public class Type extends BaseObj {
    private final Element element;
    private final int x, y;

    /** Only 2D types are made (from bitmaps): no Z dimension, faces or mipmaps. */
    Type(RenderScript rs, Element element, int x, int y) {
        super(rs);
        this.element = element;
        this.x = x;
        this.y = y;
    }

    public Element getElement() {
        return element;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return 0;
    }

    public boolean hasFaces() {
        return false;
    }

    public boolean hasMipmaps() {
        return false;
    }

    /** Number of cells. */
    public int getCount() {
        return x * Math.max(y, 1);
    }
}
