/*
 * Dagger module that binds the edit-page presenter interface to TemplateEditPagePresenter and
 * exposes the template id given at construction as an injectable Long. It also supplies a filter
 * that accepts every item type, so a TemplateFrameProcessor built with it draws all items.
 */
package com.torbelor.model.template;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class TemplateEditPageModule {
    private final Long templateId;

    public TemplateEditPageModule(Long templateId) {
        this.templateId = templateId;
    }

    @ActivityScope
    @Provides
    TemplateEditPageContract.Presenter providePresenter(TemplateEditPagePresenter presenter) {
        return presenter;
    }

    @ActivityScope
    @Provides
    Long provideTemplateId() {
        return templateId;
    }

    @ActivityScope
    @Provides
    TemplateFrameProcessor.ItemProcessFilter provideProcessFilter() {
        return new TemplateFrameProcessor.ItemProcessFilter() {
            @Override
            public boolean accept(int itemType) {
                return true;
            }
        };
    }
}
