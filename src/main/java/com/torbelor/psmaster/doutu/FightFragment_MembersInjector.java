/*
 * Fills FightFragment's two @Inject fields from their providers. injectMembers rejects a null
 * fragment with a NullPointerException. Otherwise it calls each provider's get once per injection,
 * so whether fragments share an instance depends on how that provider is scoped. create is a
 * static factory for the same constructor.
 */
package com.torbelor.psmaster.doutu;

import com.torbelor.model.ad.MoneyPackageManager;
import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FightFragment_MembersInjector implements MembersInjector<FightFragment> {
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<MoneyPackageManager> moneyPackageManagerProvider;

    public FightFragment_MembersInjector(Provider<ApiService> apiServiceProvider, Provider<MoneyPackageManager> moneyPackageManagerProvider) {
        this.apiServiceProvider = apiServiceProvider;
        this.moneyPackageManagerProvider = moneyPackageManagerProvider;
    }

    @Override
    public void injectMembers(FightFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.apiService = this.apiServiceProvider.get();
            instance.moneyPackageManager = this.moneyPackageManagerProvider.get();
        }
    }

    public static MembersInjector<FightFragment> create(Provider<ApiService> apiServiceProvider, Provider<MoneyPackageManager> moneyPackageManagerProvider) {
        return new FightFragment_MembersInjector(apiServiceProvider, moneyPackageManagerProvider);
    }
}
