/*
 * Dagger module exposing TemplateCenterDataSourceImpl as the ITemplateCenterDataSource, one
 * instance per activity-scoped component.
 */
package com.torbelor.model.template;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.template.impl.TemplateCenterDataSourceImpl;

import dagger.Module;
import dagger.Provides;

@Module
public class TemplateCenterDataSourceModule {
    @ActivityScope
    @Provides
    ITemplateCenterDataSource provideTemplateDataSource(TemplateCenterDataSourceImpl impl) {
        return impl;
    }
}
