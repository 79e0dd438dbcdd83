/*
 * Adds one leading camera cell to the image picker list. Position 0 has view type 0 and no Image,
 * and every later position maps to the base adapter's position minus one. Tapping the camera cell
 * calls i.a().
 */
package com.esafirm.imagepicker.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.esafirm.imagepicker.R;
import com.esafirm.imagepicker.listeners.OnImageClickListener;
import com.esafirm.imagepicker.model.Image;

/**
 * 拍照的adapter
 */

public class CameraImagePickerAdapter extends ImagePickerAdapter {

    private ITakePhoto i;

    protected CameraImagePickerAdapter() {
        super(null, null, null);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the camera cell, so an empty base list still shows one item.
        return super.getItemCount() + 1;
    }

    @Override
    public Image getItem(int position) {
        if (position == 0) {
            return null;
        }

        return super.getItem(position - 1);
    }

    @Override
    public ImagePickerAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 cells use the base holder. Type 0 inflates ip_item_camera with a listener that
        // ignores the clicked position.
        if (viewType != 0) return super.onCreateViewHolder(parent, viewType);
        final View view = inflater.inflate(R.layout.ip_item_camera, parent, false);
        return new ImagePickerAdapter.ImageViewHolder(view, new OnImageClickListener() {
            @Override
            public void onImageClick(View view, int position) {
                CameraImagePickerAdapter.this.i.a();
            }
        });
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // Position 0 needs no binding, and position 3 binds base item 2.
        if (position != 0) {
            super.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    public interface ITakePhoto{
        void a();
    }

}
