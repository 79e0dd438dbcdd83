/*
 * Activity-scoped component whose single method injects TemplateEditPageActivity fields.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

@ActivityScope
public interface TemplateEditPageComponent {
    void inject(TemplateEditPageActivity activity);
}
