/*
 * Immutable topic record, created only through its Builder because the constructor is private. The
 * Builder starts from defaults: -1 for id, time and privilege, 0 for type and the counts, false
 * for featured and null for references. Each setter overwrites one field and returns the builder
 * for chaining. build copies the current values into a new Topic, and topics built from one
 * Builder share whatever images list it holds.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class Topic {
    private final long id;
    private final int type;
    private final User user;
    /**
     * Stores the very list the Builder was given, not a copy.
     */
    private final List<Uri> images;
    private final long time;
    private final String title;
    private final Theme theme;
    private final String content;
    private final int privilege;
    private final TopicTypeEnum topicType;
    private final boolean featured;
    @SuppressWarnings("unused")
    private final int extra;
    private final int count;
    private final int likeCount;
    private final int viewCount;

    public int getPrivilege() {
        return privilege;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns a fresh copy, so callers can't change the topic's list. A topic built without
     * setImages makes this throw NullPointerException, since ArrayList's copy constructor rejects
     * null.
     */
    public List<Uri> getImages() {
        return new ArrayList<>(images);
    }

    public long getId() {
        return id;
    }

    public long getTime() {
        return time;
    }

    public User getUser() {
        return user;
    }

    public int getType() {
        return type;
    }

    public Theme getTheme() {
        return theme;
    }

    public String getTitle() {
        return title;
    }

    public TopicTypeEnum getTopicType() {
        return topicType;
    }

    public boolean isFeatured() {
        return featured;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * The argument order differs from the field order, so a new field must go into this signature
     * and into the call in build at the same position.
     */
    private Topic(long id, int type, boolean featured, long time, String title, int privilege,
                  int count, List<Uri> images, User user, String content,
                  Theme theme, TopicTypeEnum topicType, int extra, int likeCount, int viewCount) {
        this.id = id;
        this.type = type;
        this.featured = featured;
        this.time = time;
        this.title = title;
        this.privilege = privilege;
        this.count = count;
        this.images = images;
        this.user = user;
        this.content = content;
        this.theme = theme;
        this.topicType = topicType;
        this.extra = extra;
        this.likeCount = likeCount;
        this.viewCount = viewCount;
    }

    public static class Builder {
        /**
         * -1 stands for id, time and privilege never being set, so callers can't tell a real -1
         * from the default.
         */
        private long id = -1;
        private int type = 0;
        private boolean featured = false;
        private long time = -1;
        private String title = null;
        private int privilege = -1;
        private int count = 0;
        private List<Uri> images = null;
        private User user = null;
        private String content = null;
        private Theme theme = null;
        private TopicTypeEnum topicType = null;
        /**
         * No setter exists for extra, so every built topic gets 0.
         */
        private int extra = 0;
        private int likeCount = 0;
        private int viewCount = 0;

        public Builder setId(long id) {
            this.id = id;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setFeatured(boolean featured) {
            this.featured = featured;
            return this;
        }

        public Builder setTime(long time) {
            this.time = time;
            return this;
        }

        public Builder setPrivilege(int privilege) {
            this.privilege = privilege;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setImages(List<Uri> images) {
            this.images = images;
            return this;
        }

        public Builder setUser(User user) {
            this.user = user;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setTheme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public Builder setTopicType(TopicTypeEnum topicType) {
            this.topicType = topicType;
            return this;
        }

        public Builder setLikeCount(int likeCount) {
            this.likeCount = likeCount;
            return this;
        }

        public Builder setViewCount(int viewCount) {
            this.viewCount = viewCount;
            return this;
        }

        /**
         * Can be called more than once; each call makes a new Topic from the builder's current
         * values.
         */
        public Topic build() {
            return new Topic(id, type, featured, time, title, privilege, count, images, user, content, theme, topicType, extra,
                    likeCount, viewCount);
        }
    }
}
