/*
 * Dagger module whose two singleton providers chain together: the Application builds a
 * WebFileDBHelper, which SqlBrite wraps into a BriteDatabase that notifies on the io scheduler and
 * logs SQL under the "SQL" tag, and that database backs the download manager.
 */
package com.torbelor.buguabase.webfile;

import android.app.Application;

import com.orhanobut.logger.Logger;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import rx.schedulers.Schedulers;

@Module
public class WebFileModule {
  @Provides
  @Singleton
  WebFileDBHelper provideWebFileDbHelper(Application application) {
    return new WebFileDBHelper(application);
  }

  @Provides
  @Singleton
  IJalvitiaDownloadManager provideDownloadManager(WebFileDBHelper dbHelper) {
    final SqlBrite sqlBrite = new SqlBrite.Builder().logger(new SqlBrite.Logger() {
      @Override
      public void log(String message) {
        Logger.t("SQL").d(message);
      }
    }).build();
    BriteDatabase db = sqlBrite.wrapDatabaseHelper(dbHelper, Schedulers.io());
    return new JalvitiaDownloadManagerImpl(db);
  }
}
