/*
 * Hosts face capture. It reads the image file, next intent, title and history flag from the
 * launching intent, builds the face-capture component from them, and adds a FaceCaptureFragment to
 * the root container unless one was restored. A RESULT_OK for request code 1 is passed up and
 * closes this screen, and releaseResources clears the component.
 */
package com.torbelor.psmaster.face;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.io.File;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class FaceCaptureActivity extends BaseActivity {
    @Extra File imageFile;
    @Nullable @Extra INextIntent nextIntent;
    @Nullable @Extra Integer title;
    @Nullable @Extra Boolean saveCaptureToFaceHistory = true;

    @Override
    protected void releaseResources() {
        ComponentManager.getInstance().clearFaceCaptureComponent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When whatever this screen started with request code 1 succeeds, this screen reports
        // success to its own caller and closes.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are needed to build the component. The component must exist before
        // super.onCreate, because fragments restored during that call inject from it.
        FaceCaptureActivityIntentBuilder.populateExtras(getIntent(), this);
        ComponentManager.getInstance().createFaceCaptureComponent(title, imageFile, nextIntent, saveCaptureToFaceHistory);
        super.onCreate(savedInstanceState);
        initRootLayout();

        // After recreation the fragment is already in the root container, so a new one is added
        // only when none is found.
        FaceCaptureFragment faceCaptureFragment = (FaceCaptureFragment) getSupportFragmentManager().findFragmentById(R.id.root);
        if (faceCaptureFragment == null) {
            addFragment(new FaceCaptureFragment(), R.id.root);
        }
    }
}
