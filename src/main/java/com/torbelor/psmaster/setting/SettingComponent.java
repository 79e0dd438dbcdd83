/*
 * Activity-scoped component interface whose one method injects a SettingActivity.
 */
package com.torbelor.psmaster.setting;

import com.torbelor.model.dagger.scope.ActivityScope;

@ActivityScope
public interface SettingComponent {
    void inject(SettingActivity settingActivity);
}
