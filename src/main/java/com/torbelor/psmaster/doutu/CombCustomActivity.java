/*
 * Opens the editor for one template. createIntent packs a CombTemplateDto under the extra
 * template. onCreate injects dependencies, reads the dto back and adds CombGifCustomFragment for a
 * GIF template or CombCustomFragment otherwise into R.id.root.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.torbelor.model.network.ApiService;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import javax.inject.Inject;

public class CombCustomActivity extends com.torbelor.psmaster.BaseActivity {

    @Inject
    ApiService apiService;

    /**
     * The dto goes in as a Serializable extra; onCreate reads it with getSerializableExtra under
     * the same key.
     */
    public static Intent createIntent(Context context, CombTemplateDto dto) {
        Intent intent = new Intent(context, CombCustomActivity.class);
        intent.putExtra("template", dto);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate so apiService is set before anything below
        // runs.
        ComponentManager.getInstance().getApplicationComponent().injectCombCustomActivity(this);
        initRootLayout();

        Intent intent = getIntent();

        CombTemplateDto combTemplateDto = (CombTemplateDto) intent.getSerializableExtra("template");

        // After recreation the fragment manager has already restored the fragment into R.id.root,
        // so a new one is only added when none is found.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.root);
        if (fragment == null) {
            if (combTemplateDto.isGif()) {
                fragment = CombGifCustomFragment.newInstance(combTemplateDto);
            } else {
                fragment = CombCustomFragment.newInstance(combTemplateDto);
            }
            addFragment(fragment, R.id.root);
        }
    }

    @Override
    protected void releaseResources() {

    }
}
