package com.torbelor.psmaster.doutu;

import android.database.Cursor;

import rx.functions.Func1;

class WebFileLocalDataSource$4 implements Func1<Cursor, WebFile> {
  @Override public WebFile call(final Cursor cursor) {
    // Unlike $3, this mapper does not close the cursor.
    return WebFile.factory.mapperAlt().map(cursor);
  }
}
