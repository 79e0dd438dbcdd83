/*
 * An activity-scoped subcomponent, cached by ComponentManager, that fills MainActivity's injected
 * fields.
 */
package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.psmaster.main.MainActivity;

@ActivityScope
public interface MainActivityComponent {
    void inject(MainActivity mainActivity);
}
