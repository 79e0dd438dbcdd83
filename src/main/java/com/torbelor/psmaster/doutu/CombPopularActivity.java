/*
 * Shows the current popular emoticon list: a simple layout with a fixed title and a PicFragment of
 * type 0 in the container.
 */
package com.torbelor.psmaster.doutu;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.R;

/**
 * 当前流行---显示当前最新的表情列表
 */
public class CombPopularActivity extends UmengActivity {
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
        titleTv.setText("当前流行");

        // 当前流行
        if (savedInstanceState == null) {
            // The fragment is added only on first creation; after recreation, the fragment manager
            // restores the existing one instead of adding a second.
            PicFragment fragment = PicFragment.newInstance(0);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment)
                    .commit();
        }
    }
}
