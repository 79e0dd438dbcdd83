package com.torbelor.model.ps.imagepaste;

import java.util.List;

import rx.functions.Func1;

/**
 * Converts an item list into a PasteClassPage through fromPasteItems.
 */
class LocalImagePasteDataSourceDelegate$2 implements Func1<List<PasteItem>, PasteClassPage> {
  @Override
  public PasteClassPage call(List<PasteItem> pasteItems) {
    return PasteClassPage.fromPasteItems(pasteItems);
  }
}
