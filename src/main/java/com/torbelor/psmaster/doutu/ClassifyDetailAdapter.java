/*
 * RecyclerView adapter that shows a tag filter row at position 0, a hot/new order row at position
 * 1, one content row for every three templates, and then footer rows. The single listener object
 * passed to the constructor receives tag changes and order changes, so it must implement both
 * listener interfaces. Content rows bind thumbnails, hot badges, usage counts and play-button
 * state, and clicking a thumbnail opens the editor for the template stored in that view's tag.
 * addFooter appends a footer row, and setFooterText updates its text.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.List;

public class ClassifyDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int typeTags = 1;
    public final int typeOrder = 2;
    public final int typeSort = 2;
    public final int typeContent = 3;
    public final int typeFooter = 4;

    private Context context;
    private ISetTagListener tagListener;
    /**
     * Tag text views created by bindTags; the tag click listener walks this list to move the
     * highlight.
     */
    private List<TextView> tagViews;
    private List<MakeModuleRjo.Template> templates;
    private List<ClassifyDetailRjo.TagItem> tagItems;
    /**
     * Read when a ContentViewHolder is created, so setItemWidth must be called before content rows
     * are created; holders made earlier keep the old width.
     */
    private int itemWidth;
            private List<View> footerViews = new ArrayList<>();
    private ISetOrderListener orderListener;
    private TextView footerText;

    public ClassifyDetailAdapter(Context mContext,
                                 Object tagListener,
                                 List<MakeModuleRjo.Template> templates,
                                 List<ClassifyDetailRjo.TagItem> tagItems) {
        context = mContext;
        // The same object is cast to both listener interfaces, so it throws ClassCastException
        // unless it implements both.
        this.tagListener = (ISetTagListener) tagListener;
        tagViews = new ArrayList<TextView>();
        this.templates = templates;
        this.tagItems = tagItems;
        this.orderListener = (ISetOrderListener)tagListener;
    }

    private View.OnClickListener tagClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Greys every other tag and highlights the clicked one, then reports the clicked tag's
            // id, which bindTags stored as the view's tag.
            for (TextView tv : tagViews) {
                if (tv != v) {
                    tv.setTextColor(Color.rgb(152, 152, 152));
                    tv.setBackgroundColor(Color.argb(0, 0, 0, 0));
                } else {
                    tagListener.onTagChanged((Integer) tv.getTag());
                    tv.setTextColor(Color.rgb(248, 247, 247));
                    tv.setBackgroundColor(context.getResources().getColor(R.color.search_actionbar_background));
                }
            }
        }
    };

    public class TagsViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;
        public TagsViewHolder(View view) {
            super(view);
            root = (LinearLayout) view;
        }
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        public TextView hotOrder, newOrder;
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two buttons work as a pair: the clicked one gets the primary colour, the
                // other is reset to grey on white, and 0 (hot) or 1 (new) is sent to the order
                // listener.
                switch (v.getId()) {
                    case R.id.hot_order_detail:
                        hotOrder.setTextColor(Color.parseColor("#FFFFFF"));
                        hotOrder.setBackgroundResource(R.color.colorPrimary);
                        newOrder.setTextColor(Color.parseColor("#8c8c8c"));
                        newOrder.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        orderListener.onOrderChanged(0);
                        break;
                    case R.id.new_order_detail:
                        newOrder.setTextColor(Color.parseColor("#FFFFFF"));
                        newOrder.setBackgroundResource(R.color.colorPrimary);
                        hotOrder.setTextColor(Color.parseColor("#8c8c8c"));
                        hotOrder.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        orderListener.onOrderChanged(1);
                        break;
                    default:
                        break;
                }
            }
        };

        public OrderViewHolder(View view) {
            super(view);
            hotOrder = (TextView) view.findViewById(R.id.hot_order_detail);
            newOrder = (TextView) view.findViewById(R.id.new_order_detail);
            hotOrder.setOnClickListener(clickListener);
            newOrder.setOnClickListener(clickListener);
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image1, image2, image3;
        public ImageView play1, play2, play3;
        public TextView use1, use2, use3;
        public ImageView hot1, hot2, hot3;
        public LinearLayout item1, item2, item3;

        public ContentViewHolder(View view) {
            super(view);
            image1 = (SimpleDraweeView) view.findViewById(R.id.image_1);
            image1.setOnClickListener(templateClickListener);
            image2 = (SimpleDraweeView) view.findViewById(R.id.image_2);
            image2.setOnClickListener(templateClickListener);
            image3 = (SimpleDraweeView) view.findViewById(R.id.image_3);
            image3.setOnClickListener(templateClickListener);
            item1 = (LinearLayout) view.findViewById(R.id.item_1);
            item2 = (LinearLayout) view.findViewById(R.id.item_2);
            item3 = (LinearLayout) view.findViewById(R.id.item_3);

            play1 = (ImageView) view.findViewById(R.id.play_1);
            // Each play button carries its own GifCombDraweeControllerListener as its tag;
            // bindContent later casts it to ISetButtonStatus to switch the button state.
            play1.setTag(new GifCombDraweeControllerListener(image1, play1,
                    (ProgressBar) view.findViewById(R.id.download_progress_bar_1)));
            play2 = (ImageView) view.findViewById(R.id.play_2);
            play2.setTag(new GifCombDraweeControllerListener(image2, play2,
                    (ProgressBar) view.findViewById(R.id.download_progress_bar_2)));
            play3 = (ImageView) view.findViewById(R.id.play_3);
            play3.setTag(new GifCombDraweeControllerListener(image3, play3,
                    (ProgressBar) view.findViewById(R.id.download_progress_bar_3)));

            hot1 = (ImageView) view.findViewById(R.id.comb_hot_1);
            hot2 = (ImageView) view.findViewById(R.id.comb_hot_2);
            hot3 = (ImageView) view.findViewById(R.id.comb_hot_3);

            use1 = (TextView) view.findViewById(R.id.use_one);
            use2 = (TextView) view.findViewById(R.id.use_two);
            use3 = (TextView) view.findViewById(R.id.use_three);

            // Makes the three thumbnails squares of side itemWidth.
            ViewGroup.LayoutParams lp = image1.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemWidth;

            lp = image2.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemWidth;

            lp = image3.getLayoutParams();
            lp.width = itemWidth;
            lp.height = itemWidth;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 7 templates give 2 full rows plus 1 partial row, so 3 content rows; with tags
        // present and one footer the count is 3 + 1 + 2 = 6.
        int templatelen = templates.size();
        int rows = templatelen / 3 + (templatelen % 3 == 0 ? 0 : 1);
        // The two header rows and the footers are counted only when the tag list is non-empty.
        return rows + (tagItems.size() == 0 ? 0 : footerViews.size() + 2);
    }

    @Override
    public int getItemViewType(int position) {
        int templatelen = templates.size();
        int rows = templatelen / 3 + (templatelen % 3 == 0 ? 0 : 1);

        // With 7 templates (3 content rows), positions 2 to 4 are content and position 5 onward is
        // footer.
        if (position == 0) {
            return typeTags;
        } else if (1 == position) {
            return typeOrder;
        } else if (position < rows + 2) {
            return typeContent;
        } else {
            return typeFooter;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The order row has no bind step; its highlight state lives in its holder's views.
        switch (getItemViewType(position)) {
            case typeTags:
                bindTags((TagsViewHolder) holder);
                break;
            case typeContent:
                bindContent((ContentViewHolder) holder, position);
                break;
            case typeFooter:
                // Every footer position binds the first footer view.
                View view = footerViews.get(0);
                FooterViewHolder h = (FooterViewHolder) holder;
                bindFooter(h, view);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case typeTags:
                LinearLayout tagsWrap = (LinearLayout) LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.classify_detail_tag_filter, parent, false);
                holder = new TagsViewHolder(tagsWrap);
                break;
            case typeOrder:
                View order = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_order_fragment_classify_detail, parent, false);
                holder = new OrderViewHolder(order);
                break;
            case typeContent:
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_module_fragment_module_detail, parent, false);
                holder = new ContentViewHolder(view);
                break;
            case typeFooter:
                View footerView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.classify_footer, parent, false);
                holder = new FooterViewHolder(footerView);
                break;
            default:
                break;
        }

        return holder;
    }

    public void setItemWidth(int width) {
        itemWidth = width;
    }

    /**
     * Maps an adapter position to up to three templates, e.g. position 3 covers indexes 3, 4 and
     * 5; with 7 templates position 4 yields only index 6. Positions below 2 give null.
     */
    public List<MakeModuleRjo.Template> getRowTemplates(int position) {
        if (position < 2 || position >= templates.size() + 2) {
            return null;
        }
        List<MakeModuleRjo.Template> rowTemplates = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int idx = (position - 2) * 3 + i;
            if (idx >= templates.size()) {
                break;
            }
            rowTemplates.add(templates.get(idx));
        }

        return rowTemplates;
    }

    private void bindTags(TagsViewHolder tagsHolder) {
        AutoNewLineTagsContainer tagsContainer = (AutoNewLineTagsContainer) tagsHolder.root.findViewById(R.id.tags_container);
        // The container is filled only once; if it already has a child, later binds keep the
        // existing tags and their current highlight.
        if (tagsContainer.getChildAt(0) != null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(context);
        TextView tv;
        tagViews.clear();
        for (int i = 0; i < tagItems.size(); i++) {
            tv = (TextView) inflater.inflate(R.layout.classify_detail_tag_text,
                    tagsHolder.root, false);
            tv.setOnClickListener(tagClickListener);
            tv.setText(tagItems.get(i).getName());
            tv.setTag(tagItems.get(i).getId());
            // The first tag starts highlighted, matching the colours the click listener gives a
            // selected tag.
            if (0 == i) {
                tv.setTextColor(Color.rgb(248, 247, 247));
                tv.setBackgroundColor(context.getResources().
                        getColor(R.color.search_actionbar_background));
            }
            tagsContainer.addView(tv);
            tagViews.add(tv);
        }
    }

    private void bindContent(ContentViewHolder holder, int position) {
        List<SimpleDraweeView> images = new ArrayList<>();
        List<ImageView> plays = new ArrayList<>();
        List<ImageView> hots = new ArrayList<>();
        List<TextView> uses = new ArrayList<>();

        List<MakeModuleRjo.Template> rowTemplates = this.getRowTemplates(position);
        // All three cells are hidden first so a recycled row doesn't show stale cells from a
        // fuller row.
        holder.item1.setVisibility(View.INVISIBLE);
        holder.item2.setVisibility(View.INVISIBLE);
        holder.item3.setVisibility(View.INVISIBLE);

        // The cases fall through on purpose: for a size of 3 the lists fill in the order cell 3,
        // 2, 1, so the lists are reversed relative to the templates.
        switch (rowTemplates.size()) {
            case 3:
                images.add(holder.image3);
                plays.add(holder.play3);
                hots.add(holder.hot3);
                uses.add(holder.use3);
                holder.item3.setVisibility(View.VISIBLE);
            case 2:
                images.add(holder.image2);
                plays.add(holder.play2);
                hots.add(holder.hot2);
                uses.add(holder.use2);
                holder.item2.setVisibility(View.VISIBLE);
            case 1:
                images.add(holder.image1);
                plays.add(holder.play1);
                hots.add(holder.hot1);
                uses.add(holder.use1);
                holder.item1.setVisibility(View.VISIBLE);
            default:
                break;
        }

        for (int i = 0; i < rowTemplates.size(); i++) {
            // Reading from the end undoes that reversal, e.g. for 3 templates i = 0 takes template
            // 2 into cell 3, so template k lands in cell k + 1.
            MakeModuleRjo.Template template = rowTemplates.get(rowTemplates.size() - i - 1);
            hots.get(i).setVisibility(template.isHot() ? View.VISIBLE : View.INVISIBLE);
            uses.get(i).setText(context.getString(R.string.module_used_time, template.getNum()));
            uses.get(i).setVisibility(View.VISIBLE);
            SimpleDraweeView imageView = images.get(i);
            imageView.setVisibility(View.VISIBLE);
            Uri tmpUri = Uri.parse(template.getThumb());
            Uri uri = tmpUri.buildUpon()
                    .build();
            imageView.setImageURI(uri);

            // The template stored here is what templateClickListener reads when the thumbnail is
            // clicked.
            imageView.setTag(template);
            if (template.isShowPlayButton()) {
                ImageView play = plays.get(i);
                play.setVisibility(View.VISIBLE);
                //自动播放
                if (template.isAutoPlay()) {
                    // Auto-play is consumed on first bind: it becomes a playing state and the flag
                    // is cleared, so later binds don't restart it.
                    template.setIsPlay(true);
                    template.setAutoPlay(false);
                }
                //显示播放还是停止按钮
                if (!template.isPlay()) {
                    ((ISetButtonStatus) play.getTag()).setButtonStatus(ISetButtonStatus.ButtonStatus.INIT);
                } else {
                    ((ISetButtonStatus) play.getTag()).setPlayable(false);
                    ((ISetButtonStatus) play.getTag()).setButtonStatus(ISetButtonStatus.ButtonStatus.STOP);
                }
            } else {
                // GONE rather than INVISIBLE for templates without a play button.
                plays.get(i).setVisibility(View.GONE);
            }
            images.get(i).setTag(template);
        }
    }

    private View.OnClickListener templateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The view's tag holds the template set in bindContent; its id goes to click
            // statistics before the editor is started with a DTO built from it.
            MakeModuleRjo.Template template = (MakeModuleRjo.Template) v.getTag();
            StatisticService.sendTemplateClickIcon(context, template.getId());
            context.startActivity(CombCustomActivity.createIntent(context, toCombDto(template)));
        }
    };

    private CombTemplateDto toCombDto(MakeModuleRjo.Template template) {
        return new CombTemplateDto(template);
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout root;

        public FooterViewHolder(View itemView) {
            super(itemView);
            this.root = (LinearLayout) itemView;
        }
    }

    public void addFooter() {
        // Inflated with a null parent, so layout params from the XML root are not applied;
        // footerText is then pointed at this newest footer.
        LinearLayout tvFooter = (LinearLayout) LayoutInflater.from(context)
                .inflate(R.layout.classify_detail_footer, null);
        footerText = (TextView) tvFooter.findViewById(R.id.footer);
        tvFooter.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        if (!footerViews.contains(tvFooter)) {
            footerViews.add(tvFooter);
            int position = templates.size();
            int rows = position / 3 + (position % 3 == 0 ? 0 : 1);
            // Notifies the slot right after the content rows, e.g. 7 templates and a first footer
            // give 3 + 2 + 0 = 5.
            notifyItemInserted(rows + 2 + footerViews.size() - 1);
        }
    }

    private void bindFooter(FooterViewHolder holder, View view) {
        holder.root.removeAllViews();
        holder.root.addView(view);
    }

    public void setFooterText(String footerText) {
        // Does nothing until addFooter has run.
        if(null != this.footerText){
            this.footerText.setText(footerText);
        }
    }
}
