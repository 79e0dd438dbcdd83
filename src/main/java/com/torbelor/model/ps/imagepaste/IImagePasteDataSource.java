/*
 * Supplies paste sections as an Observable and accepts paste click counts.
 */
package com.torbelor.model.ps.imagepaste;

import java.util.List;

import rx.Observable;

public interface IImagePasteDataSource {
    Observable<List<PasteSection>> getPasteSections();
    void postPasteClick(long clickCount);
}
