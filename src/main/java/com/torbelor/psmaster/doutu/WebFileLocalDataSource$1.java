package com.torbelor.psmaster.doutu;

import android.database.Cursor;

import rx.functions.Func1;

class WebFileLocalDataSource$1 implements Func1<Cursor, WebFile> {
  @Override public WebFile call(final Cursor cursor) {
    // This mapper leaves the cursor open and does not close it.
    return WebFile.factory.mapperThird().map(cursor);
  }
}
