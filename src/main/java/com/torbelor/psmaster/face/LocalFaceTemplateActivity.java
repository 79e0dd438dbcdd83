/*
 * Hosts LocalFaceTemplateFragment for the face image passed in the launching Intent. The extra is
 * read before super.onCreate so the activity's component can be built with that file, and
 * releaseResources clears the component. A RESULT_OK from a child launched with request code 1 or
 * 2 is passed on and closes this activity.
 */
package com.torbelor.psmaster.face;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.io.File;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class LocalFaceTemplateActivity extends BaseActivity {
  /**
   * Read from the "faceImage" extra by LocalFaceTemplateActivityIntentBuilder.inject; null if
   * absent.
   */
  @Extra File faceImage;

  @Override
  protected void releaseResources() {
    ComponentManager.getInstance().clearLocalFaceTemplateComponent();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Codes 1 and 2 are handled the same way; other codes and non-OK results leave this screen
    // open.
    switch (requestCode) {
      case 2:
        if (resultCode == RESULT_OK) {
          setResult(RESULT_OK);
          finish();
        }
        break;
      case 1:
        if (resultCode == RESULT_OK) {
          setResult(RESULT_OK);
          finish();
        }
        break;
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    LocalFaceTemplateActivityIntentBuilder.inject(getIntent(), this);
    // Created before super.onCreate so it already exists when a restored fragment is recreated
    // there.
    ComponentManager.getInstance().createLocalFaceTemplateComponent(faceImage);
    super.onCreate(savedInstanceState);
    initRootLayout();

    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager.findFragmentById(R.id.root) == null) {
      addFragment(new LocalFaceTemplateFragment(), R.id.root);
    }
  }
}
