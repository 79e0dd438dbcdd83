/*
 * Feeds the picture-picking grid: each cell shows one image model's thumbnail, a check box, and a
 * highlight background. Every cell is square and sized so four cells with three gaps fill the grid
 * width. Cells are recycled through a holder kept as the view's tag. The holder also records the
 * model it currently shows, so the shared click listener can find the tapped model from the
 * clicked view. Selection state is read from the shared pick manager each time a cell is bound.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.torbelor.psmaster.R;

import java.util.List;

public class JGZBBSGridViewAdapter extends BaseAdapter{

	private Context context;
	private PickImageManager pickImageManager;
	private List<JGZImgModel> images;
	private Uri.Builder fileUriBuilder = new Uri.Builder().scheme("file");
	private View.OnClickListener clickListener;
	
	/**
	 * Only replaces the backing list; the caller must follow with notifyDataSetChanged, as the
	 * folder switch in the fragment does.
	 */
	public void setImages(List<JGZImgModel> images){
		this.images = images;
	}
	
	public JGZBBSGridViewAdapter(Context context, List<JGZImgModel> images, View.OnClickListener clickListener){
		super();
		this.context = context;
		// Selection marks in getView come from this instance, so they agree with what the
		// fragment's click listener toggles.
		pickImageManager = PickImageManager.getInstance(context);
		this.images = images;
		this.clickListener = clickListener;
	}
	
	/**
	 * Cached child views of one cell plus the model bound to it; stored as the cell's tag so both
	 * recycling and the click listener can reach it.
	 */
	public class ViewHolder{
		public SimpleDraweeView image;
		public ImageView background;
		public CheckBox checkBox;
		public JGZImgModel model;
	}
	
	@Override
	public int getCount() {
		// A null list yields an empty grid instead of a NullPointerException.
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
		View v;
		ViewHolder viewHolder; 
		if(convertView == null){
			viewHolder = new ViewHolder();
			v = View.inflate(context, R.layout.item_select_more_pic, null);
			viewHolder.image = (SimpleDraweeView) v.findViewById(R.id.pic_select);
			// Before the grid is laid out its width can be 0, so a dimension resource stands in
			// for the width.
			int gridViewWidth = parent.getWidth();
			if(gridViewWidth <= 0) 
				gridViewWidth = 
					context.getResources().getDimensionPixelOffset(R.dimen.screen_width);
			int space = context.getResources().getDimensionPixelOffset(R.dimen.select_pic_space);
			RelativeLayout.LayoutParams cells = (RelativeLayout.LayoutParams) viewHolder.image.getLayoutParams();
			// Four columns share three gaps; for example a width of 1080 px and a space of 10 px
			// give (1080 - 30) / 4 = 262 px per side.
			cells.width = (gridViewWidth - 3 * space) / 4;
			cells.height =cells.width;
			viewHolder.image.setLayoutParams(cells);
			viewHolder.background = (ImageView) v.findViewById(R.id.select_background);
			viewHolder.checkBox = (CheckBox) v.findViewById(R.id.check_box_select);
			// The listener is attached once per inflated view; it reads the model from the tag, so
			// it stays correct when the view is recycled.
			v.setOnClickListener(clickListener);
			v.setTag(viewHolder);
		}else{
			v = convertView;
			viewHolder =  (ViewHolder) v.getTag();
		}
		JGZImgModel image = images.get(position);
		// The model is re-stored on every bind so the tag always points at the image for this
		// position, not a previously shown one.
		viewHolder.model = image;
		v.setTag(viewHolder);
		Uri uri = image.getEmotionUri();
		RelativeLayout.LayoutParams cells = (RelativeLayout.LayoutParams) viewHolder.image.getLayoutParams();
		// The size is computed again if the stored layout params have no positive size, because
		// the request below needs real dimensions.
		if(cells.width <= 0 || cells.height <= 0){
			int gridViewWidth = parent.getWidth();
			if(gridViewWidth <= 0) 
				gridViewWidth = 
					context.getResources().getDimensionPixelOffset(R.dimen.screen_width);
			int sapce = context.getResources().getDimensionPixelOffset(R.dimen.select_pic_space);
			cells.width = (gridViewWidth - 3 * sapce) / 4;
			cells.height = cells.width;
			viewHolder.image.setLayoutParams(cells);
		}
		// Resize options make Fresco decode at cell size rather than full photo size; the old
		// controller is reused, and animated images do not auto-play.
		ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri).setResizeOptions(new ResizeOptions(cells.width, cells.height));
		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
			.setImageRequest(builder.build()).setOldController(viewHolder.image.getController())
			.setAutoPlayAnimations(false).build();
		viewHolder.image.setController(controller);
		// Both branches set the check box and background explicitly, because a recycled view may
		// still show the previous model's state.
		if(pickImageManager.isSelected(image)){
			viewHolder.checkBox.setChecked(true);
			viewHolder.background.setVisibility(View.VISIBLE);
		}else{
			viewHolder.checkBox.setChecked(false);
			viewHolder.background.setVisibility(View.INVISIBLE);
		}
		return v;
	}

}
