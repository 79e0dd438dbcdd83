package com.torbelor.model.ps.imagefilter;

import rx.Observable;

/**
 * Applies an ImageFilterType to an image held as T.
 */
public interface IImageFilter<T> {
    Observable<T> applyFilter(T image, ImageFilterType type);
}
