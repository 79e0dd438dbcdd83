/*
 * Dialog-style screen showing an author's avatar, name and qq number. newIntent stores them as the
 * "avatar", "name" and "qq" extras, onCreate reads them into three views, the copy button puts the
 * qq number on the clipboard with a toast, and close finishes with a fade-out. The screen reads
 * its intent directly rather than through a starter, so the extra keys here and in newIntent must
 * stay the same.
 */
package com.torbelor.psmaster.pbbs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;

/**
 * Contact with author dialog.
 */
public class ContactAuthorActivity extends BaseActivity {

  /**
   * Builds the launch intent; the three keys must match those read in onCreate and onClick.
   */
  public static Intent newIntent(Context context, String avatarUrl, String name, String qq) {
    Intent intent = new Intent(context, ContactAuthorActivity.class);
    intent.putExtra("avatar", avatarUrl);
    intent.putExtra("name", name);
    intent.putExtra("qq", qq);
    return intent;
  }

  @Override
  protected void releaseResources() {

  }

  @Override
  public void finish() {
    super.finish();
    // Applied right after super.finish so closing fades out instead of using the default
    // transition.
    overridePendingTransition(R.anim.no_anim, android.R.anim.fade_out);
  }

  @OnClick({R.id.btn_copy, R.id.btn_close})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_copy: {
        ClipboardManager systemService = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Reads the number again from the intent instead of the text view, so the clipboard gets
        // the bare number without the "QQ: " prefix; the first argument is only the clip's label.
        systemService.setPrimaryClip(ClipData.newPlainText("作者QQ号", getIntent().getStringExtra("qq")));
        // Confirms the copy to the user; the screen stays open afterwards.
        Toast.makeText(this, "已复制QQ号", Toast.LENGTH_SHORT).show();
        break;
      }
      case R.id.btn_close: {
        finish();
        break;
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pbbs_p_master_dialog);
    SimpleDraweeView avatarView = (SimpleDraweeView) findViewById(R.id.avatar);
    avatarView.setImageURI(getIntent().getStringExtra("avatar"));
    TextView nameTv = (TextView) findViewById(R.id.name);
    nameTv.setText(getIntent().getStringExtra("name"));
    TextView qqTv = (TextView) findViewById(R.id.qq);
    // Shown with a "QQ: " prefix; if the extra is absent, string concatenation displays "QQ:
    // null".
    qqTv.setText("QQ: " + getIntent().getStringExtra("qq"));
  }
}
