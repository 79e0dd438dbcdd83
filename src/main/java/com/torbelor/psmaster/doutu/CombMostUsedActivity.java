/*
 * Shows the most-used emoticon list: a simple layout with a fixed title and a PicFragment of type
 * 1 in the container.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.R;

/**
 * 使用最多的表情--显示使用最多的表情列表数据
 */
public class CombMostUsedActivity extends UmengActivity {
    @Bind(R.id.title)
    TextView titleTv;

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_simple);
        titleTv.setText("使用最多");

        // 使用最多
        if (savedInstanceState == null) {
            // The fragment is added only on first creation; after recreation, the fragment manager
            // restores the one already added, so no duplicate is stacked.
            PicFragment fragment = PicFragment.newInstance(1);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment)
                    .commit();
        }
    }
}
