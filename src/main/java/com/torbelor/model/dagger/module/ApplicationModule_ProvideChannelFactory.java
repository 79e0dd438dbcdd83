/*
 * Adapts ApplicationModule.provideChannel to the Factory interface. Each get resolves the
 * Application from its provider and asks the module for the channel source. get holds no cached
 * instance of its own.
 */
package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.model.channel.IChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideChannelFactory implements Factory<IChannel> {
  private final ApplicationModule module;
  private final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideChannelFactory(ApplicationModule module, Provider<Application> applicationProvider) {  
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IChannel get() {  
    IChannel provided = module.provideChannel(applicationProvider.get());
    // A null channel source is rejected with NullPointerException rather than returned.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (IChannel) provided;
  }

  /**
   * Wires the module to the single provider this binding needs.
   */
  public static Factory<IChannel> create(ApplicationModule module, Provider<Application> applicationProvider) {  
    return new ApplicationModule_ProvideChannelFactory(module, applicationProvider);
  }
}
