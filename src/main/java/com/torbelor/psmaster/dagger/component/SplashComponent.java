package com.torbelor.psmaster.dagger.component;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.psmaster.splash.SplashActivity;

/**
 * Needs only app-wide bindings. ComponentManager keeps one until clearSplashComponent.
 */
@ActivityScope
public interface SplashComponent {
    void inject(SplashActivity splashActivity);
}
