/*
 * Hands out AppConfig instances for injection: one shared factory object serves all requests, and
 * each get call builds a fresh AppConfig.
 */
package com.torbelor.model;

import dagger.internal.Factory;

public final class AppConfig_Factory implements Factory<AppConfig> {
  private static final AppConfig_Factory INSTANCE = new AppConfig_Factory();

  public static Factory<AppConfig> create() {
    return INSTANCE;
  }

  @Override
  public AppConfig get() {
    return new AppConfig();
  }
}
