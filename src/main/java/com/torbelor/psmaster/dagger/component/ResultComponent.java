/*
 * An activity-scoped subcomponent built from a caller's ShareModule that injects
 * CombResultFragment, ResultActivity and ShareActivity; ComponentManager caches one instance until
 * clearResultComponent.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.psmaster.doutu.CombResultFragment;
import com.torbelor.psmaster.result.ResultActivity;
import com.torbelor.psmaster.share.ShareActivity;

@ActivityScope
public interface ResultComponent {
    void inject(CombResultFragment combResultFragment);

    void inject(ResultActivity resultActivity);

    void inject(ShareActivity shareActivity);
}
