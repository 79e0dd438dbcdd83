/*
 * Builds a HotTextJalvitiaItemAdapter on each get call, passing it whatever click listener the
 * held provider yields at that moment; create wraps a listener provider into such a factory.
 */
package com.torbelor.psmaster.hottext;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HotTextJalvitiaItemAdapter_Factory implements Factory<HotTextJalvitiaItemAdapter> {
  private final Provider<HotTextViewModel.ITextClickListener> clickListenerProvider;

  public HotTextJalvitiaItemAdapter_Factory(Provider<HotTextViewModel.ITextClickListener> clickListenerProvider) {  
    this.clickListenerProvider = clickListenerProvider;
  }

  @Override
  public HotTextJalvitiaItemAdapter get() {  
    // The listener is resolved only here, so it is looked up once per adapter built.
    return new HotTextJalvitiaItemAdapter(clickListenerProvider.get());
  }

  public static Factory<HotTextJalvitiaItemAdapter> create(Provider<HotTextViewModel.ITextClickListener> clickListenerProvider) {  
    return new HotTextJalvitiaItemAdapter_Factory(clickListenerProvider);
  }
}
