/*
 * Reports each resume and pause to MobclickAgent as a page start and end under getPageName, which
 * defaults to the class's simple name. It also keeps paused in step, so subclasses can check it.
 */
package com.torbelor.psmaster.doutu;

import com.umeng.analytics.MobclickAgent;

public abstract class UmengBaseFragment extends BaseFragment {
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

    protected String getPageName() {
        return getClass().getSimpleName();
    }
}
