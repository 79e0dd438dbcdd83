/*
 * Dagger factory kept as one shared instance; each get call builds a new ItemPositionParser, which
 * needs no dependencies.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;

public final class ItemPositionParser_Factory implements Factory<ItemPositionParser> {
  private static final ItemPositionParser_Factory instance = new ItemPositionParser_Factory();

  public static Factory<ItemPositionParser> create() {
    return instance;
  }

  @Override
  public ItemPositionParser get() {
    return new ItemPositionParser();
  }
}
