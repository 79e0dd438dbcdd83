/*
 * Fills SettingActivity's presenter and loginManager from the two providers given at construction,
 * and create does the same as the constructor. Each injectMembers call fetches a fresh value from
 * each provider, so whether instances are shared depends on the providers' scope.
 */
package com.torbelor.psmaster.setting;

import com.torbelor.model.login.LoginManager;
import com.torbelor.model.setting.SettingContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingContract.Presenter> presenterProvider;

  private final Provider<LoginManager> loginManagerProvider;

  public SettingActivity_MembersInjector(
      Provider<SettingContract.Presenter> presenterProvider,
      Provider<LoginManager> loginManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingContract.Presenter> presenterProvider,
      Provider<LoginManager> loginManagerProvider) {
    return new SettingActivity_MembersInjector(presenterProvider, loginManagerProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // A null target fails fast with a message instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The package-private fields are assigned directly, which works because this class shares the
    // activity's package.
    instance.presenter = presenterProvider.get();
    instance.loginManager = loginManagerProvider.get();
  }
}
