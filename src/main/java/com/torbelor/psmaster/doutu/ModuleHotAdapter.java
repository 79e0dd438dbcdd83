/*
 * Lays out GIF templates three to a row under a leading blank row and numbers each template by its
 * place in the list. getItemCount and getRowTemplates turn the flat templates list into rows.
 * onBindViewHolder fills a ContentViewHolder's three slots with thumbnail, rank, use count and
 * play-button state, and hides unused slots. A click on a slot finds the template through the
 * holder's rowIndex, sends a statistic chosen by fromType and sourceType, and opens
 * CombCustomActivity. addData appends to the list shared with the caller and redraws every row.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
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

public class ModuleHotAdapter extends LoadMoreBaseAdapter<List<MakeModuleRjo.Template>> {

    private Context context;
    /**
     * Holds the caller's list itself rather than a copy, so items the caller adds show up after a
     * notify.
     */
    private List<MakeModuleRjo.Template> templates;
    public final int TYPE_BLANK = 1;
    public final int TYPE_CONTENT = 2;
    /**
     * item 的宽度也是高度
     */
    private int itemWidth;
    /**
     * GIF 列表是最新表情榜还是人气表情榜
     */
    private FromGifType sourceType = FromGifType.LATEST;
    /**
     * HOT sends the icon-click statistic with the template id; GIF sends the latest or popular
     * statistic with the slot index.
     */
    private final FromType fromType;

    public enum FromType {
        HOT, GIF
    }

    public ModuleHotAdapter(Context context
            , List<MakeModuleRjo.Template> templates, FromType fromType) {
        this.context = context;
        this.templates = templates;
        this.fromType = fromType;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the blank row; every later position is a content row.
        if (position == 0) {
            return TYPE_BLANK;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public int getItemCount() {
        int templateSize = templates.size();

        // An empty list shows nothing, not even the blank row.
        if (templateSize == 0) {
            return 0;
        }

        // Rows are rounded up and one is added for the blank row. For example, 7 templates give
        // 7/3 = 2, plus 1 for the remainder, plus 1, so 4 positions.
        return templateSize / 3 + (templateSize % 3 != 0 ? 1 : 0) + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        switch (itemType) {
            case TYPE_CONTENT:
                bindContentRow((ContentViewHolder) holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case TYPE_CONTENT:
                View contentView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_content_fragment_hot, parent, false);
                viewHolder = new ContentViewHolder(contentView);
                break;
            case TYPE_BLANK:
                View viewBlank = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_blank_fragment_hot, parent, false);
                viewHolder = new BlankViewHolder(viewBlank);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    /**
     * Collects up to three templates for a zero-based row and stops at the end of the list. With 7
     * templates, row 2 returns only index 6.
     */
    private List<MakeModuleRjo.Template> getRowTemplates(int row) {
        List<MakeModuleRjo.Template> rowTemplates = new ArrayList<>();
        for (int currentInRow = 0; currentInRow < 3; currentInRow++) {
            int current = row * 3 + currentInRow;
            if (current < templates.size()) {
                rowTemplates.add(templates.get(current));
            }
        }

        return rowTemplates;
    }

    private void bindContentRow(ContentViewHolder holder, int position) {
        // Position 0 is the blank row, so position 1 is row 0.
        int row = position - 1;

        List<MakeModuleRjo.Template> rowTemplates = getRowTemplates(row);

        for (int i = 0; i < rowTemplates.size(); i++) {
            // 1-based rank in the whole list. For example, position 3, slot 1 gives row 2 and rank
            // 2*3+1+1 = 8.
            int currentIndex = row * 3 + i + 1;

            // Ranks 1 to 50 show the hot icon and number; from rank 51 on, both are hidden.
            if (currentIndex <= 50) {
                holder.hotIcons[i].setVisibility(View.VISIBLE);
                holder.hotNums[i].setVisibility(View.VISIBLE);
            } else {
                holder.hotIcons[i].setVisibility(View.GONE);
                holder.hotNums[i].setVisibility(View.GONE);
            }

            // The first content row, ranks 1 to 3, gets the larger bold number and the red icon.
            // Every other row is set back to the smaller normal style, which matters because
            // holders are reused.
            if (row == 0) {
                holder.hotNums[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                holder.hotNums[i].setTypeface(null, Typeface.BOLD);
                holder.hotIcons[i].setImageResource(R.drawable.hot_red);
            } else {
                holder.hotNums[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.66f);
                holder.hotNums[i].setTypeface(null, Typeface.NORMAL);
                holder.hotIcons[i].setImageResource(R.drawable.hot_gray);
            }

            holder.hotNums[i].setText(currentIndex + "");

            MakeModuleRjo.Template template = rowTemplates.get(i);

            // Made visible again because a reused holder may have hidden this slot when it showed
            // the end of a short row.
            holder.imageAreas[i].setVisibility(View.VISIBLE);
            // Stored so the click listener can map a slot back to index rowIndex*3+slot.
            holder.setRowIndex(row);
            Uri uri = Uri.parse(template.getThumb());
            Uri limitUri = uri.buildUpon().build();
            holder.images[i].setImageURI(limitUri);
            holder.images[i].setTag(template);

            holder.useCounts[i].setVisibility(View.VISIBLE);
            holder.useCounts[i].setText(context.getString(R.string.module_used_time, template.getNum()));

            if (template.isShowPlayButton()) {
                // The play button's tag is the GifCombDraweeControllerListener set in the holder's
                // constructor, and the casts below rely on that.
                final ImageView imageView = holder.playButtons[i];
                imageView.setVisibility(View.VISIBLE);

                // 自动播放只生效一次，之后按播放状态显示
                if (template.isAutoPlay()) {
                    template.setIsPlay(true);
                    template.setAutoPlay(false);
                }

                // When not playing, the button is reset to INIT; when playing, it is marked not
                // playable and shows STOP.
                if (!template.isPlay()) {
                    ((ISetButtonStatus) imageView.getTag()).setButtonStatus(ISetButtonStatus
                            .ButtonStatus.INIT);
                } else {
                    ((ISetButtonStatus) imageView.getTag()).setPlayable(false);
                    ((ISetButtonStatus) imageView.getTag()).setButtonStatus(ISetButtonStatus
                            .ButtonStatus.STOP);
                }
            } else {
                holder.playButtons[i].setVisibility(View.GONE);
            }
        }

        // INVISIBLE rather than GONE keeps the space of the empty slots, so the filled slots stay
        // in their columns.
        for (int i = rowTemplates.size(); i < 3; i++) {
            holder.imageAreas[i].setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Must be called before the first content row is created. Each ContentViewHolder copies this
     * value into its image sizes only once, in its constructor, so holders made earlier keep a
     * width and height of 0.
     */
    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public class BlankViewHolder extends RecyclerView.ViewHolder {

        public BlankViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each array holds the three slots of one row in order, index 0 to 2.
         */
        public SimpleDraweeView[] images;
        public ImageView[] playButtons;
        public ImageView[] hotIcons;
        public TextView[] useCounts;
        public View[] imageAreas;
        public TextView[] hotNums;
        /**
         * Row this holder was last bound to; bindContentRow sets it and onItemClick reads it.
         */
        private int rowIndex;

        public ContentViewHolder(View itemView) {
            super(itemView);

            images = new SimpleDraweeView[3];
            images[0] = (SimpleDraweeView) itemView.findViewById(R.id.image_1);
            images[1] = (SimpleDraweeView) itemView.findViewById(R.id.image_2);
            images[2] = (SimpleDraweeView) itemView.findViewById(R.id.image_3);

            playButtons = new ImageView[3];
            playButtons[0] = (ImageView) itemView.findViewById(R.id.play_1);
            playButtons[1] = (ImageView) itemView.findViewById(R.id.play_2);
            playButtons[2] = (ImageView) itemView.findViewById(R.id.play_3);

            hotIcons = new ImageView[3];
            hotIcons[0] = (ImageView) itemView.findViewById(R.id.comb_hot_1);
            hotIcons[1] = (ImageView) itemView.findViewById(R.id.comb_hot_2);
            hotIcons[2] = (ImageView) itemView.findViewById(R.id.comb_hot_3);

            useCounts = new TextView[3];
            useCounts[0] = (TextView) itemView.findViewById(R.id.use_1);
            useCounts[1] = (TextView) itemView.findViewById(R.id.use_2);
            useCounts[2] = (TextView) itemView.findViewById(R.id.use_3);

            imageAreas = new View[3];
            imageAreas[0] = itemView.findViewById(R.id.image_area_1);
            imageAreas[1] = itemView.findViewById(R.id.image_area_2);
            imageAreas[2] = itemView.findViewById(R.id.image_area_3);

            hotNums = new TextView[3];
            hotNums[0] = (TextView) itemView.findViewById(R.id.comb_hot_num_1);
            hotNums[1] = (TextView) itemView.findViewById(R.id.comb_hot_num_2);
            hotNums[2] = (TextView) itemView.findViewById(R.id.comb_hot_num_3);

            ProgressBar[] progressBars = {
                    (ProgressBar) itemView.findViewById(R.id.download_progress_bar_1),
                    (ProgressBar) itemView.findViewById(R.id.download_progress_bar_2),
                    (ProgressBar) itemView.findViewById(R.id.download_progress_bar_3)};

            // Every slot shares one click listener that tells the slots apart by view id. Each
            // play button gets its own controller listener, which is stored as its tag.
            for (int i = 0; i < imageAreas.length; i++) {
                imageAreas[i].setOnClickListener(itemClickListener);

                GifCombDraweeControllerListener butClickListener = new GifCombDraweeControllerListener(
                        images[i], playButtons[i], progressBars[i]);
                playButtons[i].setTag(butClickListener);

                // The image's layout params are changed in place to an itemWidth square.
                ViewGroup.LayoutParams frameLayoutParams = images[i].getLayoutParams();
                frameLayoutParams.width = itemWidth;
                frameLayoutParams.height = itemWidth;
            }
        }

        /**
         * @param imageArea 0 代表 1，2 代表 3
         */
        private void onItemClick(int imageArea) {
            // Global index of the clicked template; for example, row 2, slot 1 gives 7.
            MakeModuleRjo.Template template = templates.get(rowIndex * 3 + imageArea);

            if (template != null) {
                if (fromType == FromType.HOT) {
                    StatisticService.sendTemplateClickIcon(context, template.getId());
                } else if (fromType == FromType.GIF){
                    if (sourceType == FromGifType.LATEST) {
                        StatisticService.sendDynamicTemplateLatest(context, imageArea);
                    } else if (sourceType == FromGifType.HOT) {
                        StatisticService.sendDynamicTemplateHot(context, imageArea);
                    }
                }
            }

            // The activity is started whatever fromType is.
            context.startActivity(CombCustomActivity.createIntent(context, toCombDto(template)));
        }

        private final View.OnClickListener itemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the view id to slot 0, 1 or 2; any other id does nothing.
                switch(v.getId()) {
                    case R.id.image_area_1:
                        onItemClick(0);
                        break;
                    case R.id.image_area_2:
                        onItemClick(1);
                        break;
                    case R.id.image_area_3:
                        onItemClick(2);
                        break;
                    default:
                        break;
                }
            }
        };

        public void setRowIndex(int rowIndex) {
            this.rowIndex = rowIndex;
        }

        private CombTemplateDto toCombDto(MakeModuleRjo.Template template) {
            return new CombTemplateDto(template);
        }
    }

    @Override
    public void addData(List<MakeModuleRjo.Template> moreData) {
        addTemplates(moreData);
    }

    /**
     * 加载更多
     */
    public void addTemplates(List<MakeModuleRjo.Template> moreTemplates) {
        // Appends to the shared list and redraws every row, because the last row may have been
        // only partly filled and now needs its new items.
        templates.addAll(moreTemplates);
        notifyDataSetChanged();
    }

    public enum FromGifType {
        /**
         * 最新表情榜
         */
        LATEST,
        /**
         * 人气表情榜
         */
        HOT
    }
}
