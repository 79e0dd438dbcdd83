/*
 * Dialog-style screen that returns a yes or no answer to the activity that started it. btn_ok
 * answers true, while btn_close and btn_cancel answer false, and each of the three sets RESULT_OK
 * with the choice in the "beMaster" extra before closing. finish is overridden so every exit uses
 * the same fade-out animation.
 */
package com.torbelor.psmaster.pbbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.OnClick;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;

/**
 * You are a p master dialog.
 */
public class BeMasterActivity extends BaseActivity {

  /**
   * Set result and finish self.
   *
   * @param beMaster Be a p master.
   */
  private void setResultAndFinish(boolean beMaster) {
    // The result code is RESULT_OK even when the user declines, so callers must read the boolean
    // "beMaster" extra. Leaving another way, such as back, sets no result here and the caller gets
    // RESULT_CANCELED.
    Intent data = new Intent();
    data.putExtra("beMaster", beMaster);
    setResult(RESULT_OK, data);
    finish();
  }

  @Override
  protected void releaseResources() {

  }

  @Override
  public void finish() {
    super.finish();
    // Called right after super.finish so this exit uses a fade-out while the screen below does not
    // animate.
    overridePendingTransition(R.anim.no_anim, android.R.anim.fade_out);
  }

  @OnClick({R.id.btn_ok, R.id.btn_close, R.id.btn_cancel})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_ok: {
        setResultAndFinish(true);
        break;
      }
      case R.id.btn_close:
      case R.id.btn_cancel: {
        setResultAndFinish(false);
        break;
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pbbs_be_master_dialog);
  }
}
