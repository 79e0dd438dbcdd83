/*
 * Shared state for a layer on a paste board: rotation, a scale held at or above a minimum,
 * selection, a base size loaded on demand, and a center kept inside the board. Subclasses supply
 * loadOriginalSize, which runs only while no size is stored. A new selection is reported to the
 * owning board, which reorders its list.
 */
package com.torbelor.model.ps;

/**
 * 表示一个视图上的一张图片
 */
public abstract class PastePic implements IPastePic {
    private final IPastePicBoard board;

    private float degree = 0;

    private float scale = 1.0f;
    /**
     * setScale and scaleBy clamp the scale to at least this value, but setMinScale alone does not
     * re-clamp the current scale.
     */
    private float minScale = 0.25f;
    private boolean selected = false;
    /**
     * Base size before scaling. It stays null until setSize stores one or the first getSize or
     * getOriginalSize call loads it.
     */
    private JalvitiaSize size;

    /**
     * getCenter returns this same mutable instance, so callers share it. It starts at the origin.
     */
    private final JalvitiaPoint center = new JalvitiaPoint(0,0);

    public PastePic(IPastePicBoard board) {
        this.board = board;
    }

    protected abstract JalvitiaSize loadOriginalSize();

    private void clampScale() {
        scale = Math.max(scale, minScale);
    }

    @Override
    public void setSize(JalvitiaSize size) {
        this.size = size;
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
        clampScale();
    }

    @Override
    public void setDegree(float degree) {
        this.degree = degree;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public JalvitiaSize getSize() {
        if (size == null) {
            size = loadOriginalSize();
        }

        // The scaled size is truncated to int. A 200x100 base gives 150x75 at scale 0.75 and 66x33
        // at scale 0.333.
        return new JalvitiaSize((int) (size.getWidth() * scale), (int) (size.getHeight() * scale));
    }

    @Override
    public JalvitiaSize getOriginalSize() {
        if (size == null) {
            size = loadOriginalSize();
        }

        return size;
    }

    @Override
    public void removeFromBoard() {
        board.remove(this);
    }

    @Override
    public JalvitiaPoint getCenter() {
        return center;
    }

    @Override
    public float getDegree() {
        return degree;
    }

    @Override
    public String toString() {
        return "PastePic{" +
                "degree=" + degree +
                ", selected=" + selected +
                ", size=" + size +
                ", center=" + center +
                '}';
    }

    @Override
    public void scaleBy(float scale) {
        // Multiplies, then clamps. For example, scale 1.0 with minimum 0.25 times 0.2 gives 0.2,
        // which is clamped to 0.25.
        this.scale *= scale;
        clampScale();
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Treats x and y as offsets, then clamps the center into the board's width and height, so the
     * board size must be set. A center at (90, 10) on a 100x100 board moved by (30, -20) ends at
     * (100, 0).
     */
    @Override
    public void moveTo(int x, int y) {
        center.translate(x, y);

        if (center.getX() < 0) {
            center.translate(-center.getX(), 0);
        }
        if (center.getY() < 0) {
            center.translate(0, -center.getY());
        }

        int overflowRight = center.getX() - board.getSize().getWidth();
        if (overflowRight > 0) {
            center.translate(-overflowRight, 0);
        }

        int overflowBottom = center.getY() - board.getSize().getHeight();
        if (overflowBottom > 0) {
            center.translate(0, -overflowBottom);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Only a change from false to true notifies the board. Because this.selected is set before
        // board.select, the board's setSelected(true) callback sees the pic as already selected
        // and does not notify again.
        boolean justSelected = !this.selected && selected;
        this.selected = selected;
        if (justSelected) {
            board.select(this);
        }
    }
}
