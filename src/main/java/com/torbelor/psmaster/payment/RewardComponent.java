/*
 * Declares the activity-scoped injector that RewardActivity builds in initFeatures and calls to
 * fill its presenter.
 */
package com.torbelor.psmaster.payment;

import com.torbelor.model.dagger.scope.ActivityScope;

@ActivityScope
public interface RewardComponent {
    void inject(RewardActivity activity);
}
