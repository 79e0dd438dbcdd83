/*
 * Lays out templates in rows of three below one blank leading item, appends loaded pages through
 * addData and starts CombCustomActivity when a cell is tapped. Position 0 is the blank item and
 * position p shows templates 3(p-1) to 3(p-1)+2. The bound row number is stored on the holder so
 * its click handler can find the template. setImageSize must be called before holders are created,
 * while setShowUsedTime and setGifType affect later binds and clicks.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

public class ModuleGifAdapter extends LoadMoreBaseAdapter<GifListRjo> {
    private final FromType fromType;
    /**
     * Final fields with constant initializers, so they can serve as case labels in the switches
     * below.
     */
    public final int blankType = 1;
    private int imageSize;
    public final int contentType = 2;
    private Context context;
    private List<MakeModuleRjo.Template> templates;
    /**
     * Use counts appear only when this is 1; any other value hides them.
     */
    private int showUsedTime;

    public void setGifType(FromGifType gifType) {
        this.gifType = gifType;
    }

    /**
     * Defaults to LATEST and only affects which statistic is sent for GIF clicks.
     */
    private FromGifType gifType = FromGifType.LATEST;
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    /**
     * Keeps a reference to the caller's list, so later addData calls write into that same list.
     */
    public ModuleGifAdapter(Context context, List<MakeModuleRjo.Template> templates, FromType fromType) {
        this.context = context;
        this.templates = templates;
        this.fromType = fromType;
        this.templates.addAll(templates);
    }

    @Override
    public int getItemCount() {
        // Example: 7 templates give 7/3=2 full rows, 1 partial row and the blank item, 4 in all;
        // no templates still gives 1.
        int count = templates.size();
        // 每行3个模板，另加一个留白区
        return count / 3 + (count % 3 == 0 ? 0 : 1) + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case blankType: {
                View root = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_blank_fragment_hot, parent, false);
                return new BlankViewHolder(root);
            }
            case contentType: {
                View root = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_content_fragment_hot, parent, false);
                return new ContentViewHolder(root);
            }
            default:
                return null;
        }
    }


    /**
     * Collects up to three templates for the row; the last row may hold fewer, for example row 2
     * of 7 templates holds only index 6.
     */
    private List<MakeModuleRjo.Template> getRowTemplates(int row) {
        List<MakeModuleRjo.Template> templates = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            int position = row * 3 + i;

            if (position < this.templates.size()) {
                templates.add(this.templates.get(position));
            }

        }
        return templates;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case blankType:
                break;
            case contentType:
                bindContent((ContentViewHolder) holder, position);
                break;
        }
    }

    private void bindContent(ContentViewHolder holder, final int position) {
        // position = 1 => row = 0
        // position = 2 => row = 1
        // position = 3 => row = 2
        // position = 4 => row = 3
        final int row = position - 1;
        List<MakeModuleRjo.Template> rowTemplates = getRowTemplates(row);
        for (int index = 0; index < rowTemplates.size(); index++) {
            // Hot icons and numbers are always hidden here, and every cell field is reset because
            // holders are reused across rows.
            holder.combHotNums[index].setVisibility(View.GONE);
            holder.combHotIcons[index].setVisibility(View.GONE);
            MakeModuleRjo.Template template = rowTemplates.get(index);
            holder.imageAreas[index].setVisibility(View.VISIBLE);
            // Stores the row so the click handler can map a cell index to row*3+index.
            holder.setRow(row);
            Uri uri = Uri.parse(template.getThumb()).buildUpon()
                    .build();
            holder.images[index].setImageURI(uri);
            holder.images[index].setTag(template);
            if (1 == showUsedTime) {
                holder.useCounts[index].setVisibility(View.VISIBLE);
                holder.useCounts[index].setText(context.getString(R.string.module_used_time,
                        template.getNum()));
            } else {
                holder.useCounts[index].setVisibility(View.GONE);
            }

            if (template.isShowPlayButton()) {
                final ImageView playView = holder.playButtons[index];
                playView.setVisibility(View.VISIBLE);

                // autoPlay is a one-shot flag set by addData: the first bind turns it into the
                // playing state and clears it, so later binds follow isPlay alone.
                if (template.isAutoPlay()) {
                    template.setIsPlay(true);
                    template.setAutoPlay(false);
                }

                // The play button's tag is the GifCombDraweeControllerListener set in the holder's
                // constructor, used through ISetButtonStatus. A playing template gets its button
                // in the STOP state with setPlayable(false), and any other starts at INIT.
                if (!template.isPlay()) {
                    ((ISetButtonStatus) playView.getTag()).setButtonStatus(ISetButtonStatus.ButtonStatus.INIT);
                } else {
                    ((ISetButtonStatus) playView.getTag()).setPlayable(false);
                    ((ISetButtonStatus) playView.getTag()).setButtonStatus(ISetButtonStatus.ButtonStatus.STOP);
                }
            } else {
                holder.playButtons[index].setVisibility(View.GONE);
            }
        }

        // Unused cells are made invisible rather than gone, so the filled cells keep their column
        // positions.
        for (int index = rowTemplates.size(); index < 3; index++) {
            holder.imageAreas[index].setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 第一个是留白区
        if (0 == position) {
            return blankType;
        }

        return contentType;
    }

    /**
     * Chooses which click statistic is sent: HOT sends an icon-click event, and GIF sends a latest
     * or hot event depending on gifType.
     */
    public enum FromType {
        HOT, GIF
    }

    @Override
    public void addData(GifListRjo newData) {
        // When NetworkChecker reports type 1, every new template with a play button is marked to
        // start on its first bind. New templates are only appended, and notifying the adapter is
        // left to the caller.
        int networkType = NetworkChecker.getNetworkType(context);
        if (1 == networkType) {
            for (MakeModuleRjo.Template template : newData.getTemplates()) {
                if (template.isShowPlayButton()) {
                    template.setAutoPlay(true);
                }
            }
        }
        templates.addAll(newData.getTemplates());
    }

    public void setShowUsedTime(int showUsedTime) {
        this.showUsedTime = showUsedTime;
    }

    public class BlankViewHolder extends RecyclerView.ViewHolder {

        public BlankViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView[] images;
        public ImageView[] playButtons;
        public ImageView[] combHotIcons;
        public TextView[] useCounts;
        public View[] imageAreas;
        public TextView[] combHotNums;
        private int row;

        public ContentViewHolder(View itemView) {
            super(itemView);
            images = new SimpleDraweeView[]{
                    (SimpleDraweeView) itemView.findViewById(R.id.image_1),
                    (SimpleDraweeView) itemView.findViewById(R.id.image_2),
                    (SimpleDraweeView) itemView.findViewById(R.id.image_3)
            };
            playButtons = new ImageView[]{
                    (ImageView) itemView.findViewById(R.id.play_1),
                    (ImageView) itemView.findViewById(R.id.play_2),
                    (ImageView) itemView.findViewById(R.id.play_3)
            };
            combHotIcons = new ImageView[]{
                    (ImageView) itemView.findViewById(R.id.comb_hot_1),
                    (ImageView) itemView.findViewById(R.id.comb_hot_2),
                    (ImageView) itemView.findViewById(R.id.comb_hot_3)
            };
            useCounts = new TextView[]{
                    (TextView) itemView.findViewById(R.id.use_1),
                    (TextView) itemView.findViewById(R.id.use_2),
                    (TextView) itemView.findViewById(R.id.use_3)
            };
            imageAreas = new View[]{
                    itemView.findViewById(R.id.image_area_1),
                    itemView.findViewById(R.id.image_area_2),
                    itemView.findViewById(R.id.image_area_3)
            };
            combHotNums = new TextView[]{
                    (TextView) itemView.findViewById(R.id.comb_hot_num_1),
                    (TextView) itemView.findViewById(R.id.comb_hot_num_2),
                    (TextView) itemView.findViewById(R.id.comb_hot_num_3)
            };
            // The progress bars are kept only inside each play button's listener.
            ProgressBar[] progressBars = new ProgressBar[]{
                    (ProgressBar) itemView.findViewById(R.id.download_progress_bar_1),
                    (ProgressBar) itemView.findViewById(R.id.download_progress_bar_2),
                    (ProgressBar) itemView.findViewById(R.id.download_progress_bar_3)
            };

            // Every cell gets the shared click listener and its own play controller. The image
            // size is written into the existing params, so imageSize must be set before this
            // holder is created.
            for (int index = 0; index < imageAreas.length; index++) {
                imageAreas[index].setOnClickListener(clickListener);
                playButtons[index].setTag(new GifCombDraweeControllerListener(
                        images[index], playButtons[index], progressBars[index]));
                ViewGroup.LayoutParams layoutParams = images[index].getLayoutParams();
                layoutParams.width = imageSize;
                layoutParams.height = imageSize;
            }

        }

        /**
         * Maps the tapped cell's view id to cell index 0, 1 or 2.
         */
        private final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.image_area_1: {
                        onItemClick(0);
                        break;
                    }
                    case R.id.image_area_2: {
                        onItemClick(1);
                        break;
                    }
                    case R.id.image_area_3: {
                        onItemClick(2);
                        break;
                    }
                }
            }
        };

        private void onItemClick(int index) {
            // Uses the row stored at bind time; for example, row 2, cell 0 opens template 6.
            MakeModuleRjo.Template template = templates.get(row
                    * 3 + index);
            if (null != template) {
                if (fromType == FromType.HOT) {
                    StatisticService.sendTemplateClickIcon(context, template.getId());
                } else if (fromType == FromType.GIF) {
                    if (gifType == FromGifType.LATEST) {
                        StatisticService.sendDynamicTemplateLatest(context, template.getId());
                    } else if (gifType == FromGifType.HOT) {
                        StatisticService.sendDynamicTemplateHot(context, template.getId());
                    }
                }
            }

            // The template is wrapped in a CombTemplateDto for the intent built by
            // CombCustomActivity.createIntent.
            context.startActivity(CombCustomActivity.createIntent(context,
                    toCombTemplateDto(template)));
        }

        public void setRow(int row) {
            this.row = row;
        }

        private CombTemplateDto toCombTemplateDto(MakeModuleRjo.Template template) {
            return new CombTemplateDto(template);
        }
    }

    public enum FromGifType {
        LATEST, HOT
    }
}
