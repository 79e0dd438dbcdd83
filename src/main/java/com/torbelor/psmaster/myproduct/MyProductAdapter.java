/*
 * Binds a cursor of media rows to grid cells, turning each row into an Image on demand and loading
 * its thumbnail with Glide. In selectable mode every cell shows an indicator, and each cell's
 * selected state is read from a shared list of chosen images. A tap travels from the holder with
 * its adapter position to an internal listener that reads the Image at that position, then on to
 * the Callback along with the tapped view.
 */
package com.torbelor.psmaster.myproduct;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.esafirm.imagepicker.listeners.OnImageClickListener;
import com.torbelor.model.image.Image;
import com.torbelor.psmaster.R;

import java.util.ArrayList;

class MyProductAdapter extends RecyclerView.Adapter<MyProductAdapter.ImageViewHolder> {
    private Context context;
    /**
     * Closed by closeCursor; once closed, getItemCount reports zero rows.
     */
    private Cursor cursor;
    private boolean selectable;
    /**
     * Held by reference, so changes the owner makes to this list show on the next bind.
     */
    private ArrayList<Image> selectedImages;
    private final Callback callback;
    private OnImageClickListener itemClickListener = new OnImageClickListener() {
        @Override
        public void onImageClick(View v, int position) {
            Image image = getImageAt(position);
            callback.onImageClick(v, image);
        }
    };

    MyProductAdapter(Context context, Cursor cursor, ArrayList<Image> selectedImages,
                     Callback callback) {
        this.context = context;
        this.cursor = cursor;
        this.selectedImages = selectedImages;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        // A null or closed cursor reports no rows, so the grid stays empty instead of reading from
        // a closed cursor.
        if (isCursorOpen(cursor)) {
            return cursor.getCount();
        } else {
            return 0;
        }
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_my_production, parent, false);
        return new ImageViewHolder(view, itemClickListener);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        Image image = getImageAt(position);

        Glide.with(context)
                .asBitmap()
                .load(image.getPath())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.image_placeholder)
                        .error(R.drawable.image_placeholder))
                .into(holder.thumbnail);

        if (selectable) {
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.indicator.setVisibility(View.GONE);
        }
        // Restores the selected look on recycled views, using the list's contains and so Image
        // equality.
        holder.itemView.setSelected(selectedImages.contains(image));
    }

    private Image getImageAt(int position) {
        // Moves the shared cursor, so each call changes its position; the row is read right after
        // the move.
        cursor.moveToPosition(position);
        return Image.fromCursor(cursor);
    }

    private boolean isCursorOpen(Cursor cursor) {
        return cursor != null && !cursor.isClosed();
    }

    void setSelectable(boolean selectable) {
        this.selectable = selectable;
        // Rebinds every cell so the indicators show or hide at once.
        notifyDataSetChanged();
    }

    void closeCursor() {
        cursor.close();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final OnImageClickListener clickListener;
        private ImageView thumbnail;
        private View indicator;

        ImageViewHolder(View itemView, OnImageClickListener clickListener) {
            super(itemView);

            thumbnail = itemView.findViewById(R.id.image);
            indicator = itemView.findViewById(R.id.indicator);

            this.clickListener = clickListener;

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // NO_POSITION occurs when the holder's item was removed or the data changed
                    // before the next layout; such clicks are ignored.
                    if (position != RecyclerView.NO_POSITION) {
                        ImageViewHolder.this.clickListener.onImageClick(v, position);
                    }
                }
            });
        }
    }

    interface Callback {
        void onImageClick(View v, Image image);
    }
}
