package com.torbelor.psmaster.doutu;

import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

/**
 * Base activity of the meme screens: reports each resume and pause to analytics.
 */
public abstract class UmengActivity extends AppCompatActivity {
    /**
     * The screens' @Bind views and @OnClick methods are bound as soon as their layout is set.
     */
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
