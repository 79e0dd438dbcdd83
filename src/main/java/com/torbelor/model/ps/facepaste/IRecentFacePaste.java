package com.torbelor.model.ps.facepaste;

import com.torbelor.model.ps.imagepaste.PasteItem;

import java.util.List;

/**
 * 最近使用的脸贴
 */
public interface IRecentFacePaste {
    /**
     * Puts the item first in the recent list.
     */
    void addRecentItem(PasteItem item);

    /**
     * Most recent first; empty when nothing was used yet.
     */
    List<PasteItem> getRecentItems();
}
