/*
 * Hosts the one-click result screen: it reads the content extra from the launching intent, reuses
 * the fragment already in content_frame or adds a new one, and wires that fragment to a fresh
 * presenter that uses the content as its query. The button handlers either close the screen or ask
 * the presenter for a new set of templates.
 */
package com.torbelor.psmaster.doutu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.torbelor.psmaster.R;
import com.torbelor.psmaster.databinding.ActivityLotsPicResultBinding;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

/**
 * 一键斗图的结果界面。
 */
@IntentBuilder
public class LotsPicOneClickResultActivity extends UmengActivity {
    @Extra
    String content;
    private LotsPicOneClickResultContract.Presenter presenter;

    public void btnBackClick(View view) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityLotsPicResultBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_lots_pic_result);
        content = LotsPicOneClickResultActivityIntentBuilder.getContent(getIntent());
        LotsPicOneClickResultFragment fragment = (LotsPicOneClickResultFragment)
                getSupportFragmentManager().findFragmentById(R.id.content_frame);

        if (fragment == null) {
            fragment = new LotsPicOneClickResultFragment();
            ActivityUtils.addFragment(getSupportFragmentManager(), fragment, R.id.content_frame);
        }

        // A new presenter is made on every onCreate, even when the fragment survived, so the
        // fragment always gets the current one.
        presenter = new LotsPicOneClickResultPresenter(this, fragment, content);
        fragment.setPresenter(presenter);
    }

    public void showOthers(View view) {
        presenter.refresh();
    }
}
