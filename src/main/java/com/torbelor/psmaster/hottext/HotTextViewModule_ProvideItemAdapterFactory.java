/*
 * Supplies the list item adapter typed on String and the hot-text presenter: each get obtains a
 * HotTextJalvitiaItemAdapter from its provider, hands it to the module's provideItemAdapter and
 * returns the result, which must not be null. create pairs a module with an adapter provider.
 */
package com.torbelor.psmaster.hottext;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.hottext.HotTextContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HotTextViewModule_ProvideItemAdapterFactory implements Factory<IJalvitiaListItemAdapter<String, HotTextContract.Presenter>> {
  private final HotTextViewModule module;
  private final Provider<HotTextJalvitiaItemAdapter> adapterProvider;

  public HotTextViewModule_ProvideItemAdapterFactory(HotTextViewModule module, Provider<HotTextJalvitiaItemAdapter> adapterProvider) {  
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public IJalvitiaListItemAdapter<String, HotTextContract.Presenter> get() {  
    // The adapter provider is queried on every get, so each call passes the module whatever
    // instance that provider yields; a null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideItemAdapter(adapterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IJalvitiaListItemAdapter<String, HotTextContract.Presenter>> create(HotTextViewModule module, Provider<HotTextJalvitiaItemAdapter> adapterProvider) {  
    return new HotTextViewModule_ProvideItemAdapterFactory(module, adapterProvider);
  }
}
