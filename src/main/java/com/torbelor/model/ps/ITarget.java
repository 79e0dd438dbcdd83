package com.torbelor.model.ps;

import android.graphics.Bitmap;

import com.torbelor.model.file.JalvitiaFile;

import rx.Observable;

/**
 * Every method returns a deferred Observable, so no file work happens until subscription.
 */
public interface ITarget<T> {
    Observable<T> reset();

    Observable<T> getCurrentFileObservable();

    Observable<Void> setFile(T file);

    Observable<Void> applyBoard(IPastePicBoard board);

    Observable<JalvitiaFile> getFileObservable();

    Observable<Void> overlayBitmap(Bitmap bitmap);

    Observable<Void> cropBitmap(Bitmap bitmap, JalvitiaPoint point, JalvitiaSize size);

    Observable<Void> applyBoardOverlay(Bitmap overlay, IPastePicBoard board);
}
