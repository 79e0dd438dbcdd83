// Stand-in for the image picker library's com.esafirm.imagepicker.adapter.FolderPickerAdapter (not
// served; the in-tree ImageFolderActivity uses it): the rows of the folder list, each with the
// folder's newest image, its name and how many images it holds; a tap opens the folder.
package com.esafirm.imagepicker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.esafirm.imagepicker.R;
import com.esafirm.imagepicker.listeners.OnFolderClickListener;
import com.esafirm.imagepicker.model.Folder;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of folders, one row each. setData copies the given list into the adapter's own list
 * (null leaves it empty) and redraws. Each bound row loads the folder's first image through Glide,
 * or sets the placeholder when the folder has no images. It then shows the folder's name and count
 * and passes taps to openFolder.
 */
public class FolderPickerAdapter extends RecyclerView.Adapter<FolderPickerAdapter.FolderViewHolder> {
    private final Context context;
    private final LayoutInflater inflater;
    private final OnFolderClickListener folderClickListener;
    private final List<Folder> folders = new ArrayList<>();

    public FolderPickerAdapter(Context context, OnFolderClickListener folderClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.folderClickListener = folderClickListener;
    }

    public void setData(List<Folder> folders) {
        this.folders.clear();
        if (folders != null) {
            this.folders.addAll(folders);
        }
        notifyDataSetChanged();
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderViewHolder(inflater.inflate(R.layout.ef_item_folder, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderViewHolder holder, int position) {
        final Folder folder = folders.get(position);
        if (!folder.getImages().isEmpty()) {
            Glide.with(context)
                    .asBitmap()
                    .load(folder.getImages().get(0).getPath())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.image_placeholder)
                            .error(R.drawable.image_placeholder))
                    .into(holder.image);
        } else {
            holder.image.setImageResource(R.drawable.image_placeholder);
        }
        holder.name.setText(folder.getFolderName());
        holder.number.setText(String.valueOf(folder.getCount()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                folderClickListener.openFolder(folder);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;
        final TextView number;

        FolderViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ef_folder_image);
            name = itemView.findViewById(R.id.ef_folder_name);
            number = itemView.findViewById(R.id.ef_folder_number);
        }
    }
}
