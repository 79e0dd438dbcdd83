/*
 * Presenter for a comment's replies. start loads the first page with a null cursor, and onLoadMore
 * passes the last id from the previous response. Each page is shown on the main thread with a flag
 * saying whether it is the first. submitComment can upload a picture, then posts the reply and
 * reports the new id to the view. Like taps on the parent comment or on replies call the like
 * endpoints and call cancelLike on the item if the request fails.
 */
package com.torbelor.psmaster.template;

import android.text.TextUtils;

import com.torbelor.model.network.ApiService;
import com.torbelor.model.template.model.Comment;
import com.torbelor.model.template.network.ITemplateService;
import com.torbelor.model.util.FileUtil;
import com.torbelor.psmaster.eventbus.CommentEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class CommentPresenter implements CommentContract.Presenter {
    private CommentContract.View view;
    private ApiService apiService;
    private ITemplateService templateService;
    /**
     * The parent comment whose replies are loaded and to whose id new replies are added.
     */
    private Comment comment;
    /**
     * Null until the first page arrives, and after that the getLastId of the newest page.
     */
    private Long lastCursor;
    /**
     * The upload result kept between the upload step and the view callback, then cleared.
     */
    private String pictureUrl;

    CommentPresenter(ApiService apiService, Comment comment) {
        this.apiService = apiService;
        this.comment = comment;
        templateService = apiService.createService(ITemplateService.class);
    }

    @Override
    public void onParentCommentClick(long commentId, CommentView.CommentItem item) {
        templateService.likeComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    Comment c = item.getComment();
                    // Only a successful like on the parent is broadcast, carrying the item's
                    // comment.
                    EventBus.getDefault().post(new CommentEvent(c));
                }, throwable -> item.cancelLike());
    }

    @Override
    public void onReplyClick(long commentId, CommentView.CommentItem item) {
        templateService.likeChildComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                }, throwable -> item.cancelLike());
    }

    @Override
    public void onLoadMore() {
        // If no page has arrived yet, lastCursor is still null, so this loads the first page
        // again.
        loadChildComments(lastCursor);
    }

    @Override
    public void attachView(CommentContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        loadChildComments((Long) null);
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void submitComment(String comment, String picturePath) {
        view.showLoading(false);
        Single.fromCallable(() -> {
            if(!TextUtils.isEmpty(picturePath)) {
                // Uploads only for a non-empty path: urls[0] is kept in the field for the view and
                // urls[1] is sent on, while no picture or a null result sends null to
                // addChildComment.
                String urls[] = FileUtil.uploadImageWithUrls(apiService, picturePath);
                if(urls != null) {
                    pictureUrl = urls[0];
                    return urls[1];
                }
            }
            return null;
        })
                .flatMap(pictureUrl -> templateService.addChildComment(
                        this.comment.id(),
                        comment,
                        pictureUrl
                ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addCommentResponse -> {
                    view.hideLoading();
                    view.onCommentAdded(addCommentResponse.getCommentId(), pictureUrl);
                    pictureUrl = null;
                }, throwable -> {
                    view.hideLoading();
                    view.showToast("");
                });

    }

    private void loadChildComments(Long cursor) {
        templateService.getChildComment(comment.id(), cursor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(templateCommentResponse -> {
                    // Read before lastCursor is overwritten, so only a load that started from a
                    // null cursor counts as the first page.
                    boolean isFirstPage = lastCursor == null;
                    view.showComments(templateCommentResponse, isFirstPage);
                    lastCursor = templateCommentResponse.getLastId();
                }, Throwable::printStackTrace);
    }
}
