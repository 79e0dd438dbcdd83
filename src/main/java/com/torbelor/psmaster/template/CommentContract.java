/*
 * Pairs the comment-reply screen with its presenter: the view shows loading, toasts and pages of
 * replies, and the presenter, which also handles CommentView clicks, submits new replies.
 */
package com.torbelor.psmaster.template;

import com.torbelor.buguabase.fragmework.ILoadingView;
import com.torbelor.buguabase.fragmework.IPresenter;
import com.torbelor.buguabase.fragmework.IShowToastView;
import com.torbelor.buguabase.fragmework.IView;
import com.torbelor.model.template.model.TemplateCommentResponse;

interface CommentContract {
    interface View extends IView<Presenter>, ILoadingView, IShowToastView {
        void showComments(TemplateCommentResponse model, boolean isFirstPage);

        /**
         * pictureUrl is null when no picture was uploaded with the reply.
         */
        void onCommentAdded(long commentId, String pictureUrl);
    }

    interface Presenter extends IPresenter<View>, CommentView.Callback {
        void submitComment(String comment, String picturePath);
    }
}
