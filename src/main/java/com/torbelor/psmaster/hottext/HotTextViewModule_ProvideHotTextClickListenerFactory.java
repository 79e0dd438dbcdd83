/*
 * Supplies the hot-text click listener by asking the held HotTextViewModule on each get call and
 * rejecting a null result; create wraps a module into such a factory.
 */
package com.torbelor.psmaster.hottext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HotTextViewModule_ProvideHotTextClickListenerFactory implements Factory<HotTextViewModel.ITextClickListener> {
  private final HotTextViewModule module;

  public HotTextViewModule_ProvideHotTextClickListenerFactory(HotTextViewModule module) {  
    this.module = module;
  }

  @Override
  public HotTextViewModel.ITextClickListener get() {  
    // A null from the module throws NullPointerException with this message rather than being
    // handed on to an adapter.
    return Preconditions.checkNotNull(
        module.provideHotTextClickListener(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HotTextViewModel.ITextClickListener> create(HotTextViewModule module) {  
    return new HotTextViewModule_ProvideHotTextClickListenerFactory(module);
  }
}
