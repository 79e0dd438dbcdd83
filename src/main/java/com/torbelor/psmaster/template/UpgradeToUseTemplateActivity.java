/*
 * Shows a small screen with close and upgrade buttons. Close just finishes it. Upgrade opens the
 * app's store listing through a market URI and finishes on success.
 */
package com.torbelor.psmaster.template;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;

/**
 * 模板需要新版本才能使用（服务器返回 error_code 1001）时的提示对话框，可跳转应用市场升级
 */
public class UpgradeToUseTemplateActivity extends BaseActivity {
    /**
     * Holds nothing to release, so this stays empty.
     */
    @Override
    protected void releaseResources() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_upgrade_to_use_template);

        // The layout must contain btn_close and btn_upgrade, or findViewById returns null and this
        // line throws.
        findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_upgrade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app's own page in whatever market app is installed.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                // If no app handles market URIs, startActivity throws and the screen stays open
                // with a toast, since finish is only reached after a successful start.
                try {
                    startActivity(intent);
                    finish();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(UpgradeToUseTemplateActivity.this, R.string.upgrade_no_market, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
