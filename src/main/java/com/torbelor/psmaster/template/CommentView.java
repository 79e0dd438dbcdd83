/*
 * Shows one parent comment, a header with its reply count, then the replies or an empty-reply
 * placeholder, as a RecyclerView with indented dividers and top-snapped scrolling.
 * setParentComment must run first: it puts the parent at adapter index 0, where getParentComment
 * and addComment read it, and it creates the header that addComments and addComment use.
 * addComments adds the header once, records the index just after it, then appends a page of
 * replies. addComment increases the parent's reply count, posts a CommentEvent and inserts the new
 * reply at that recorded index. Each CommentItem binds one comment, handles likes, image sizing
 * and GIF downloads, and reports clicks through Callback.
 */
package com.torbelor.psmaster.template;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.databinding.Bindable;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.ui.BaseJalvitiaListItem;
import com.torbelor.buguabase.ui.JalvitiaRecyclerViewAdapter;
import com.torbelor.buguabase.ui.JalvitiaViewHolder;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.model.file.FileType;
import com.torbelor.model.template.model.Comment;
import com.torbelor.model.template.model.TemplateCommentResponse;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BR;
import com.torbelor.psmaster.PSMasterApplication;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ItemComment2Binding;
import com.torbelor.psmaster.eventbus.CommentEvent;
import com.torbelor.psmaster.personal.LoginActivity;
import com.torbelor.psmaster.sp.LoginSp;
import com.torbelor.psmaster.template.vm.CommentHeader;
import com.torbelor.psmaster.template.vm.EmptyItem;
import com.torbelor.psmaster.util.StringUtil;
import com.torbelor.psmaster.view.ResizeDraweeView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CommentView extends RecyclerView {
    /**
     * May be null; every use checks it first, so clicks and load-more requests are dropped until
     * setCallback runs.
     */
    private Callback callback;
    private CommentHeader header;
    private EmptyItem emptyItem;
    /**
     * Index just after the header where addComment inserts new replies, so the newest reply shows
     * first. It is set only when the header is first added.
     */
    private int insertPosition;
    private JalvitiaRecyclerViewAdapter adapter;
    private LoginSp loginSp;
    private IJalvitiaDownloadManager downloadManager;

    /**
     * Draws a 1dp light grey line under each comment row, starting 62dp in from the left padding,
     * over the rows after they are drawn.
     */
    private class Decoration extends ItemDecoration {
        private Drawable divider = new ColorDrawable(0xffeeeeee);

        Decoration() {
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, State state) {
            int left = parent.getPaddingLeft() + SizeUtil.dpToPx(62, parent.getContext());
            int right = parent.getWidth() - parent.getPaddingRight();

            for (int i = 0; i < parent.getChildCount(); i++) {
                final View child = parent.getChildAt(i);
                final int adapterPosition = parent.getChildAdapterPosition(child);

                // i counts attached children, not adapter positions, so the topmost visible row
                // gets the full-width line even after the list is scrolled.
                final boolean isFirstItem = i == 0;

                if (adapter.getItemViewType(adapterPosition) == R.layout.item_comment_2) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // Adding translationY keeps the line under a row while item animations move
                    // it.
                    final int top = child.getBottom() + params.bottomMargin +
                                Math.round(ViewCompat.getTranslationY(child));
                    final int bottom = top + SizeUtil.dpToPx(1, parent.getContext());

                    divider.setBounds(isFirstItem ? 0 : left, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }

    /**
     * Requires adapter index 0 to hold the CommentItem that setParentComment added; any other item
     * there makes the cast fail.
     */
    private Comment getParentComment() {
        return ((CommentItem) adapter.getItem(0)).getComment();
    }

    public interface Callback {
        void onReplyClick(long parentId, CommentItem item);
        void onParentCommentClick(long commentId, CommentItem item);
        void onLoadMore();
    }

    public CommentView(Context context) {
        this(context, null);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The header is created here but joins the adapter only on the first addComments, so calling
     * addComments or addComment before this method meets a null header.
     */
    public void setParentComment(Comment parentComment) {
        CommentItem item = new CommentItem(parentComment, downloadManager);
        item.setPosition(-1);
        adapter.addItem(item);
        adapter.notifyDataSetChanged();
        header = new CommentHeader(2, parentComment.commentNumber());
    }

    /**
     * 从第一个评论 Item 的位置开始滚动
     */
    public void scrollToFirstItem() {
        // Position 1 is the row right after the parent at index 0, which is the header once
        // addComments has run; the layout manager snaps it to the top.
        smoothScrollToPosition(1);
    }

    public CommentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xfff8f8f8);

        adapter = new JalvitiaRecyclerViewAdapter.Builder(LayoutInflater.from(context))
                .addType(R.layout.item_comment_2, 129)
                .addType(R.layout.item_comment_header, 129)
                .addType(R.layout.item_empty_comment, 129)
                .setLoadMoreListener(new JalvitiaRecyclerViewAdapter.ILoadMore() {
                    @Override
                    public void onLoadMore() {
                        if (callback != null) {
                            callback.onLoadMore();
                        }
                    }
                })
                .build();
        adapter.setNoMoreLayoutRes(R.layout.no_more_reply);
        // Load-more starts switched off, so the adapter does not call onLoadMore until it is
        // enabled.
        adapter.setLoadMoreEnabled(false);

        setLayoutManager(new LinearLayoutManagerWithSmoothScroller(context));
        setAdapter(adapter);
        addItemDecoration(new Decoration());

        loginSp = new LoginSp(context);
        downloadManager = ((PSMasterApplication) getContext().getApplicationContext()).getDownloadManager();
    }

    /**
     * Example: with the parent at index 0 and no header yet, the header goes to index 1 and
     * insertPosition becomes 2. An empty page shows the "nobody replied" placeholder when
     * hasParentComment is true, otherwise the no-more footer. A non-empty page is appended in
     * response order and ends the loading state.
     */
    public void addComments(TemplateCommentResponse response, boolean hasParentComment) {
        // Guards against a second header when later pages arrive.
        if (!adapter.containsItem(header)) {
            header.setSelected(false);
            adapter.addItem(header);
            insertPosition = adapter.size();
        }

        if (response.comments().isEmpty()) {
            if (hasParentComment) {
                emptyItem = new EmptyItem(0, "还没有人回复过TA");
                adapter.addItem(emptyItem);
            } else {
                adapter.showNoMore();
            }
        } else {
            for (Comment record : response.comments()) {
                CommentView.CommentItem item = new CommentView.CommentItem(record, downloadManager);
                adapter.addItem(item);
            }

            adapter.finishLoading();
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Example: a parent with 3 replies becomes 4. The updated copy is written back into item 0 and
     * the header, and then posted on the default EventBus.
     */
    public void addComment(Comment comment) {
        Comment parent = getParentComment();
        parent = parent.withCommentNumber(parent.commentNumber() + 1);
        ((CommentItem) adapter.getItem(0)).comment = parent;
        header.setCount(parent.commentNumber());
        EventBus.getDefault().post(new CommentEvent(parent));

        CommentView.CommentItem item = new CommentView.CommentItem(comment, downloadManager);

        // Inserting before removing the placeholder still leaves the new reply at insertPosition:
        // the placeholder is pushed one index down and then dropped.
        adapter.insertItem(insertPosition, item);
        if (emptyItem != null) {
            adapter.removeItem(emptyItem);
            emptyItem = null;
        }
        adapter.notifyDataSetChanged();
    }

    public class CommentItem extends BaseJalvitiaListItem implements IJalvitiaListItem {
        private Comment comment;
        private ItemComment2Binding binding;
        /**
         * sizeResolved and imageHeight cache the first measured image height so that recycled rows
         * reuse it and do not resize the image again.
         */
        private boolean sizeResolved;
        private int imageHeight;
        private PointF focusPoint = new PointF(0f, 0f);
        private String localPath = null;
        /**
         * Cleared on the first bind of a GIF comment, so each item subscribes to its download only
         * once.
         */
        private boolean needsDownload = true;
        /**
         * Refreshed on every bind; onLikeClick uses it to tell the parent row at 0 from the
         * replies.
         */
        private int adapterPosition;
        private final IJalvitiaDownloadManager downloadManager;
        private ResizeDraweeView.ResizeListener resizeListener = new ResizeDraweeView.ResizeListener() {
            @Override
            public void onResize(SimpleDraweeView view, int width, int height) {
                // 避免 Binding 时重复设置图片大小
                if (!sizeResolved) {
                    // Example: a 1080px-wide view and a 540x1000 image give scale 2 and a height
                    // of 2000px, which min() caps at 380dp in pixels.
                    float scale = (float) view.getWidth() / width;
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    imageHeight = Math.min((int) (scale * height), SizeUtil.dpToPx(380, view.getContext()));
                    params.height = imageHeight;
                    view.setLayoutParams(params);

                    sizeResolved = true;
                }
            }
        };
        /**
         * lastClickTime and clickCount track rapid taps on the user id for onUserIdClick.
         */
        private long lastClickTime = 0L;
        private int clickCount = 0;
        private int position;

        CommentItem(Comment comment, IJalvitiaDownloadManager downloadManager) {
            this.comment = comment;
            this.downloadManager = downloadManager;
        }

        public int getPosition() {
            return position;
        }

        public Comment getComment() {
            return comment;
        }

        @Bindable
        public int getGifMarkVisibility() {
            // The GIF mark stays while only the thumbnail can be shown and disappears once the
            // downloaded file path is known.
            if (ImageFileUtil.getFileType(comment.content()) == FileType.GIF
                    && localPath == null) {
                return View.VISIBLE;
            }

            return View.INVISIBLE;
        }

        public int getImageVisibility() {
            return TextUtils.isEmpty(comment.content()) ? View.GONE : View.VISIBLE;
        }

        @Bindable
        public String getLikeCountText() {
            return String.valueOf(comment.likeTimes());
        }

        public int getTextVisibility() {
            return TextUtils.isEmpty(comment.text()) ? View.GONE : View.VISIBLE;
        }

        public String getTimeText() {
            // A createTime of 0 counts as missing: no text is shown and getTimeVisibility hides
            // the view.
            if (comment.createTime() == 0L) {
                return "";
            }

            return StringUtil.formatRelativeTime(comment.createTime());
        }

        public int getTimeVisibility() {
            return comment.createTime() == 0L ? View.GONE : View.VISIBLE;
        }

        @Override
        public int getViewType() {
            return R.layout.item_comment_2;
        }

        @Bindable
        public boolean isLiked() {
            return comment.liked();
        }

        /**
         * Undoes a like locally: clears liked, lowers the count by one and refreshes the button
         * and the count text. It needs binding, so the item must have been bound at least once.
         */
        void cancelLike() {
            comment = comment.withLiked(false).withLikeTimes(comment.likeTimes() - 1);
            binding.likeButton.setSelected(false);
            notifyPropertyChanged(BR.likeCountText);
            notifyPropertyChanged(BR.liked);
        }

        public void onImageClick(View view) {
            CommentImagePreviewActivityStarter.start(CommentView.this.getContext(), comment.content());
        }

        public void onLikeClick(View view) {
            // Users who are not logged in, or have no mobile number, go to the login screen and
            // nothing is liked.
            if (!loginSp.isLoggedIn() || !loginSp.hasMobile()) {
                CommentView.this.getContext().startActivity(new Intent(CommentView.this.getContext(), LoginActivity.class));
                return;
            }

            // Only an unliked comment reacts; tapping a liked one does nothing here, and only
            // cancelLike reverses a like.
            if (!comment.liked()) {
                comment = comment.withLiked(true).withLikeTimes(comment.likeTimes() + 1);
                binding.likeButton.setSelected(true, true);
                binding.plusOneText.setAlpha(0f);
                binding.plusOneText.setScaleX(0f);
                binding.plusOneText.setScaleY(0f);

                ViewPropertyAnimator animator = binding.plusOneText.animate()
                        .alpha(1f)
                        .scaleX(1f)
                        .scaleY(1f);
                animator.setDuration(400);
                // plusOneText pops in from scale 0 over 400ms and is hidden again once the animation
                // ends.
                animator.setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.plusOneText.setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        binding.plusOneText.setVisibility(VISIBLE);
                    }
                });
                animator.start();

                notifyPropertyChanged(BR.likeCountText);
                notifyPropertyChanged(BR.liked);

                // The liked comment's id and this item go to the callback, through
                // onParentCommentClick for row 0 and onReplyClick for any other row.
                if (callback != null) {
                    // 第一项是父评论
                    boolean isParent = adapterPosition == 0;
                    if (isParent) {
                        callback.onParentCommentClick(comment.id(), this);
                    } else {
                        callback.onReplyClick(comment.id(), this);
                    }
                }
            }
        }

        public void onUserIdClick(View view) {
            long clickTime = System.currentTimeMillis();
            // clickCount restarts at 0 after a gap of 500ms or more, so the toast needs three
            // taps, each within 500ms of the previous one: the counts run 0, 1, 2.
            if (clickTime - lastClickTime < 500) {
                clickCount++;
            } else {
                clickCount = 0;
            }
            lastClickTime = clickTime;
            Logger.d("连续点击次数：" + clickCount);

            if (clickCount >= 2) {
                clickCount = 0;

                Toast.makeText(CommentView.this.getContext(), "用户ID:" + comment.user().getId(),
                        Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void bindViewHolder(JalvitiaViewHolder holder) {
            super.bindViewHolder(holder);

            // Rows are recycled, so the position and binding are taken again from each new holder.
            adapterPosition = holder.getAdapterPosition();
            binding = (ItemComment2Binding) holder.getBinding();

            // The resize listener skips work once sizeResolved is set, so the cached height has to
            // be applied again to a recycled view.
            if (imageHeight != 0) {
                binding.commentImage.getLayoutParams().height = imageHeight;
                binding.commentImage.requestLayout();
            }
            binding.commentImage.getHierarchy().setActualImageFocusPoint(focusPoint);
            // A GIF shows its static thumbnail until the download has produced a local file, then
            // shows that file.
            if (ImageFileUtil.getFileType(comment.content()) == FileType.GIF) {
                if (localPath == null) {
                    binding.commentImage.setImageURI(comment.thumbImage());
                } else {
                    binding.commentImage.setImageURI(Uri.fromFile(new File(localPath)));
                }
            } else {
                binding.commentImage.setImageURI(comment.content());
            }
            binding.commentImage.setResizeListener(resizeListener);
            binding.likeButton.setSelected(comment.liked());

            if (ImageFileUtil.getFileType(comment.content()) == FileType.GIF && needsDownload) {
                needsDownload = false;
                // Waits on the shared download manager for this URL. Only the first task whose
                // status is DONE passes, and first() then ends the stream; the result is handled
                // on the main thread.
                downloadManager.observeTaskByUrl(comment.content())
                        .filter(new Func1<JalvitiaDownloadTask, Boolean>() {
                            @Override
                            public Boolean call(JalvitiaDownloadTask downloadTask) {
                                return downloadTask.getStatus() == WebFileStatus.DONE;
                            }
                        })
                        .first()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action1<JalvitiaDownloadTask>() {
                            @Override
                            public void call(JalvitiaDownloadTask downloadTask) {
                                localPath = downloadTask.getFilePath();
                                notifyPropertyChanged(BR.gifMarkVisibility);
                                // The row may have been recycled for another item by the time the
                                // download ends. The image is set only if the view still shows
                                // this item; otherwise the next bind picks up localPath.
                                int boundPosition = CommentView.this.getChildAdapterPosition(binding.getRoot());
                                if (boundPosition != RecyclerView.NO_POSITION
                                        && adapter.getItem(boundPosition) == CommentItem.this) {
                                    binding.commentImage.setImageURI(Uri.fromFile(new File(localPath)));
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                throwable.printStackTrace();
                            }
                        });
            }
        }

        /**
         * In this class it is only called by setParentComment, with -1.
         */
        public void setPosition(int position) {
            this.position = position;
        }
    }
}
