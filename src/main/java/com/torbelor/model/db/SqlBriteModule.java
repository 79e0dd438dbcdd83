package com.torbelor.model.db;

import com.squareup.sqlbrite.SqlBrite;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * One SqlBrite for the app; each database manager wraps its own helper with it.
 */
@Module
public class SqlBriteModule {
    @Provides
    @Singleton
    SqlBrite provideSqlBrite() {
        return new SqlBrite.Builder().build();
    }
}
