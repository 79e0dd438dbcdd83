/*
 * Shows the latest templates under a title bar. The layout comes from activity_simple, the title
 * is set in onCreate, and the list is a LatestTemplatesFragment added to the container.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.R;

/**
 * 最新模板--标题栏下显示 LatestTemplatesFragment 的公告与最新模板列表
 */
public class LatestTemplatesActivity extends UmengActivity {
    @Bind(R.id.title)
    TextView titleTv;

    @OnClick(R.id.back)
    void back() {
        finish();
        // The back tap is still counted after finish() has been called.
        StatisticService.sendLatestBack(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple);
        titleTv.setText(R.string.latest_templates);

        // After recreation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, new LatestTemplatesFragment())
                    .commit();
        }
    }
}
