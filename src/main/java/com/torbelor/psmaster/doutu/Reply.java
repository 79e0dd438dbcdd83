package com.torbelor.psmaster.doutu;

import android.support.annotation.Nullable;

/** 评论回复 */
public abstract class Reply {

    /** 回复的图片 URL */
    @Nullable
    public abstract String getImageUrl();

    /** 回复的评论文字 */
    @Nullable
    public abstract String getContent();
}
