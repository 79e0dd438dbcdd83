/*
 * Activity-scoped injector contract that fills a LocalFaceTemplateFragment's injected fields.
 */
package com.torbelor.psmaster.face;

import com.torbelor.model.dagger.scope.ActivityScope;

/**
 * 模板选择部分依赖
 *
 */
@ActivityScope
public interface LocalFaceTemplateComponent {

    void inject(LocalFaceTemplateFragment view);
}
