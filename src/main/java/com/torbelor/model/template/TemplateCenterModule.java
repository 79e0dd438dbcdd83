/*
 * Dagger module for the template-center screen. The adapter passed to the constructor is handed
 * out unchanged, and the presenter contract is bound to TemplateCenterPresenter, which Dagger
 * builds itself.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.template.model.TemplateTab;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the fragment's adapter, which turns each TemplateTab into a list item.
 */
@Module
public class TemplateCenterModule {
    /**
     * Set once at construction and returned by every provideTemplateTagAdapter call.
     */
    private final IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter> tagAdapter;

    public TemplateCenterModule(IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter> tagAdapter) {
        this.tagAdapter = tagAdapter;
    }

    /**
     * Activity-scoped, so each injection in one component gets this same adapter.
     */
    @ActivityScope
    @Provides
    IJalvitiaListItemAdapter<TemplateTab, TemplateCenterContract.Presenter> provideTemplateTagAdapter() {
        return tagAdapter;
    }

    @ActivityScope
    @Provides
    TemplateCenterContract.Presenter providePresenter(TemplateCenterPresenter presenter) {
        return presenter;
    }
}
