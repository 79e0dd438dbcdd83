/*
 * Activity-scoped component whose inject method fills TemplateCenterItemFragment's injected
 * fields.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

@ActivityScope
public interface TemplateCenterItemComponent {

    void inject(TemplateCenterItemFragment fragment);
}
