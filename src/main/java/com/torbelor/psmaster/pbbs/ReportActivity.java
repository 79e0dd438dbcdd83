/*
 * Shows a report dialog screen with two buttons. Close ends it with a fade-out, and copy puts a
 * fixed QQ group number on the clipboard and confirms with a toast.
 */
package com.torbelor.psmaster.pbbs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import butterknife.OnClick;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;

/**
 * 举报对话框，可复制举报QQ群号
 */
public class ReportActivity extends BaseActivity {
    @Override
    protected void releaseResources() {

    }

    @Override
    public void finish() {
        super.finish();
        // Set right after super.finish, so every finish call fades this screen out while the
        // screen below appears without animation.
        overridePendingTransition(R.anim.no_anim, android.R.anim.fade_out);
    }

    @OnClick({R.id.btn_close, R.id.btn_copy})
    public void onClick(View v) {
        // Both buttons share this handler; the view id picks the branch, and any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_close:
                finish();
                break;
            case R.id.btn_copy:
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The first argument is the clip's user-visible label; only the second string is
                // pasted.
                ClipData clip = ClipData.newPlainText("Biu视频制作举报QQ群", "123456789");
                clipboard.setPrimaryClip(clip);

                Toast.makeText(this, "已复制QQ号", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pbbs_report_dialog);
    }
}
