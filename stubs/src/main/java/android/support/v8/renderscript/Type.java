// Stand-in for the support RenderScript library's Type (not served): an Element and the dimensions
// of an Allocation.
package android.support.v8.renderscript;

public class Type extends BaseObj {
    private final Element element;
    private final int x, y, z;
    private final boolean faces, mipmaps;

    Type(RenderScript rs, Element element, int x, int y) {
        super(rs);
        this.element = element;
        this.x = x;
        this.y = y;
        this.z = 0;
        this.faces = false;
        this.mipmaps = false;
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
        return z;
    }

    public boolean hasFaces() {
        return faces;
    }

    public boolean hasMipmaps() {
        return mipmaps;
    }

    /** Number of cells. */
    public int getCount() {
        return x * Math.max(y, 1) * Math.max(z, 1) * (faces ? 6 : 1);
    }
}
