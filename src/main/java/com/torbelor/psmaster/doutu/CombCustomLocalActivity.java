/*
 * Opens local image customisation. createIntent passes an emotion file path, and onCreate creates
 * a CombCustomLocalFragment for it and sets it as the screen's fragment. When the path is null or
 * empty, onCreate first starts SelectMorePicActivity with request code 0 and waits for a picked
 * image. onActivityResult loads the first picked path into the fragment and closes the activity
 * when nothing was picked or the pick was cancelled. It also finishes on a successful result for
 * request code 1.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.List;

public class CombCustomLocalActivity extends SingleFragmentActivity {
    private CombCustomLocalFragment localFragment;

    public static Intent createIntent(Context context, String emotionFile) {
        Intent intent = new Intent(context, CombCustomLocalActivity.class);
        intent.putExtra("emotionFile", emotionFile);

        return intent;
    }

    @Override
    protected Fragment createFragment() {
        // The fragment is created in onCreate and installed with setFragment instead.
        return null;
    }

    private void closeActivity() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        switch (requestCode) {
            case 0:
                if (resultCode == RESULT_OK) {
                    List<String> paths = data.getStringArrayListExtra("img_list");

                    if (paths == null || paths.size() == 0) {
                        closeActivity();
                    } else {
                        // Only the first path is used; with three picked images, paths.get(0) is
                        // loaded and the rest are ignored.
                        localFragment.loadImage(paths.get(0));
                    }
                } else {
                    closeActivity();
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String emotionFile = getIntent().getStringExtra("emotionFile");
        // localFragment is assigned here, before any picker result can arrive in onActivityResult.
        localFragment = CombCustomLocalFragment.newInstance(emotionFile);
        setFragment(localFragment);

        if (TextUtils.isEmpty(emotionFile)) {
            Intent intent = SelectMorePicActivity.createIntent(this, true);
            startActivityForResult(intent, 0);

        }
    }
}
