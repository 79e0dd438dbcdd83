/*
 * Fragment-scoped injector contract that fills a HotTextFragment's injected fields.
 */
package com.torbelor.psmaster.hottext;

import com.torbelor.model.dagger.scope.FragmentScope;

@FragmentScope
public interface HotTextComponent {
  void inject(HotTextFragment fragment);
}
