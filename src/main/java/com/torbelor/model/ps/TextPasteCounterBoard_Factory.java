/*
 * Dagger factory that builds a new TextPasteCounterBoard on each get call, passing it the board
 * the provider yields at that moment.
 */
package com.torbelor.model.ps;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextPasteCounterBoard_Factory implements Factory<TextPasteCounterBoard> {
  private final Provider<IPastePicBoard> boardProvider;

  public TextPasteCounterBoard_Factory(Provider<IPastePicBoard> boardProvider) {  
    this.boardProvider = boardProvider;
  }

  @Override
  public TextPasteCounterBoard get() {  
    return new TextPasteCounterBoard(boardProvider.get());
  }

  /**
   * Wraps the board provider in a new factory; no board is requested until get is called.
   */
  public static Factory<TextPasteCounterBoard> create(Provider<IPastePicBoard> boardProvider) {  
    return new TextPasteCounterBoard_Factory(boardProvider);
  }
}
