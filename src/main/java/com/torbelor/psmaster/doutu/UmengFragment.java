/*
 * Does the same page reporting and paused tracking as UmengBaseFragment, but extends the support
 * Fragment directly and binds ButterKnife views.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;

@Deprecated
public class UmengFragment extends Fragment {
    protected boolean paused;

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(getPageName());
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        MobclickAgent.onPageStart(getPageName());
        paused = false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binding after super.onViewCreated means bound view fields are usable only from this
        // point on.
        ButterKnife.bind(this, view);
    }

    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
