/*
 * Supplies MoneyPackageManager instances. Each get runs the no-argument constructor, which wires
 * the one-second trigger pipeline, and then fills the injected apiService field through the
 * members injector.
 */
package com.torbelor.model.ad;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MoneyPackageManager_Factory implements Factory<MoneyPackageManager> {
  private final MembersInjector<MoneyPackageManager> membersInjector;

  public MoneyPackageManager_Factory(MembersInjector<MoneyPackageManager> membersInjector) {  
    this.membersInjector = membersInjector;
  }

  @Override
  public MoneyPackageManager get() {  
    // Construction comes first and field injection second. This order works because the
    // constructor never touches apiService.
    return (MoneyPackageManager) MembersInjectors.injectMembers(membersInjector, new MoneyPackageManager());
  }

  public static Factory<MoneyPackageManager> create(MembersInjector<MoneyPackageManager> membersInjector) {  
    return new MoneyPackageManager_Factory(membersInjector);
  }
}
