/*
 * Fills LoginActivity's @Inject fields from seven Dagger providers. Each field gets a fresh get()
 * call when injectMembers runs. apiServiceProvider is read twice, once for apiService and once for
 * loginApiService, so both fields come from one binding. Whether they end up as the same instance
 * depends on that provider's scope.
 */
package com.torbelor.psmaster.personal;

import com.torbelor.model.AppInfo;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.sp.LoginSp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.Tencent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<Tencent> tencentProvider;
  private final Provider<IWXAPI> wxApiProvider;
  private final Provider<ApiService> apiServiceProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<LoginManager> loginManagerProvider;
  private final Provider<LoginSp> loginSpProvider;
  private final Provider<AppInfo> appInfoProvider;

  public LoginActivity_MembersInjector(
      Provider<Tencent> tencentProvider,
      Provider<IWXAPI> wxApiProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<LoginSp> loginSpProvider,
      Provider<AppInfo> appInfoProvider) {
    this.tencentProvider = tencentProvider;
    this.wxApiProvider = wxApiProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.fileManagerProvider = fileManagerProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.loginSpProvider = loginSpProvider;
    this.appInfoProvider = appInfoProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor, with the providers in the
   * same order.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<Tencent> tencentProvider,
      Provider<IWXAPI> wxApiProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<LoginManager> loginManagerProvider,
      Provider<LoginSp> loginSpProvider,
      Provider<AppInfo> appInfoProvider) {
      return new LoginActivity_MembersInjector(tencentProvider, wxApiProvider, apiServiceProvider, fileManagerProvider, loginManagerProvider, loginSpProvider, appInfoProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Rejects null before any provider is called, so no provider is read for a bad call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.tencent = tencentProvider.get();
    instance.wxApi = wxApiProvider.get();
    instance.apiService = apiServiceProvider.get();
    instance.fileManager = fileManagerProvider.get();
    instance.loginManager = loginManagerProvider.get();
    instance.loginSp = loginSpProvider.get();
    // This is the second read of apiServiceProvider. LoginActivity uses this field for the
    // phone-binding and SMS requests.
    instance.loginApiService = apiServiceProvider.get();
    instance.appInfo = appInfoProvider.get();
  }
}
