/*
 * Dagger component interface at activity scope that injects a SearchFragment.
 */
package com.torbelor.psmaster.template;

import com.torbelor.model.dagger.scope.ActivityScope;
import com.torbelor.psmaster.search.SearchFragment;

@ActivityScope
public interface SearchTemplateComponent {
    void inject(SearchFragment fragment);
}
