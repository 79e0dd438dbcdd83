/*
 * Hosts the image-filter screen. On creation it sets up the root layout and places the filter
 * fragment in the root container. On release it clears the image-filter board component held by
 * the singleton component manager.
 */
package com.torbelor.psmaster.smearphoto.render;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.smearphoto.ImageFilterFragment;

public class ImageFilterActivity extends BaseActivity {
    @Override
    protected void releaseResources() {
        ComponentManager.getInstance().clearImageFilterPicBoardComponent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initRootLayout();
        // Looks up an existing fragment first, so a fragment restored after recreation is reused
        // instead of a second one being added.
        ImageFilterFragment imageFilterFragment = (ImageFilterFragment) getSupportFragmentManager().findFragmentById(R.id.root);
        if (imageFilterFragment == null) {
            imageFilterFragment = new ImageFilterFragment();
            addFragment(imageFilterFragment, R.id.root);
        }
    }
}
