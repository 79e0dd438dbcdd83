/*
 * Shows a paged list of messages in a vertical RecyclerView whose adapter is built in the
 * constructor with a message row type and a spacer type. Callers push each loaded page through
 * appendMessages. A non-empty page gets a top spacer if it is the first, has every Message wrapped
 * in a MessageItem and marks loading finished, while an empty page marks the end of data. The
 * adapter's load-more trigger is passed on to the registered Callback. Each MessageItem builds its
 * quote string once, clipped to three lines, and a private decoration draws thin dividers under
 * message rows.
 */
package com.torbelor.psmaster.message;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.message.Message;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.template.CommentActivityStarter;
import com.torbelor.psmaster.template.SingleTemplateActivityStarter;
import com.torbelor.psmaster.util.StringUtil;
import com.torbelor.psmaster.view.SpaceItem;

import java.util.List;

public class MessageView extends RecyclerView {
    /**
     * Receives load-more requests; while it is null those requests are dropped.
     */
    private Callback callback;
    private JalvitiaRecyclerViewAdapter adapter;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Counts the spacer item too, so it turns false as soon as the first non-empty page is
     * appended.
     */
    public boolean hasNoItems() {
        return adapter.getItems().isEmpty();
    }

    public void clearItems() {
        adapter.showLoadError();
        adapter.notifyDataSetChanged();
    }

    public MessageView(Context context) {
        this(context, null);
    }

    public MessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Both row layouts are registered here; an item's getViewType must return one of these
        // layout ids.
        adapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(context))
                .addType(R.layout.item_message, 129)
                .addType(R.layout.item_space, 129)
                .setLoadMoreListener(new JalvitiaRecyclerViewAdapter.ILoadMore() {
                    @Override
                    public void onLoadMore() {
                        // The listener is created before any callback can be set, so the field is
                        // read on each trigger rather than captured once.
                        if (callback != null) {
                            callback.onLoadMore();
                        }
                    }
                })
                .build();
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        addItemDecoration(new Decoration());
    }

    public void appendMessages(List<Message> messages) {
        if (messages.isEmpty()) {
            // An empty page is treated as the end of data rather than appended.
            adapter.showNoMore();
        } else {
            if (adapter.getItems().isEmpty()) {
                // Added only ahead of the first page, giving a single 12dp gap at the top of the
                // list.
                adapter.addItem(new SpaceItem(SizeUtil.dpToPx(12, getContext())));
            }
            for (Message message : messages) {
                MessageItem item = new MessageItem(message);
                adapter.addItem(item);
            }
            adapter.finishLoading();
        }
        // Runs in both branches, so a footer state change is redrawn even when no rows were added.
        adapter.notifyDataSetChanged();
    }

    /**
     * Row model for one message; every derived string except the time text is fixed when the item
     * is built.
     */
    public class MessageItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private Message message;
        private String quoteText;

        MessageItem(Message message) {
            this.message = message;
            buildQuoteText();
        }

        /**
         * Measures the quote at 13dp text in a 54dp-wide column. Text that fits in three lines
         * keeps both quote marks, and longer text is cut on its third line and ends with an
         * ellipsis and the closing mark.
         */
        private void buildQuoteText() {
            quoteText = "“" + message.getImage() + "”";

            Paint paint = new Paint();
            paint.setTextSize(SizeUtil.dpToPx(13, MessageView.this.getContext()));
            TextPaint textPaint = new TextPaint(paint);

            int maxWidth = SizeUtil.dpToPx(54, MessageView.this.getContext());
            int lineCount = countLines(quoteText, textPaint, maxWidth);
            if (lineCount > 3) {
                // The closing mark is dropped before the second layout because the ellipsis suffix
                // brings its own closing mark.
                quoteText =  "“" + message.getImage();

                StaticLayout layout = new StaticLayout(quoteText, textPaint, maxWidth,
                        Layout.Alignment.ALIGN_NORMAL, 1, 0, false);

                // Line index 2 is the third line, the last one kept.
                int  start = layout.getLineStart(2);
                int end  = layout.getLineEnd(2);
                float lineWidth = layout.getLineWidth(2);
                float ellipsisWidth = paint.measureText("...”");

                // Shorten the third line until the trailing ellipsis fits
                while (maxWidth < lineWidth + ellipsisWidth) {
                    // Example: with maxWidth 108px, a third line of 100px and a suffix of 20px,
                    // characters are removed from the end until the measured line is at most 88px.
                    end--;
                    lineWidth = paint.measureText(quoteText.subSequence(start, end).toString());
                }

                // Everything up to end is kept, so the first two lines stay whole.
                quoteText = quoteText.subSequence(0, end) + "...”";
            }
        }

        public void openDetail(View view) {
            // A message with no comment opens the single template screen by its recommend id;
            // otherwise the comment screen opens for that comment.
            if (message.getComment() == null) {
                SingleTemplateActivityStarter.start(MessageView.this.getContext(), message.getRecommendId());
            } else {
                CommentActivityStarter.start(MessageView.this.getContext(), message.getComment());
            }
        }

        public String getActionText() {
            // The suffix word is chosen by the same null check that openDetail uses.
            return "赞了你的" + (message.getComment() == null ? "评论" : "回复");
        }

        @Override
        public int getViewType() {
            return R.layout.item_message;
        }

        /**
         * The complement of getCommentVisibility: empty content hides the reply text and shows the
         * comment part, and non-empty content does the opposite.
         */
        public int getReplyTextVisibility() {
            return TextUtils.isEmpty(message.getContent()) ? View.GONE : View.VISIBLE;
        }

        public Message getMessage() {
            return message;
        }

        public String getQuoteText() {
            return quoteText;
        }

        public int getCommentVisibility() {
            return TextUtils.isEmpty(message.getContent()) ? View.VISIBLE : View.GONE;
        }

        public String getTimeText() {
            return StringUtil.formatRelativeTime(message.getTimestamp());
        }

        private int countLines(CharSequence text, TextPaint textPaint, int width) {
            StaticLayout layout = new StaticLayout(text, textPaint, width,
                    Layout.Alignment.ALIGN_NORMAL, 1, 0, true);
            return layout.getLineCount();
        }
    }

    /**
     * Draws a 0.5dp grey line under message rows only, indented 60dp past the left padding.
     */
    private class Decoration extends RecyclerView.ItemDecoration {
        private Drawable divider;

        Decoration() {
            divider = new ColorDrawable(0xFFE6E6E6);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            int dividerLeft = parent.getPaddingLeft() + SizeUtil.dpToPx(60, parent.getContext());
            final int right = parent.getWidth() - parent.getPaddingRight();
            // The last attached child never gets a divider.
            for (int i = 0; i < parent.getChildCount() - 1; i++) {
                final View child = parent.getChildAt(i);

                int position = parent.getChildAdapterPosition(child);
                // Spacer rows and any other type are skipped, so no line appears under the top
                // gap.
                if (adapter.getItemViewType(position) != R.layout.item_message) {
                    continue;
                }

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Adding the translation keeps the line attached to a row while it is animating.
                final int top = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
                final int dividerHeight = SizeUtil.dpToPx(0.5f, parent.getContext());
                final int bottom = top + dividerHeight;
                divider.setBounds(dividerLeft, top, right, bottom);
                divider.draw(c);
            }
        }
    }

    public interface Callback {
        void onLoadMore();
    }
}
