/*
 * Shows a full-width panel pinned to the bottom of the screen that lets the user send one file to
 * either of two apps, chosen by package name. onCreate sets the window size and position, then
 * restores the file argument through ChooseMusicActivityStarter.fill. initContentView wires the
 * two share buttons to ShareUtil.shareVideo with that file. The btn_known button, like any other
 * finish, slides the panel out downward.
 */
package com.torbelor.psmaster.share;

import activitystarter.Arg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.util.ShareUtil;

import java.io.File;

/**
 * 选择抖音和快手分享。
 */
public class ChooseMusicActivity extends BaseNoFragmentActivity {
    /**
     * ChooseMusicActivityStarter.fill sets this from the saved state or the launch intent. If
     * neither holds the key it stays null, and it is then passed as is to ShareUtil.
     */
    @Arg
    File file;

    @Override
    protected void initFeatures() {

    }

    @Override
    protected void releaseResources() {

    }

    @OnClick(R.id.btn_known)
    public void click(View view) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // An enter animation of 0 means no animation for the screen underneath, while
        // push_bottom_out animates this panel leaving.
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(layoutParams);
        ChooseMusicActivityStarter.fill(this, savedInstanceState);
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        View view = inflater.inflate(R.layout.activity_choose_music, container);
        view.findViewById(R.id.tictok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ShareUtil.shareVideo(ChooseMusicActivity.this, file, "com.ss.android.ugc.aweme");
            }
        });

        view.findViewById(R.id.gif_kuai).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.shareVideo(ChooseMusicActivity.this, file, "com.smile.gifmaker");
            }
        });
    }

    @Override
    protected void initBundle(Bundle bundle) {

    }
}
