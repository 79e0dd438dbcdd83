/*
 * Supplies the reward screen's dependencies: the template id passed to the constructor, and
 * RewardPresenter bound as the presenter under activity scope.
 */
package com.torbelor.model.payment;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RewardModule {
    private final int templateId;

    public RewardModule(int templateId) {
        this.templateId = templateId;
    }

    @ActivityScope
    @Provides
    RewardContract.Presenter providePresenter(RewardPresenter rewardPresenter) {
        return rewardPresenter;
    }

    @Provides
    int provideTemplateId() {
        return templateId;
    }
}
