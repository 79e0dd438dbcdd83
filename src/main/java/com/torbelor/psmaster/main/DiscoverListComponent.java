/*
 * Injection interface, scoped by ActivityScope, that fills a DiscoverListFragment's dependencies.
 */
package com.torbelor.psmaster.main;

import com.torbelor.model.dagger.scope.ActivityScope;

@ActivityScope
public interface DiscoverListComponent {
  void inject(DiscoverListFragment discoverListFragment);
}
