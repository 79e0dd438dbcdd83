/*
 * Contract for the image being edited: resetting, loading and replacing it with a file or bitmap,
 * cropping it, and drawing boards and overlays onto it. Each operation returns an RxJava
 * observable.
 */
package com.torbelor.model.ps;

import android.graphics.Bitmap;

import com.torbelor.model.file.JalvitiaFile;

import rx.Observable;

public interface ITarget<T> {
    Observable<T> reset();

    Observable<T> load();

    Observable<Void> save(T file);

    Observable<Void> apply(IPastePicBoard board);

    Observable<JalvitiaFile> save();

    Observable<Void> save(Bitmap bitmap);

    Observable<Void> cropBitmap(Bitmap bitmap, JalvitiaPoint point, JalvitiaSize size);

    Observable<Void> drawBitmapWithPics(Bitmap overlay, IPastePicBoard board);
}
