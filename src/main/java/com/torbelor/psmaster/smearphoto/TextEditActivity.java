/*
 * Hosts the text editing screen in a single TextEditFragment and, on release, drops the text-edit
 * dependency component kept by ComponentManager.
 */
package com.torbelor.psmaster.smearphoto;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

public class TextEditActivity extends BaseActivity {
    @Override
    protected void releaseResources() {
        ComponentManager.getInstance().clearTextEditComponent();
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRootLayout();

        TextEditFragment fragment = (TextEditFragment) getSupportFragmentManager().findFragmentById(R.id.root);
        // After a configuration change the fragment manager restores the old fragment, so a new
        // one is added only on a fresh start and two are never stacked.
        if (fragment == null) {
            addFragment(new TextEditFragment(), R.id.root);
        }
    }
}
