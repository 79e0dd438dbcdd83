package com.torbelor.psmaster.doutu;

import android.database.Cursor;

import rx.functions.Func1;

class WebFileLocalDataSource$3 implements Func1<Cursor, WebFile> {
  @Override public WebFile call(final Cursor cursor) {
    // The cursor is closed after mapping, even when mapping throws.
    try {
      return WebFile.factory.mapperSecond().map(cursor);
    } finally {
      cursor.close();
    }
  }
}
