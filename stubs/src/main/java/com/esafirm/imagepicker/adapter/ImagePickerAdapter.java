// Stand-in for the image picker library's com.esafirm.imagepicker.adapter.ImagePickerAdapter (not
// served; ImagePickerActivity uses it and the in-tree CameraImagePickerAdapter extends it): the
// image grid of one folder; a ticked image shows its mark, a tap goes to the click listener with
// the adapter position.
package com.esafirm.imagepicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.esafirm.imagepicker.R;
import com.esafirm.imagepicker.listeners.OnImageClickListener;
import com.esafirm.imagepicker.model.Image;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one grid cell per image in the given list, which it keeps as the same list rather than a
 * copy (null becomes an empty list). Binding loads the image path through Glide, using the
 * placeholder while loading and on error, and shows the selected mark only for a selected image.
 * Each holder reports taps with its adapter position.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageViewHolder> {
    protected final Context context;
    protected final LayoutInflater inflater;
    private final List<Image> images;
    private final OnImageClickListener itemClickListener;

    public ImagePickerAdapter(Context context, List<Image> images,
                              OnImageClickListener itemClickListener) {
        this.context = context;
        this.inflater = context == null ? null : LayoutInflater.from(context);
        this.images = images == null ? new ArrayList<Image>() : images;
        this.itemClickListener = itemClickListener;
    }

    public Image getItem(int position) {
        return images.get(position);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageViewHolder(inflater.inflate(R.layout.ef_item_image, parent, false),
                itemClickListener);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Image image = getItem(position);
        Glide.with(context)
                .asBitmap()
                .load(image.getPath())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder))
                .into(holder.image);
        holder.selectedMark.setVisibility(image.isSelected() ? View.VISIBLE : View.GONE);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View selectedMark;

        public ImageViewHolder(View itemView, final OnImageClickListener clickListener) {
            super(itemView);
            image = itemView.findViewById(R.id.ef_image);
            selectedMark = itemView.findViewById(R.id.ef_image_selected);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onImageClick(v, getAdapterPosition());
                }
            });
        }
    }
}
