/*
 * Exposes the module's template id as a boxed Integer provider. It reads the id from the
 * RewardModule on each get, so it returns the value fixed in the module's constructor every time.
 */
package com.torbelor.model.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RewardModule_ProvideTemplateIdFactory implements Factory<Integer> {
    private final RewardModule module;

    public RewardModule_ProvideTemplateIdFactory(RewardModule module) {
        this.module = module;
    }

    @Override
    public Integer get() {
        return Preconditions.checkNotNull(module.provideTemplateId(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Integer> create(RewardModule module) {
        return new RewardModule_ProvideTemplateIdFactory(module);
    }
}
