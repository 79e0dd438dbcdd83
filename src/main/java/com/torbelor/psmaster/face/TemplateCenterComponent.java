/*
 * Activity-scoped injector contract that fills a TemplateCenterFragment's injected fields.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

@ActivityScope
public interface TemplateCenterComponent {
    void inject(TemplateCenterFragment fragment);
}
