package com.torbelor.psmaster.doutu;

import java.util.List;

/**
 * A recommended emotion folder as its list item shows it: name, owner, counts and the thumbs of
 * its first emotions. {@link EmotionFolderVm} reads it under the names of the folder it shows.
 */
abstract class EmotionFolderVmModel {
    public abstract String getName();

    public abstract User2 getUser();

    public abstract int getLikeCount();

    public abstract int getCommentCount();

    public abstract int getImageCount();

    public abstract long getId();

    public abstract long getUfid();

    public abstract List<String> getThumbs();

    String getFolderName() {
        return getName();
    }

    long getFolderId() {
        return getId();
    }

    /**
     * The folder's own id in its owner's list, which a tap on the item opens.
     */
    long getFirstId() {
        return getUfid();
    }

    User getOwner() {
        return User.fromUser2(getUser());
    }

    int getCount() {
        return getImageCount();
    }

    int getSecondCount() {
        return getLikeCount();
    }

    int getThirdCount() {
        return getCommentCount();
    }

    List<String> getItems() {
        return getThumbs();
    }
}
