package com.torbelor.psmaster.databinding;

import com.torbelor.psmaster.doutu.TopicViewModel;

/**
 * Base type for the forum topic card binding. It exposes the title, author, time, content,
 * counters, up to four pictures in two rows, and a footer, all bound from a TopicViewModel.
 */
public abstract class BbsCardBinding extends android.databinding.ViewDataBinding {
    @android.databinding.Bindable
    protected TopicViewModel mViewModel;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout root;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    @android.support.annotation.NonNull
    public final android.widget.TextView nickname;
    @android.support.annotation.NonNull
    public final android.widget.TextView time;
    /**
     * clickArea is the view that receives click and long-click handling. The field named root is a
     * separate view.
     */
    @android.support.annotation.NonNull
    public final android.widget.FrameLayout clickArea;
    @android.support.annotation.NonNull
    public final android.widget.TextView content;
    @android.support.annotation.NonNull
    public final android.widget.ImageView likeIcon;
    @android.support.annotation.NonNull
    public final android.widget.TextView likeCount;
    @android.support.annotation.NonNull
    public final android.widget.ImageView commentIcon;
    @android.support.annotation.NonNull
    public final android.widget.TextView commentCount;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout actionContainer;
    @android.support.annotation.NonNull
    public final android.widget.TextView shareCount;
    @android.support.annotation.NonNull
    public final android.widget.TextView viewCount;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView picture1;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView picture2;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView picture3;
    @android.support.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView picture4;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout row1;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout row2;
    @android.support.annotation.NonNull
    public final android.widget.TextView footer;
    /**
     * root_ is the layout's top view and root is a separate parameter. The two need not be the
     * same view, so code that wants the top view should use root_ rather than the root field.
     */
    protected BbsCardBinding(java.lang.Object bindingComponent, android.view.View root_, int localFieldCount
        , android.widget.LinearLayout root, android.widget.TextView title, android.widget.TextView nickname,
        android.widget.TextView time, android.widget.FrameLayout clickArea,
        android.widget.TextView content, android.widget.ImageView likeIcon,
        android.widget.TextView likeCount, android.widget.ImageView commentIcon,
        android.widget.TextView commentCount, android.widget.LinearLayout actionContainer,
        android.widget.TextView shareCount, android.widget.TextView viewCount,
        com.facebook.drawee.view.SimpleDraweeView picture1, com.facebook.drawee.view.SimpleDraweeView picture2,
        com.facebook.drawee.view.SimpleDraweeView picture3, com.facebook.drawee.view.SimpleDraweeView picture4,
        android.widget.LinearLayout row1, android.widget.LinearLayout row2, android.widget.TextView footer) {
        // localFieldCount is the number of observable objects the subclass tracks. Every view
        // field is assigned once below.
        super(bindingComponent, root_, localFieldCount);
        this.root = root;
        this.title = title;
        this.nickname = nickname;
        this.time = time;
        this.clickArea = clickArea;
        this.content = content;
        this.likeIcon = likeIcon;
        this.likeCount = likeCount;
        this.commentIcon = commentIcon;
        this.commentCount = commentCount;
        this.actionContainer = actionContainer;
        this.shareCount = shareCount;
        this.viewCount = viewCount;
        this.picture1 = picture1;
        this.picture2 = picture2;
        this.picture3 = picture3;
        this.picture4 = picture4;
        this.row1 = row1;
        this.row2 = row2;
        this.footer = footer;
    }

}
