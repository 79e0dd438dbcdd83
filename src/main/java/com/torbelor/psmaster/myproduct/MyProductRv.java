/*
 * A three-column grid of saved videos that owns edit mode and the cursor-backed adapter. Each new
 * cursor replaces the adapter and closes the previous cursor, and detaching from the window closes
 * the current one. In edit mode an image tap toggles selection and updates the tapped cell's look;
 * otherwise it opens a preview. Changing edit mode updates the adapter and notifies the Callback.
 */
package com.torbelor.psmaster.myproduct;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.torbelor.model.image.Image;
import com.torbelor.model.util.SizeUtil;

import java.util.ArrayList;

public class MyProductRv extends RecyclerView {
    private boolean editMode;
    private Callback callback;
    private MyProductAdapter adapter;
    /**
     * Set by setSelectedImages and handed to each new adapter, so it must be set before setCursor.
     */
    private ArrayList<Image> selectedImages;
    private OnImageClickListener imageClickListener;
    private MyProductAdapter.Callback adapterCallback = new MyProductAdapter.Callback() {
        @Override
        public void onImageClick(View v, Image image) {
            if (editMode) {
                // Only the tapped cell's selected state is set here; no rebind takes place.
                v.setSelected(imageClickListener.toggleSelection(image));
            } else {
                imageClickListener.openPreview(image);
            }
        }
    };

    public MyProductRv(Context context) {
        this(context, null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (adapter != null) {
            adapter.closeCursor();
        }
    }

    public MyProductRv(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFF8F8F8);

        setLayoutManager(new GridLayoutManager(context, 3));
        addItemDecoration(new Decoration(context));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCursor(Cursor cursor) {
        if (adapter != null) {
            // The new adapter gets a new cursor, so the old one is closed here rather than left
            // open.
            adapter.closeCursor();
        }
        adapter = new MyProductAdapter(getContext(), cursor, selectedImages, adapterCallback);
        setAdapter(adapter);
    }

    public void setIsEdit(boolean isEdit) {
        this.editMode = isEdit;
        // Needs an adapter, so edit mode can change only after the first setCursor.
        adapter.setSelectable(editMode);
        if (callback != null) {
            callback.onEditModeChanged(editMode);
        }
    }

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        imageClickListener = onImageClickListener;
    }

    public void setSelectedImages(ArrayList<Image> selectedImages) {
        this.selectedImages = selectedImages;
    }

    public void toggleEditMode() {
        setIsEdit(!editMode);
    }

    /**
     * Spaces grid cells with a left offset that shrinks by column, plus fixed top and bottom gaps.
     */
    private static class Decoration extends ItemDecoration {
        private final int spacing;
        private Context context;

        Decoration(Context context) {
            this.context = context;
            spacing = SizeUtil.dpToPx(12, context);

        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % 3;

            if (position < 3) {
                // Only the first row, positions 0 to 2, gets the 10dp top gap.
                outRect.top = SizeUtil.dpToPx(10, context);
            }
            outRect.bottom = SizeUtil.dpToPx(12, context);

            // With a spacing of 36px, columns 0, 1 and 2 get 36, 24 and 12px on the left; no right
            // offset is set.
            outRect.left = spacing * (3 - column) / 3;
        }
    }

    interface Callback {
        void onEditModeChanged(boolean isEdit);
    }

    interface OnImageClickListener {
        boolean toggleSelection(Image image);

        void openPreview(Image image);
    }
}
