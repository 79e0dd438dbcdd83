/*
 * Shows a template's detail list: a TemplateItem row with the video, texts and audio name, then a
 * grey spacer row. The like and bookmark counts live in the TemplateItem and reach the layout
 * through data binding. setTemplate must run before updateCounts, setBookmarked or setLiked,
 * because those dereference templateItem. The comment count is kept in commentHeader.
 */
package com.torbelor.psmaster.template;

import android.content.Context;
import android.databinding.Bindable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.template.model.DiscoverTemplate;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemTemplateBinding;
import com.torbelor.psmaster.template.vm.CommentHeader;
import com.torbelor.psmaster.view.SpaceItem;

public class TemplateView extends RecyclerView {
    private CommentHeader commentHeader = new CommentHeader(0);
    private TemplateItem templateItem;
    private JalvitiaRecyclerViewAdapter adapter;

    public TemplateView(Context context) {
        this(context, null);
    }

    public TemplateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setBackgroundColor(0xFFFFFFFF);
        // A row's getViewType must return one of the layout ids registered here, as TemplateItem
        // returns R.layout.item_template.
        adapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(context))
            .addType(R.layout.item_template, 129)
            .addType(R.layout.item_comment_header, 129)
            .addType(R.layout.item_empty_comment, 129)
            .addType(R.layout.item_space, 129)
            .addType(R.id.vm_p_bbs_ad, R.layout.item_p_bbs_ad, 129)
            .build();
        adapter.setNoMoreLayoutRes(R.layout.template_comment_no_more);
        // Load-more is off, so the list holds only what setTemplate adds.
        adapter.setLoadMoreEnabled(false);

        setLayoutManager(new LinearLayoutManagerWithSmoothScroller(context));
        setAdapter(adapter);
    }

    /**
     * Replaces both counts with the server's values. Later bookmark and like toggles move them by
     * one from there.
     */
    public void updateCounts(int likeCount, int bookmarkCount, int commentCount) {
        templateItem.setCounts(likeCount, bookmarkCount);
        commentHeader.setCount(commentCount);
    }

    public void setBookmarked(boolean bookmarked) {
        templateItem.updateBookmarkCount(bookmarked);
    }

    public void setLiked(boolean liked) {
        templateItem.updateLikeCount(liked);
    }

    public void setTemplate(DiscoverTemplate template) {
        // Calling this again appends another pair of rows and points templateItem at the newest
        // one.
        templateItem = new TemplateItem(template);
        adapter.addItem(templateItem);
        // The spacer is 10 dp tall, converted to pixels for this context.
        adapter.addItem(new SpaceItem(SizeUtil.dpToPx(10, getContext()), 0xFFF8F8F8));
        adapter.notifyDataSetChanged();
    }

    public class TemplateItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private DiscoverTemplate template;
        private ItemTemplateBinding binding;
        /**
         * Both counts start at 0 until setCounts runs.
         */
        private int likeCount;
        private int bookmarkCount;
        public TemplateItem(DiscoverTemplate template) {
            super();
            this.template = template;
        }

        @Override
        public void bindViewHolder(JalvitiaViewHolder vh) {
            super.bindViewHolder(vh);
            binding = ((ItemTemplateBinding) vh.getBinding());
            // The video plays the cover's effectVideo. The title view shows thumbnail() and the
            // description view shows title().
            binding.videoView.setVideoUri(Uri.parse(template.cover().effectVideo()));
            binding.templateTitle.setText(template.thumbnail());
            binding.templateDesc.setText(template.title());
            binding.templateAudio.setText(template.audioName());
            binding.templateAudio.setHorizontallyScrolling(true);
            // Selecting the horizontally scrolling audio text lets it scroll as a marquee.
            binding.templateAudio.setSelected(true);
        }

        @Override
        public int getViewType() {
            return R.layout.item_template;
        }

        /**
         * Moves the count by one in the given direction, with no floor at zero, so false at 0
         * gives -1. Notifying bookmarkText makes the binding read getBookmarkText again.
         */
        public void updateBookmarkCount(boolean bookmark) {
            if (bookmark) {
                bookmarkCount++;
            } else {
                bookmarkCount--;
            }

            notifyPropertyChanged(BR.bookmarkText);
        }

        /**
         * Moves likeCount by one in the given direction, with no floor at zero, and then notifies
         * data binding so the row refreshes.
         */
        public void updateLikeCount(boolean like) {
            if (like) {
                likeCount++;
            } else {
                likeCount--;
            }

            notifyPropertyChanged(118);
        }

        @Bindable
        public String getBookmarkText() {
            // Counts below 1000 use the bookmark string. For example, 999 is shown through that
            // string, while 1000 or more shows the fixed "999+收藏" text.
            return bookmarkCount < 1000 ? getContext().getString(R.string.bookmark, bookmarkCount) : "999+收藏";
        }

        /**
         * Sets absolute values, then notifies both bound properties so the row shows them at once.
         */
        void setCounts(int likeCount, int bookmarkCount) {
            this.likeCount = likeCount;
            this.bookmarkCount = bookmarkCount;
            notifyPropertyChanged(118);
            notifyPropertyChanged(BR.bookmarkText);
        }
    }
}
