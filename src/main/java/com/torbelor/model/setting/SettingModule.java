/*
 * Dagger module binding the settings presenter contract to SettingPresenter, one per
 * activity-scoped component.
 */
package com.torbelor.model.setting;

import com.torbelor.model.dagger.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {
    @Provides
    @ActivityScope
    SettingContract.Presenter provideSettingPresenter(SettingPresenter presenter) {
        return presenter;
    }
}
