/*
 * Dagger module that supplies the add-text screen's activity-scoped objects: the source file and
 * template passed to its constructor, a filter that accepts only item type 1, and AddTextPresenter
 * bound as the contract's Presenter. Type 1 is the same item type AddTextPresenter picks as its
 * text item.
 */
package com.torbelor.model.template;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.template.model.Template;

import dagger.Provides;

@dagger.Module
public class AddTextPresenterModule {
    private final JalvitiaFile file;
    private final Template template;

    public AddTextPresenterModule(JalvitiaFile file, Template template) {
        this.file = file;
        this.template = template;
    }

    @Provides
    @ActivityScope
    public JalvitiaFile provideJalvitiaFile() {
        return file;
    }

    @Provides
    @ActivityScope
    TemplateFrameProcessor.ItemProcessFilter provideItemProcessFilter() {
        // Accepts type 1 and rejects every other type.
        return new TemplateFrameProcessor.ItemProcessFilter() {
            @Override
            public boolean accept(int type) {
                return type == 1;
            }
        };
    }

    @Provides
    @ActivityScope
    public Template provideTemplate() {
        return template;
    }

    @Provides
    @ActivityScope
    AddTextContract.Presenter providePresenter(AddTextPresenter presenter) {
        return presenter;
    }
}
