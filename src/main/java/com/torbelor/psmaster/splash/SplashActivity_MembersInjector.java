package com.torbelor.psmaster.splash;

import com.torbelor.model.login.LoginManager;
import com.torbelor.psmaster.ad.SplashAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<SplashAdManager> splashAdManagerProvider;

  public SplashActivity_MembersInjector(
      Provider<LoginManager> loginManagerProvider,
      Provider<SplashAdManager> splashAdManagerProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.splashAdManagerProvider = splashAdManagerProvider;
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Dagger's contract: injecting into null fails fast with this exception.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so each injected activity gets whatever the
    // provider returns at that moment.
    instance.loginManager = loginManagerProvider.get();
    instance.splashAdManager = splashAdManagerProvider.get();
  }

  /**
   * Static entry that pairs the two providers in the order the constructor expects.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<LoginManager> loginManagerProvider,
      Provider<SplashAdManager> splashAdManagerProvider) {
    return new SplashActivity_MembersInjector(loginManagerProvider, splashAdManagerProvider);
  }
}
