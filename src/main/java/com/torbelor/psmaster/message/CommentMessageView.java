package com.torbelor.psmaster.message;

import android.content.Context;
import android.databinding.Bindable;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.model.account.User;
import com.torbelor.model.message.CommentMessage;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.sp.UserSp;
import com.torbelor.psmaster.template.CommentActivityStarter;
import com.torbelor.psmaster.util.StringUtil;
import com.torbelor.psmaster.view.SpaceItem;

import java.util.List;

public class CommentMessageView extends RecyclerView {
    private JalvitiaRecyclerViewAdapter adapter;
    private User currentUser;
    private Callback callback;

    public CommentMessageView(Context context) {
        this(context, null);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isListEmpty() {
        return adapter.getItems().isEmpty();
    }

    public void clearAdapter() {
        adapter.showLoadError();
        adapter.notifyDataSetChanged();
    }

    public CommentMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xfff8f8f8);
        adapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(context))
                .addType(R.layout.item_comment_message, 129)
                .addType(R.layout.item_space, 129)
                .setLoadMoreListener(new JalvitiaRecyclerViewAdapter.ILoadMore() {
                    @Override
                    public void onLoadMore() {
                        if (callback != null) {
                            callback.onLoadMore();
                        }
                    }
                })
                .build();
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(adapter);
        addItemDecoration(new Decoration());

        currentUser = UserSp.getInstance(context)
                .getUser();
    }

    public void addMessages(List<CommentMessage> messages) {
        if (messages.isEmpty()) {
            List<IJalvitiaListItem> items = adapter.getItems();
            if (!items.isEmpty()) {
                IJalvitiaListItem lastItem = items.get(items.size() - 1);
                if (lastItem instanceof CommentMessageItem) {
                    ((CommentMessageItem) lastItem).setIndent(SizeUtil.dpToPx(16.0F, getContext()));
                }
            }
            adapter.showNoMore();
        } else {
            if (adapter.getItems().isEmpty()) {
                adapter.addItem(new SpaceItem(SizeUtil.dpToPx(12.0F, getContext())));
            }
            for (CommentMessage message : messages) {
                CommentMessageItem item = new CommentMessageItem(message);
                adapter.addItem(item);
            }
            adapter.finishLoading();
        }
        adapter.notifyDataSetChanged();
    }

    public interface Callback {
        void onLoadMore();
    }

    public class CommentMessageItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private CommentMessage message;
        private int indent;

        CommentMessageItem(CommentMessage message) {
            this.message = message;
            indent = SizeUtil.dpToPx(12.0F, CommentMessageView.this.getContext());
        }

        @Override
        public int getViewType() {
            return R.layout.item_comment_message;
        }

        public void setIndent(int indent) {
            this.indent = indent;
            notifyPropertyChanged(BR.backgroundResource);
        }

        public String getCommentContent() {
            return chooseDisplayText(message.getContent(), message.getTitle());
        }

        public CommentMessage getComment() {
            return message;
        }

        public String getCountText() {
            return currentUser.getName() + "：" + chooseDisplayText(message.getComment().content(), message.getComment().text());
        }

        /**
         * A plain white row on the list's grey background.
         */
        public int getBackgroundResource() {
            return android.R.color.white;
        }

        @Bindable
        public int getIndent() {
            return indent;
        }

        public String getCreatedAtText() {
            return StringUtil.formatTime(message.getTimestamp());
        }

        private String chooseDisplayText(String imageUrl, String content) {
            if (!TextUtils.isEmpty(imageUrl)) {
                return "[图片]";
            }
            return content;
        }

        public void onItemClick(View view) {
            CommentActivityStarter.start(CommentMessageView.this.getContext(), message.getComment());
        }
    }

    private class Decoration extends ItemDecoration {
        private Drawable divider = new ColorDrawable(0xffe6e6e6);

        Decoration() {
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            int left = parent.getPaddingLeft() + SizeUtil.dpToPx(60.0F, parent.getContext());
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 0; i < parent.getChildCount() - 2; ++i) {
                View view = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(view);
                boolean isCommentItem = adapter.getItemViewType(position) == R.layout.item_comment_message;
                if (isCommentItem) {
                    LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
                    int top = view.getBottom() + layoutParams.bottomMargin
                            + Math.round(ViewCompat.getTranslationY(view));
                    int bottom = top + SizeUtil.dpToPx(0.5f, parent.getContext());
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
