/*
 * Hosts the history list and decides where a chosen face goes. With no nextIntent argument, the
 * file goes back as the "historyFace" extra with RESULT_OK. Otherwise the follow-up screen starts
 * with request code 1, and its RESULT_OK closes this activity with RESULT_OK too. The list's
 * component is created in onCreate and cleared in releaseResources.
 */
package com.torbelor.psmaster.face;

import activitystarter.ActivityStarter;
import activitystarter.Arg;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.torbelor.model.imagepicker.INextIntent;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;

import java.io.File;

/**
 * 历史头像列表 Activity
 */
public class LocalFaceHistoryActivity extends BaseActivity implements LocalFaceHistoryFragment.IReturnResult {
    /**
     * Filled by ActivityStarter.fill in onCreate; null when none was supplied.
     */
    @Arg INextIntent nextIntent;

    @Override
    public void onFaceSelected(File faceFile) {
        if(nextIntent == null) {
            Intent intent = new Intent();
            intent.putExtra("historyFace", faceFile);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            startActivityForResult(nextIntent.createIntent(this, faceFile), 1);
        }
    }

    @Override
    protected void releaseResources() {
        ComponentManager.getInstance().clearLocalFaceHistoryComponent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful follow-up closes the list; any other result returns to it.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        // Runs before super.onCreate so nextIntent is set before anything else reads it.
        ActivityStarter.fill(this);
        super.onCreate(bundle);
        ComponentManager.getInstance().createLocalFaceHistoryComponent();
        initRootLayout();
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when root is empty.
        if(getSupportFragmentManager().findFragmentById(R.id.root) == null) {
            addFragment(new LocalFaceHistoryFragment(), R.id.root);
        }
    }
}
