/*
 * Builds an IFontRepository whose two lookups each return an empty Observable, which completes at
 * once without emitting a Font. The context argument is not used.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;

import rx.Observable;

public class FontRepositoryFactory {
    public static IFontRepository create(Context context) {
        return new IFontRepository() {
            @Override
            public Observable<Font> getFont(long fontId) {
                return Observable.empty();
            }

            @Override
            public Observable<Font> getFontDetail(long fontId) {
                return Observable.empty();
            }
        };
    }
}
