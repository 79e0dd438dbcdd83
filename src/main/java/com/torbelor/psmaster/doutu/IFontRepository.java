/*
 * Contract that returns Font observables, looked up by fontId or pid.
 */
package com.torbelor.psmaster.doutu;

import rx.Observable;

public interface IFontRepository {
    Observable<Font> getFont(long fontId);

    Observable<Font> getFontDetail(long pid);
}
