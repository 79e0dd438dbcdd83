/*
 * Immutable ad record. Its three urls are parsed into Uri objects once, at construction, and its
 * level is capped at 3.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;

public class TopicAd {
    private final long id;
    private final long timestamp;
    private final String title;
    private final String buttonText;
    private final String description;
    private final Uri imageUri;
    private final int level;
    private final Uri linkUri;
    private final Uri iconUri;

    public Uri getIconUri() {
        return iconUri;
    }

    public int getLevel() {
        return level;
    }

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public Uri getLinkUri() {
        return linkUri;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getTitle() {
        return title;
    }

    public TopicAd(long id, int level, long timestamp, String title, String description,
                   String imageUrl, String linkUrl, String iconUrl, String buttonText) {
        this.id = id;
        // Values above 3 become 3, so 5 gives 3; values of 3 and below are kept, including 0 and
        // negatives.
        this.level = level <= 3 ? level : 3;
        this.timestamp = timestamp;

        this.title = title;
        this.description = description;
        // Only the parsed Uri objects are kept; the getters return these, not the url strings.
        this.imageUri = Uri.parse(imageUrl);
        this.linkUri = Uri.parse(linkUrl);
        this.iconUri = Uri.parse(iconUrl);
        this.buttonText = buttonText;
    }
}
