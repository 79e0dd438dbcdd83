/*
 * Supplies Dagger with a SqlBrite instance by delegating each get() to the module's
 * provideSqlBrite method; create only wraps a module instance, and get turns a null result into a
 * NullPointerException raised by Preconditions.
 */
package com.torbelor.model.db;

import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SqlBriteModule_ProvideSqlBriteFactory implements Factory<SqlBrite> {
  private final SqlBriteModule module;

  public SqlBriteModule_ProvideSqlBriteFactory(SqlBriteModule module) {
    this.module = module;
  }

  @Override
  public SqlBrite get() {
    SqlBrite provided = module.provideSqlBrite();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<SqlBrite> create(SqlBriteModule module) {
    return new SqlBriteModule_ProvideSqlBriteFactory(module);
  }
}
