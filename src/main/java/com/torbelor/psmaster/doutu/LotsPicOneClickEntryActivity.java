/*
 * Lets the user type text and starts the results screen with it. go reads the field and refuses
 * empty text with a toast. Otherwise it passes the text on through the result activity's intent
 * builder. The keyboard's Done action runs the same path.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.torbelor.psmaster.R;

public class LotsPicOneClickEntryActivity extends UmengActivity {

  @Bind(R.id.et_content)
  EditText editText;

  public void btnBackClick(View v) {
    finish();
  }

  public void go(@Nullable View v) {
    Editable text = editText.getEditableText();
    String content = text.toString();
    if (TextUtils.isEmpty(content)) {
      Toast.makeText(this, R.string.not_empty, Toast.LENGTH_SHORT).show();
      return;
    }

    startActivity(
      new LotsPicOneClickResultActivityIntentBuilder(content)
        .buildIntent(this)
    );
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lots_pic_entry);
    // editText is used right after setContentView, so it must already be bound here.
    editText.setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, final int actionId, KeyEvent event) {
          // Only Done is handled, and returning true consumes it. Other actions keep their default
          // behavior.
          if (actionId == EditorInfo.IME_ACTION_DONE) {
            go(null);

            return true;
          }

          return false;
        }
      }
    );
  }
}
