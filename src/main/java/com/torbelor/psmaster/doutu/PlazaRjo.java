/*
 * Gson-mapped response for the emoji plaza page: the user's info, sticky notices, featured themes,
 * activity entries, a topic list and a single PS notice, each bound by its @SerializedName key.
 * Parsing fills the top-level object, and the nested TopicListItem and TopActivityItem carry the
 * data for each post. TopicListItem.getDataModel turns one parsed post into a Topic for display.
 * TopActivityItem is a TopicListItem with an activity tag and head count, and can also give an
 * OfficialTopicInfo. Both item classes are Serializable through TopicListItem.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.torbelor.buguabase.fragmework.NotProguard;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 表情广场页的接口返回数据。
 */
@NotProguard
public class PlazaRjo extends RtNetworkEvent {

    /**
     * Declares no fields, so each parsed sticky entry keeps none of its JSON data; only the number
     * of entries in the list survives parsing.
     */
    public static class TopNoticeItem {

    }

    /**
     * Reuses every topic field and adds act_tag and act_nu; the parent's fields are protected, so
     * the constructor below assigns them directly.
     */
    public static class TopActivityItem extends TopicListItem {
        /** 话题或活动标签 */
        @SerializedName("act_tag")
        private String actTag;
        /** 话题或活动人数 */
        @SerializedName("act_nu")
        private int actNum;

        public TopActivityItem(int picCount, boolean isEssence, long lastUpdateTime, String
                themeName, String title, int commentCount, String[] emotions, long id, String
                subtitle, String content, String themeUrl, long themeId, int topicType, String
                actTag, int actNum) {

            // Fields not passed here keep Java defaults (null, 0, false); these include owner,
            // likeCount, isLike, createTime and stripComment.
            this.picCount = picCount;
            this.isEssence = isEssence;
            this.lastUpdateTime = lastUpdateTime;
            this.themeName = themeName;
            this.title = title;
            this.commentCount = commentCount;
            this.emotions = emotions;
            this.id = id;
            this.content = content;
            this.themeUrl = themeUrl;
            this.themeId = themeId;
            this.topicType = topicType;
            this.actNum = actNum;
            this.actTag = actTag;

        }

        public int getActNum() {
            return actNum;
        }

        public String getActTag() {
            return actTag;
        }

        /**
         * 返回活动/话题的DataModel
         *
         * @return 活动/话题的DataModel
         */
        public OfficialTopicInfo getOfficialTopicDataModel() {
            // Built from the current tag and count values, so a later setActTag or setActNum call
            // does not change a model already returned.
            return new OfficialTopicInfo(this.actTag, this.actNum);
        }

        public void setActNum(int actNum) {
            this.actNum = actNum;
        }

        public void setActTag(String actTag) {
            this.actTag = actTag;
        }
    }

    public static class TopicListItem implements Serializable {
        /** 是否赞过 */
        @SerializedName("liked")
        protected boolean isLike;

        /** 评论数 */
        @SerializedName("comment_count")
        protected int commentCount;

        /** 帖子 id */
        protected long id;

        /**
         * Private, unlike the other fields, so TopActivityItem cannot set it and reads it only
         * through getStripComment.
         */
        @SerializedName("strip_comment")
        private int stripComment;

        /** 图片的总张数 */
        @SerializedName("emotion_count")
        protected int picCount;

        /** 帖子描述内容 */
        protected String content;

        protected String title;

        /** 帖子类型 */
        @SerializedName("type")
        protected int topicType;

        /** 是否精华 */
        @SerializedName("essence")
        protected boolean isEssence;

        /** 赞的数量 */
        @SerializedName("like_count")
        protected int likeCount;

        /**
         *  所属主题和子主题的id
         */
        @SerializedName("td")
        protected long themeId;

        /** 所属主题和子主题的名称 */
        @SerializedName("th")
        protected String themeName;

        /** 所属主题和子主题的地址 */
        protected String themeUrl;

        /**
         * 最后更新时间
         */
        @SerializedName("update_time")
        protected long lastUpdateTime;

        /**
         * 创建时间
         */
        @SerializedName("create_time")
        protected long createTime;

        /** 发这个帖子的用户 */
        protected UserInfo owner;

        /** 所有图片的地址 */
        protected String[] emotions;

        /** 主题或子主题的人数 */
        protected int population;

        public int getCommentCount() {
            return commentCount;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        /**
         * Reads owner directly, so it must be non-null or this throws NullPointerException. A
         * missing emotions array gives no images. Null or empty URLs are skipped, so the image
         * list can be shorter than picCount: {url, "", null} gives one Uri.
         */
        public Topic getDataModel() {
            List<Uri> emotions = new ArrayList<>();
            for (String emotion : getEmotions()) {
                if (!TextUtils.isEmpty(emotion)) {
                    emotions.add(Uri.parse(emotion));
                }
            }
            // The user id is fixed at -1 and only the owner's name is carried over. The builder
            // receives picCount as type, commentCount as privilege, stripComment as count and
            // population as view count, and TopicTypeEnum.getType maps the raw topic type.
            return new Topic.Builder().setId(id)
                    .setType(picCount)
                    .setFeatured(isEssence)
                    .setTime(lastUpdateTime)
                    .setTitle(title)
                    .setPrivilege(commentCount)
                    .setCount(stripComment)
                    .setImages(emotions)
                    .setUser(new User(-1L, owner.getName(), null))
                    .setContent(content)
                    .setTheme(new Theme(themeId, themeName))
                    .setTopicType(TopicTypeEnum.getType(topicType))
                    .setLikeCount(likeCount)
                    .setViewCount(population)
                    .build();
        }

        /**
         * Never returns null, because a missing array becomes an empty one. getDataModel goes
         * through this.
         */
        public String[] getEmotions() {
            return emotions == null ? new String[0] : emotions;
        }

        public long getId() {
            return id;
        }

        public long getLastUpdateTime() {
            return lastUpdateTime;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public UserInfo getOwner() {
            return owner;
        }

        /**
         * Unlike getOwner, this dereferences owner, so a post parsed without an owner throws
         * NullPointerException here.
         */
        public String getOwnerName() {
            return owner.getName();
        }

        public int getPicCount() {
            return picCount;
        }

        public int getPopulation() {
            return population;
        }

        public int getStripComment() {
            return stripComment;
        }

        public long getThemeId() {
            return themeId;
        }

        public String getThemeName() {
            return themeName;
        }

        public String getThemeUrl() {
            return themeUrl;
        }

        public String getTitle() {
            return title;
        }

        public int getTopicType() {
            return topicType;
        }

        public boolean isEssence() {
            return isEssence;
        }

        public boolean isLike() {
            return isLike;
        }

        public void setEssence(boolean isEssence) {
            this.isEssence = isEssence;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }
    }

    /**
     * Like TopNoticeItem and EliteTheme, it has no fields, so the parsed ps_notice object carries
     * no data.
     */
    public static class TopPsNoticeItem {

    }

    public static class EliteTheme {

    }

    /** User info */
    @SerializedName("user_info")
    private UserInfo userInfo;

    /** 置顶公告 */
    @SerializedName("sticky")
    private List<TopNoticeItem> topNoticeItems;

    /** 精选主题 */
    @SerializedName("elite_theme")
    private List<EliteTheme> eliteThemes;

    /** 活动 */
    @SerializedName("act")
    private List<TopActivityItem> topActivityItems;

    /** 帖子列表 */
    @SerializedName("bbss")
    private List<TopicListItem> topicListItems;

    /** PS 公告 */
    @SerializedName("ps_notice")
    private TopPsNoticeItem topPsNoticeItems;

    /**
     * Leaves every field null; any key absent from the JSON keeps its field null, because no list
     * is defaulted to an empty one.
     */
    public PlazaRjo() {

    }

    /**
     * Returns the stored list itself, or null when the response lacked elite_theme; the other list
     * getters below behave the same way.
     */
    public List<EliteTheme> getEliteThemes() {
        return eliteThemes;
    }

    public List<TopActivityItem> getTopActivityItems() {
        return topActivityItems;
    }

    public List<TopNoticeItem> getTopNoticeItems() {
        return topNoticeItems;
    }

    public TopPsNoticeItem getTopPsNoticeItems() {
        return topPsNoticeItems;
    }

    public List<TopicListItem> getTopicListItems() {
        return topicListItems;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Stores the given references without copying, so later changes to the caller's lists show
     * through the getters.
     */
    public PlazaRjo(UserInfo userInfo, List<TopicListItem> topicListItems,
                    List<TopNoticeItem> topNoticeItems, List<TopActivityItem> topActivityItems,
                    TopPsNoticeItem topPsNoticeItems, List<EliteTheme> eliteThemes) {
        this.userInfo = userInfo;
        this.topicListItems = topicListItems;
        this.topNoticeItems = topNoticeItems;
        this.topActivityItems = topActivityItems;
        this.topPsNoticeItems = topPsNoticeItems;
        this.eliteThemes = eliteThemes;
    }


}
