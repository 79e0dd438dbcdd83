/*
 * Shows categories and their tags in one flat list: each category's title row is followed by one
 * card per tag. Every position is mapped back to a category and tag by walking the category list
 * and adding each tag count plus one. The same walk is repeated in getItemViewType, bindTitle and
 * bindContent. The list is held by reference, so its owner must call notifyDataSetChanged after
 * changing it. Content cards take their width from setItemWidth, which has to run before the first
 * cards are created.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.torbelor.psmaster.R;

import java.util.List;

public class ModuleClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ModuleClassifyHomeRjo.ClsSet> classes;
    private int itemWidth;

    /**
     * Icons are reused in rotation by category index, so the fifth category gets the first icon
     * again.
     */
    private int[] icons = {
            R.drawable.module_classify_icon_1,
            R.drawable.module_classify_icon_2,
            R.drawable.module_classify_icon_3,
            R.drawable.module_classify_icon_4
    };

    public ModuleClassifyAdapter(Context context,
                                 List<ModuleClassifyHomeRjo.ClsSet> classes) {
        this.context = context;
        this.classes = classes;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1: {
                View root = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_title_fragment_module_classify, parent, false);
                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                // Full span only applies to staggered-grid params; under a GridLayoutManager a
                // title's width comes from the span size lookup instead.
                if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) layoutParams)
                            .setFullSpan(true);
                    root.setLayoutParams(layoutParams);
                }
                return new TitleViewHolder(root);
            }
            case 2: {
                View root = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_card_fragment_module_classify, parent, false);
                // Replaces the inflated params with a fixed width, itemWidth, which stays 0 until
                // setItemWidth runs.
                root.setLayoutParams(new ViewGroup.LayoutParams(itemWidth,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new ContentViewHolder(root);
            }
            default:
                return null;
        }
    }

    public void setItemWidth(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 1: {
                bindTitle((TitleViewHolder) holder, position);
                break;
            }
            case 2: {
                bindContent((ContentViewHolder) holder, position);
                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Assumes every category has a non-null tag list. Example: categories with 2 and 3 tags
        // give 5 cards plus 2 titles, 7 items.
        int count = 0;
        for (int i = 0; i < classes.size(); i++) {
            count += classes.get(i).getTagList().size();
        }

        // 一个分类前面加一个标题
        count += classes.size();

        return count;
    }

    private void bindTitle(TitleViewHolder holder, int position) {
        int startPosition = 0;
        boolean canBind = false;
        int index = 0;

        // startPosition holds the current category's title position; the loop stops on a match or
        // once position falls behind it, so canBind stays false for card positions.
        for (; index < classes.size(); index++) {
            if (position == startPosition) {
                canBind = true;
                break;
            }

            if (position < startPosition) {
                break;
            }

            startPosition += classes.get(index).getTagList().size() + 1;
        }

        if (canBind) {
            holder.titleView.setText(classes.get(index).getName());
            holder.iconView.setImageResource(icons[index % icons.length]);
        }
    }

    private void bindContent(ContentViewHolder holder, int position) {
        int index = 0;
        int startPosition = 0;
        // 当前分类标题所在的位置
        int sectionStart = 0;

        // After the loop, index is one past the category that contains position, and sectionStart
        // is that category's title position. With tag counts 2 and 3, position 5 walks titles 0
        // and 3 and ends with index 2 and sectionStart 3, giving category 1, tag 5-3-1=1. Position
        // 2 breaks at index 1 with sectionStart 0, giving category 0, tag 1.
        for (index = 0; index < classes.size(); index++) {
            if (position < startPosition) {
                break;
            }
            sectionStart = startPosition;
            startPosition += classes.get(index).getTagList().size() + 1;
        }

        final ModuleClassifyHomeRjo.ClsSet classSet = classes.get(index - 1);

        final ModuleClassifyHomeRjo.TagSet tag = classSet.getTagList().get(position - sectionStart - 1);
        holder.countView.setText(context.getString(R.string.module_used_time, tag.getNum()));
        holder.nameView.setText(tag.getName());

        holder.clickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen gets the tag id and name as extras, then the click is reported
                // with both the category id and the tag id.
                Intent intent = new Intent(context, CombClassifyDetailActivity.class);
                intent.putExtra("id", tag.getId());
                intent.putExtra("name", tag.getName());
                context.startActivity(intent);
                StatisticService.sendClassifyTag(context, classSet.getId(), tag.getId());
            }
        });

        // Loaded through a Fresco controller with autoplay, so animated covers start on their own.
        Uri uri = Uri.parse(tag.getCover()).buildUpon().build();
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri).build();
        //设置图片的加载控制器
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setAutoPlayAnimations(true).build();
        holder.cardPic.setController(draweeController);
    }

    @Override
    public int getItemViewType(int position) {
        int startPosition = 0;
        boolean isTitle = false;

        // Returns 1 for a title and 2 for a card. With tag counts 2 and 3, position 3 meets
        // startPosition 3 on the second pass and is a title, while position 4 passes it and is a
        // card.
        for (int i = 0; i < classes.size(); i++) {

            if (position == startPosition) {
                isTitle = true;
                break;
            }

            if (position < startPosition) {
                break;
            }

            startPosition += classes.get(i).getTagList().size() + 1;
        }

        if (isTitle) {
            return 1;
        } else {
            return 2;
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.module_classify_icon);
            titleView = (TextView) itemView.findViewById(R.id.module_classify_title);
        }
    }

    public class ContentViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView cardPic;
        public TextView countView;
        public TextView nameView;
        public View clickArea;

        public ContentViewHolder(View itemView) {
            super(itemView);
            cardPic = (SimpleDraweeView) itemView.findViewById(R.id.module_classify_card_pic);
            countView = (TextView) itemView.findViewById(R.id.module_classify_count);
            nameView = (TextView) itemView.findViewById(R.id.module_classify_name);
            clickArea = itemView.findViewById(R.id.module_classify_click);
        }
    }
}
