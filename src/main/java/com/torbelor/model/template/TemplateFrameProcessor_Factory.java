/*
 * Builds a TemplateFrameProcessor from a position parser and an item filter. Each get() constructs
 * a new processor, and with it a new Matrix and Paint, from whatever the two providers return at
 * that moment.
 */
package com.torbelor.model.template;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateFrameProcessor_Factory implements Factory<TemplateFrameProcessor> {
  private final Provider<ItemPositionParser> positionParserProvider;

  private final Provider<TemplateFrameProcessor.ItemProcessFilter> itemFilterProvider;

  public TemplateFrameProcessor_Factory(
      Provider<ItemPositionParser> positionParserProvider,
      Provider<TemplateFrameProcessor.ItemProcessFilter> itemFilterProvider) {
    this.positionParserProvider = positionParserProvider;
    this.itemFilterProvider = itemFilterProvider;
  }

  @Override
  public TemplateFrameProcessor get() {  
    // No members injector is used here; the constructor receives every dependency the processor
    // needs.
    return new TemplateFrameProcessor(
        positionParserProvider.get(), itemFilterProvider.get());
  }

  public static Factory<TemplateFrameProcessor> create(
      Provider<ItemPositionParser> positionParserProvider,
      Provider<TemplateFrameProcessor.ItemProcessFilter> itemFilterProvider) {
    return new TemplateFrameProcessor_Factory(positionParserProvider, itemFilterProvider);
  }
}
