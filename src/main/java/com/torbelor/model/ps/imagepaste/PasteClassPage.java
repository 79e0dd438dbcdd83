package com.torbelor.model.ps.imagepaste;

import com.google.auto.value.AutoValue;

import java.util.List;

/**
 * 一页贴图。localPaste marks the page of locally added images.
 */
@AutoValue
public abstract class PasteClassPage {
    /**
     * A page of the server's stickers.
     */
    public static PasteClassPage create(List<PasteItem> pasteItems) {
        return new AutoValue_PasteClassPage(false, pasteItems);
    }

    /**
     * A page of locally added images.
     */
    public static PasteClassPage fromPasteItems(List<PasteItem> pasteItems) {
        return new AutoValue_PasteClassPage(true, pasteItems);
    }

    public abstract boolean isLocalPaste();

    public abstract List<PasteItem> getPasteItems();
}
