/*
 * Builds a new RewardPresenter on each get. The template id from its provider goes to the
 * constructor, and then the members injector fills the injected fields, so apiService and
 * application are set before the instance is returned.
 */
package com.torbelor.model.payment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RewardPresenter_Factory implements Factory<RewardPresenter> {
    private final MembersInjector<RewardPresenter> membersInjector;
    private final Provider<Integer> templateIdProvider;

    public RewardPresenter_Factory(
            MembersInjector<RewardPresenter> membersInjector,
            Provider<Integer> templateIdProvider) {
        this.membersInjector = membersInjector;
        this.templateIdProvider = templateIdProvider;
    }

    @Override
    public RewardPresenter get() {
        return MembersInjectors.injectMembers(
                membersInjector, new RewardPresenter(templateIdProvider.get()));
    }

    /**
     * Static creator, equivalent to calling the constructor.
     */
    public static Factory<RewardPresenter> create(
            MembersInjector<RewardPresenter> membersInjector,
            Provider<Integer> templateIdProvider) {
        return new RewardPresenter_Factory(membersInjector, templateIdProvider);
    }
}
