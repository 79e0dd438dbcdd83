/*
 * Contract for a board that holds paste pics in order, publishes selection changes as an
 * observable and carries an optional size, which may be null.
 */
package com.torbelor.model.ps;

import android.support.annotation.Nullable;

import java.util.List;

import rx.Observable;

public interface IPastePicBoard {
    void add(IPastePic pastePic);

    List<IPastePic> getPastePics();

    Observable<IPastePic> observeSelection();

    void select(IPastePic pastePic);

    void remove(IPastePic pastePic);

    @Nullable
    JalvitiaSize getSize();

    void setSize(JalvitiaSize size);
}
