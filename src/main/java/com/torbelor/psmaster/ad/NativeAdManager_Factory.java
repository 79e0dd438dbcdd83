/*
 * Creates NativeAdManager instances for injection in two steps. It calls the no-argument
 * constructor, then hands the object to the stored MembersInjector so that its application field
 * is filled. Each get call returns a new, fully injected manager.
 */
package com.torbelor.psmaster.ad;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class NativeAdManager_Factory implements Factory<NativeAdManager> {
    private final MembersInjector<NativeAdManager> membersInjector;

    public NativeAdManager_Factory(MembersInjector<NativeAdManager> membersInjector) {
        this.membersInjector = membersInjector;
    }

    public static Factory<NativeAdManager> create(MembersInjector<NativeAdManager> membersInjector) {
        return new NativeAdManager_Factory(membersInjector);
    }

    @Override
    public NativeAdManager get() {
        return (NativeAdManager) MembersInjectors.injectMembers(membersInjector, new NativeAdManager());
    }
}
