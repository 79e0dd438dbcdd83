/*
 * Activity-scoped component contract that injects dependencies into an AddTextFragment.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

@ActivityScope
public interface AddTextComponent {
    void inject(AddTextFragment addTextFragment);
}
