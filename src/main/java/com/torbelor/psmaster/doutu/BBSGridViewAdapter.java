package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.torbelor.psmaster.R;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 * Grid adapter of the local picture picker. Each cell shows one ImgModel, four square cells to a
 * row. A tap on the picture and a tap on its check box both reach the click listener, with the
 * cell's ViewHolder as the tapped view's tag.
 */
public class BBSGridViewAdapter extends BaseAdapter {
    private final Context context;
    private final View.OnClickListener clickListener;
    private final int cellSize;
    private List<ImgModel> images;
    private boolean showCheckBox = true;

    public BBSGridViewAdapter(Context context, List<ImgModel> images,
                              View.OnClickListener clickListener, int screenWidth) {
        this.context = context;
        this.images = images;
        this.clickListener = clickListener;
        // Four columns share the width left after three gaps.
        int space = context.getResources().getDimensionPixelOffset(R.dimen.select_pic_space);
        this.cellSize = (screenWidth - 3 * space) / 4;
    }

    public class ViewHolder {
        public SimpleDraweeView image;
        public View checkedMask;
        public View selectArea;
        public CheckBox checkBox;
        public ImgModel imgModel;
    }

    public void setImages(List<ImgModel> images) {
        this.images = images;
    }

    /**
     * Hides or shows the check boxes, as in single-picture mode.
     */
    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
    }

    /**
     * Marks exactly the shown pictures whose paths are in selectedImages as chosen.
     */
    public void setSelectedImages(Set<String> selectedImages) {
        if (images == null) {
            return;
        }
        for (ImgModel image : images) {
            image.setChecked(selectedImages.contains(image.getImgUrl()));
        }
    }

    @Override
    public int getCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = View.inflate(context, R.layout.item_bbs_grid_pic, null);
            holder = new ViewHolder();
            holder.image = (SimpleDraweeView) view.findViewById(R.id.pic_select);
            holder.checkedMask = view.findViewById(R.id.select_background);
            holder.selectArea = view.findViewById(R.id.select_area);
            holder.checkBox = (CheckBox) view.findViewById(R.id.check_box_select);

            setSize(holder.image);
            setSize(holder.checkedMask);
            view.setOnClickListener(clickListener);
            holder.selectArea.setOnClickListener(clickListener);
            view.setTag(holder);
            holder.selectArea.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        ImgModel image = images.get(position);
        holder.imgModel = image;

        Uri uri = Uri.fromFile(new File(image.getImgUrl()));
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(uri)
                        .setResizeOptions(new ResizeOptions(cellSize, cellSize)).build())
                .setOldController(holder.image.getController())
                .setAutoPlayAnimations(false)
                .build();
        holder.image.setController(controller);

        // Both the check box and the mask follow the picture on every bind, so a recycled cell
        // never keeps another picture's state.
        holder.selectArea.setVisibility(showCheckBox ? View.VISIBLE : View.GONE);
        holder.checkBox.setChecked(image.isChecked());
        holder.checkedMask.setVisibility(image.isChecked() ? View.VISIBLE : View.INVISIBLE);

        return view;
    }

    private void setSize(View view) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.width = cellSize;
        params.height = cellSize;
        view.setLayoutParams(params);
    }
}
