/*
 * Shows the activity_agreement layout with a back button that finishes the activity; the base
 * activity's other hooks are left empty because this screen has no arguments, injection or
 * resources.
 */
package com.torbelor.psmaster.setting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;

public class AgreementActivity extends BaseNoFragmentActivity {

  @Override
  protected void initContentView(LayoutInflater layoutInflater, ViewGroup root, Bundle bundle) {
    layoutInflater.inflate(R.layout.activity_agreement, root, true);
  }

  @Override
  protected void initBundle(Bundle bundle) {

  }

  @Override
  protected void initFeatures() {

  }

  @Override
  protected void releaseResources() {

  }

  @OnClick(R.id.back_btn)
  public void onClick(View view) {
    // Only back_btn is bound, so the switch has a single case.
    switch (view.getId()) {
      case R.id.back_btn:
        finish();
        break;
    }
  }
}
