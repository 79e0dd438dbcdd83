/*
 * Dagger module built with the adapter object the caller passes in. It hands that same object to
 * injection and binds the item presenter contract to TemplateCenterItemPresenter, both scoped to
 * the activity component.
 */
package com.torbelor.model.template;

import com.torbelor.buguabase.ui.IJalvitiaListItemAdapter;
import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.model.template.model.TemplateCenterItem;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the fragment's adapter, which turns each TemplateCenterItem into a list item.
 */
@Module
public class TemplateCenterItemModule {
    private final IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter> itemAdapter;

    /**
     * The adapter must be given when the module is built, since Dagger cannot construct it.
     */
    public TemplateCenterItemModule(
            IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter> itemAdapter) {
        this.itemAdapter = itemAdapter;
    }

    @ActivityScope
    @Provides
    IJalvitiaListItemAdapter<TemplateCenterItem, TemplateCenterItemContract.Presenter> provideTemplateCenterItem() {
        return itemAdapter;
    }

    @ActivityScope
    @Provides
    TemplateCenterItemContract.Presenter providePresenter(TemplateCenterItemPresenter presenter) {
        return presenter;
    }
}
