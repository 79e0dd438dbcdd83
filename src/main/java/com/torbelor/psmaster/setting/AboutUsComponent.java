/*
 * Activity-scoped component interface whose one method injects an AboutUsActivity.
 */
package com.torbelor.psmaster.setting;

import com.torbelor.model.dagger.scope.ActivityScope;

@ActivityScope
public interface AboutUsComponent {
  void inject(AboutUsActivity aboutUsActivity);
}
