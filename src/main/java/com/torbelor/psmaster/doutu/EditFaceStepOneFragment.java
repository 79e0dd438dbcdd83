/*
 * First step of face editing: a paint and eraser toolbar with undo and redo, a dismissible hint,
 * and exit and next buttons, each forwarded to a host-supplied Callback. The host must call
 * setCallback before the view is created, because onViewCreated throws without one. onViewCreated
 * then clicks paint programmatically, so the paint tool starts selected and the callback hears
 * onPaintClicked. It also disables undo and redo until the host turns them on with setUndoEnabled
 * and setRedoEnabled. Paint and eraser exclude each other: choosing one selects and tints it and
 * clears the other.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.R;

/**
 * 表情裁剪中划线抠图的 Fragment。
 */
public class EditFaceStepOneFragment extends UmengBaseFragment {
    @Bind(R.id.hint)
    View hint;
    @Bind(R.id.paint)
    TextView paint;
    @Bind(R.id.eraser)
    TextView eraser;
    @Bind(R.id.undo)
    ImageView undo;
    @Bind(R.id.redo)
    ImageView redo;
    private Callback callback;

    /**
     * Index 1 of getCompoundDrawables is the top drawable, so the layout must give the eraser a
     * top icon. An active tool gets its icon multiplied by the opaque colour 0xffd1ab83, and
     * passing null removes the tint.
     */
    private void setEraserActive(boolean active) {
        eraser.setSelected(active);

        if (active) {
            eraser.getCompoundDrawables()[1].setColorFilter(
                0xffd1ab83, PorterDuff.Mode.MULTIPLY);
        } else {
            eraser.getCompoundDrawables()[1].setColorFilter(null);
        }
    }

    /**
     * Same scheme as setEraserActive, applied to the paint tool's top icon.
     */
    private void setPaintActive(boolean active) {
        paint.setSelected(active);

        if (active) {
            paint.getCompoundDrawables()[1].setColorFilter(
                0xffd1ab83, PorterDuff.Mode.MULTIPLY);
        } else {
            paint.getCompoundDrawables()[1].setColorFilter(null);
        }
    }

    @OnClick(R.id.undo)
    void clickUndo() {
        callback.onUndoClicked();
    }

    @OnClick(R.id.redo)
    void clickRedo() {
        callback.onRedoClicked();
    }

    @OnClick(R.id.close_hint)
    void closeHint() {
        hint.setVisibility(View.GONE);
    }

    @OnClick(R.id.exit)
    void exit() {
        callback.exit();
    }

    @OnClick(R.id.next)
    void next() {
        callback.next();
    }

    /**
     * The highlight is switched before the callback, so the toolbar already shows paint selected
     * when the host reacts.
     */
    @OnClick(R.id.paint)
    void clickPaint() {
        setPaintActive(true);
        setEraserActive(false);
        callback.onPaintClicked();
    }

    @OnClick(R.id.eraser)
    void clickEraser() {
        setPaintActive(false);
        setEraserActive(true);
        callback.onEraserClicked();
    }

    @Override
    protected void initContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing container as the root attaches the inflated layout to it, so nothing is returned
        // or added here.
        inflater.inflate(R.layout.fragment_edit_face_step_1, container);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Failing here makes a missing setCallback visible at once, rather than as a null
        // dereference on the first tap.
        if (callback == null) {
            throw new RuntimeException("Must set callback");
        }

        // performClick runs the bound click listener, i.e. clickPaint, which selects paint, clears
        // eraser and notifies the callback.
        paint.performClick();

        // Both start disabled; the host enables them through the setters below as its edit history
        // changes.
        undo.setEnabled(false);
        redo.setEnabled(false);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Needs the view to be bound, since redo is null before bind and after unbind.
     */
    public void setRedoEnabled(boolean enabled) {
        redo.setEnabled(enabled);
    }

    public void setUndoEnabled(boolean enabled) {
        undo.setEnabled(enabled);
    }

    /**
     * 划线抠图页的回调。
     * 点击工具、走下一步和退出时，会触发回调。
     */
    public interface Callback {
        /**
         * 当点了橡皮擦工具时
         */
        void onEraserClicked();

        /**
         * 当点了重做工具时
         */
        void onRedoClicked();

        /**
         * 当点了撤回工具时
         */
        void onUndoClicked();

        /**
         * 当点了画笔工具时
         */
        void onPaintClicked();

        /**
         * 当退出时
         */
        void exit();

        /**
         * 当跳到下一页时
         */
        void next();
    }
}
