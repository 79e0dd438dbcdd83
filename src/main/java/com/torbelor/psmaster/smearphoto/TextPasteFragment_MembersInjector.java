/*
 * Fills a TextPasteFragment's presenter and renderer fields from two providers, calling each
 * provider's get once per injectMembers call. The fragment calls this through its component in
 * onCreate, before it uses either field.
 */
package com.torbelor.psmaster.smearphoto;

import com.torbelor.psmaster.smearphoto.render.IPastePicRender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextPasteFragment_MembersInjector implements MembersInjector<TextPasteFragment> {
  private final Provider<TextPasteContract.Presenter> presenterProvider;

  private final Provider<IPastePicRender> rendererProvider;

  public TextPasteFragment_MembersInjector(
      Provider<TextPasteContract.Presenter> presenterProvider,
      Provider<IPastePicRender> rendererProvider) {  
    this.presenterProvider = presenterProvider;
    this.rendererProvider = rendererProvider;
  }

  public static MembersInjector<TextPasteFragment> create(
      Provider<TextPasteContract.Presenter> presenterProvider,
      Provider<IPastePicRender> rendererProvider) {  
      return new TextPasteFragment_MembersInjector(presenterProvider, rendererProvider);
  }

  @Override
  public void injectMembers(TextPasteFragment instance) {  
    // A null fragment fails at once with a NullPointerException and neither field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    
    instance.presenter = presenterProvider.get();
    instance.renderer = rendererProvider.get();
  }
}
