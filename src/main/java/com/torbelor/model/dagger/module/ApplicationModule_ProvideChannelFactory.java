package com.torbelor.model.dagger.module;

import android.app.Application;

import com.torbelor.model.channel.IChannel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideChannelFactory implements Factory<IChannel> {
  private ApplicationModule module;
  private Provider<Application> applicationProvider;

  @Override
  public IChannel get() {  
    IChannel provided = module.provideChannel(applicationProvider.get());
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null channel.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return (IChannel) provided;
  }
}
