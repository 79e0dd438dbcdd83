/*
 * Dagger members injector for PSMasterApplication: it holds one Provider per injected field and,
 * in injectMembers, writes loginManager, apiService and downloadManager from them. The fields are
 * package-private, which lets this class in the same package assign them directly. A null instance
 * throws NullPointerException.
 */
package com.torbelor.psmaster;

import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.model.login.LoginManager;
import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PSMasterApplication_MembersInjector implements MembersInjector<PSMasterApplication> {
    private final Provider<LoginManager> loginManagerProvider;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<IJalvitiaDownloadManager> downloadManagerProvider;

    public PSMasterApplication_MembersInjector(Provider<LoginManager> loginManagerProvider, Provider<ApiService> apiServiceProvider, Provider<IJalvitiaDownloadManager> downloadManagerProvider) {
        this.loginManagerProvider = loginManagerProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.downloadManagerProvider = downloadManagerProvider;
    }

    /**
     * Static factory equivalent to the constructor, taking the same three providers.
     */
    public static MembersInjector<PSMasterApplication> create(Provider<LoginManager> loginManagerProvider, Provider<ApiService> apiServiceProvider, Provider<IJalvitiaDownloadManager> downloadManagerProvider) {
        return new PSMasterApplication_MembersInjector(loginManagerProvider, apiServiceProvider, downloadManagerProvider);
    }

    @Override
    public void injectMembers(PSMasterApplication instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each injection calls get() once per field; whether that yields a fresh or shared
            // instance depends on the provider's scope.
            instance.loginManager = loginManagerProvider.get();
            instance.apiService = apiServiceProvider.get();
            instance.downloadManager = downloadManagerProvider.get();
        }
    }
}
