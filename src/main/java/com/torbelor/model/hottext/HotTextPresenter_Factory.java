/*
 * Builds a new HotTextPresenter on every get call. It fetches the ApiService and the list adapter
 * from their providers, calls the injecting constructor, and then runs the members injector on the
 * new instance before returning it. Any scoping comes from whatever wraps this factory, since get
 * itself always constructs a new instance.
 */
package com.torbelor.model.hottext;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.network.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HotTextPresenter_Factory implements Factory<HotTextPresenter> {

    private final MembersInjector<HotTextPresenter> membersInjector;
    private final Provider<ApiService> apiServiceProvider;
    private final Provider<IJalvitiaListItemAdapter<String, HotTextContract.Presenter>> adapterProvider;

    public HotTextPresenter_Factory(
            MembersInjector<HotTextPresenter> membersInjector,
            Provider<ApiService> apiServiceProvider,
            Provider<IJalvitiaListItemAdapter<String, HotTextContract.Presenter>> adapterProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
        this.adapterProvider = adapterProvider;
    }

    public static Factory<HotTextPresenter> create(
            MembersInjector<HotTextPresenter> membersInjector,
            Provider<ApiService> apiServiceProvider,
            Provider<IJalvitiaListItemAdapter<String, HotTextContract.Presenter>> adapterProvider) {
        return new HotTextPresenter_Factory(membersInjector, apiServiceProvider, adapterProvider);
    }

    @Override
    public HotTextPresenter get() {
        HotTextPresenter instance =
                new HotTextPresenter(apiServiceProvider.get(), adapterProvider.get());
        // Constructor injection happens first; field and method injection on the instance is
        // applied afterwards by the members injector.
        MembersInjectors.injectMembers(membersInjector, instance);
        return instance;
    }

}
