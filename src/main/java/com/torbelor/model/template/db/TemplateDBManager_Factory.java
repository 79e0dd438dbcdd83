/*
 * Supplies TemplateManager instances. Each get() pulls a helper and a SqlBrite from their
 * providers and passes them to a new manager, which wraps the helper when it is constructed. The
 * static create method builds the factory from the two providers.
 */
package com.torbelor.model.template.db;

import com.squareup.sqlbrite.SqlBrite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateDBManager_Factory implements Factory<TemplateDBManager> {
  private final Provider<TemplateDBHelper> helperProvider;

  private final Provider<SqlBrite> sqlBriteProvider;

  public TemplateDBManager_Factory(
      Provider<TemplateDBHelper> helperProvider, Provider<SqlBrite> sqlBriteProvider) {  
    this.helperProvider = helperProvider;
    this.sqlBriteProvider = sqlBriteProvider;
  }

  @Override
  public TemplateDBManager get() {  
    return new TemplateDBManager(helperProvider.get(), sqlBriteProvider.get());
  }

  public static Factory<TemplateDBManager> create(
      Provider<TemplateDBHelper> helperProvider, Provider<SqlBrite> sqlBriteProvider) {  
    return new TemplateDBManager_Factory(helperProvider, sqlBriteProvider);
  }
}
