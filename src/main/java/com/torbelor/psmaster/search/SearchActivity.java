/*
 * Sets up the search screen. It gets the search component from the shared component manager, then
 * runs the base activity's creation and puts one SearchFragment into the root container. The
 * component is cleared again when resources are released.
 */
package com.torbelor.psmaster.search;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

public class SearchActivity extends BaseActivity {
    @Override
    protected void releaseResources() {
        ComponentManager.getInstance().clearSearchTemplateComponent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ComponentManager.getInstance().getSearchTemplateComponent();

        super.onCreate(savedInstanceState);

        initRootLayout();

        SearchFragment fragment = (SearchFragment) getSupportFragmentManager()
                .findFragmentById(R.id.root);

        // After recreation the fragment manager restores the old fragment, so a new one is added
        // only on first creation; this keeps two from stacking in R.id.root.
        if (fragment == null) {
            fragment = new SearchFragment();

            addFragment(fragment, R.id.root);
        }
    }
}
