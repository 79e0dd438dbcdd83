/*
 * Keeps a Bindable TopicViewModel and final references to twenty views of the topic card: the
 * layout containers, text views, icons, four pictures and two picture rows. The constructor
 * forwards the binding component, the top view and the observed-field count to ViewDataBinding,
 * then stores each view. A concrete subclass decides which layout slot fills each parameter and
 * writes the model's values into most of these views.
 */
package com.torbelor.psmaster.databinding;

import com.torbelor.psmaster.doutu.TopicViewModel;

/**
 * Base type for the forum topic card binding. It exposes the title, author, time, content,
 * counters, up to four pictures in two rows, and the theme, all bound from a TopicViewModel.
 */
public abstract class BbsCardBinding extends android.databinding.ViewDataBinding {
    /**
     * Set through the subclass's setViewModel. It is not observed, so edits inside the model need
     * a new set or an invalidation before they show.
     */
    @android.databinding.Bindable
    protected TopicViewModel mViewModel;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout commonLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    /**
     * The subclass writes the model's display text here, not a field named after the nickname.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView nickname;
    @android.support.annotation.NonNull
    public final android.widget.TextView time;
    /**
     * clickArea is the view that receives click and long-click handling. commonLayout is a
     * separate view.
     */
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout clickArea;
    @android.support.annotation.NonNull
    public final android.widget.TextView content;
    /**
     * bbsCommentPic, bbsDoutuPic and bbsLike are found by id. The subclass binds no value or
     * listener to them, so any behaviour they have comes from other code.
     */
    @android.support.annotation.NonNull
    public final android.widget.ImageView bbsCommentPic;
    @android.support.annotation.NonNull
    public final android.widget.TextView likeCount;
    @android.support.annotation.NonNull
    public final android.widget.ImageView bbsDoutuPic;
    /**
     * The subclass fills this view with the model's privilege text.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView commentCount;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout bbsLike;
    @android.support.annotation.NonNull
    public final android.widget.TextView typeText;
    @android.support.annotation.NonNull
    public final android.widget.TextView viewCount;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView picture0;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView picture1;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView picture2;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView picture3;
    /**
     * The subclass gives row1 and row2 the same value from getImagesVisibility, so the two rows
     * always show or hide together.
     */
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout row1;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout row2;
    @android.support.annotation.NonNull
    public final android.widget.TextView themeText;
    /**
     * root_ is the layout's top view and commonLayout is a separate parameter. The two need not be
     * the same view, so code that wants the top view should use root_ rather than commonLayout.
     */
    protected BbsCardBinding(java.lang.Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.LinearLayout commonLayout, android.widget.TextView title, android.widget.TextView nickname,
        android.widget.TextView time, android.widget.FrameLayout clickArea,
        android.widget.TextView content, android.widget.ImageView bbsCommentPic,
        android.widget.TextView likeCount, android.widget.ImageView bbsDoutuPic,
        android.widget.TextView commentCount, android.widget.LinearLayout bbsLike,
        android.widget.TextView typeText, android.widget.TextView viewCount,
        com.facebook.drawee.view.SimpleDraweeView picture0, com.facebook.drawee.view.SimpleDraweeView picture1,
        com.facebook.drawee.view.SimpleDraweeView picture2, com.facebook.drawee.view.SimpleDraweeView picture3,
        android.widget.LinearLayout row1, android.widget.LinearLayout row2, android.widget.TextView themeText) {
        // Only the view references are stored here; the model stays null until the subclass's
        // setViewModel runs.
        super(bindingComponent, root_, localFieldCount);
        this.commonLayout = commonLayout;
        this.title = title;
        this.nickname = nickname;
        this.time = time;
        this.clickArea = clickArea;
        this.content = content;
        this.bbsCommentPic = bbsCommentPic;
        this.likeCount = likeCount;
        this.bbsDoutuPic = bbsDoutuPic;
        this.commentCount = commentCount;
        this.bbsLike = bbsLike;
        this.typeText = typeText;
        this.viewCount = viewCount;
        this.picture0 = picture0;
        this.picture1 = picture1;
        this.picture2 = picture2;
        this.picture3 = picture3;
        this.row1 = row1;
        this.row2 = row2;
        this.themeText = themeText;
    }

}
