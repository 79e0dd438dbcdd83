/*
 * Shows a result image in a single fragment. The launching intent's extras are copied into fields,
 * and the fragment is built from the source, cool flag, file and template id. The emotion id is
 * saved as the newest image with the current time.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.io.File;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class CombResultActivity extends SingleFragmentActivity {

  @Extra
  File imageFile;
  @Extra
  Long emotionId;
  @Extra
  Long templateId;
  @Extra
  StatisticService.PreviewFrom previewFrom;
  @Extra
  Boolean coolResult;

  @Override
  protected Fragment createFragment() {
    return new CombResultFragmentBuilder(previewFrom, coolResult, imageFile, templateId).build();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Extras are injected before super.onCreate, so the fields are set before the base class runs.
    // emotionId must be present, because longValue on a null Long throws.
    CombResultActivityIntentBuilder.injectExtras(getIntent(), this);
    super.onCreate(savedInstanceState);
    NewestImage.getInstance(getApplicationContext())
               .saveNewest(emotionId.longValue(), System.currentTimeMillis());
  }
}
