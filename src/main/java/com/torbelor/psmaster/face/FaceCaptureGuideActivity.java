/*
 * A two-page guide for face capture, opened by FaceCaptureFragment.showGuide. A ViewPager holds
 * two fixed fragments, and a single text button shows the next_step label on the first page and
 * the i_know label on the second. The button advances from page 0 and closes from page 1. Closing
 * replaces the default exit animation with a fade-out.
 */
package com.torbelor.psmaster.face;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.face.guide.FaceCaptureGuide1;
import com.torbelor.psmaster.face.guide.FaceCaptureGuide2;

/**
 * 人脸提取引导页。
 */
public class FaceCaptureGuideActivity extends BaseActivity {

    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.tv)
    TextView mTv;

    /**
     * overridePendingTransition is called right after super.finish() so it replaces this exit's
     * animation. Both buttons exit through here.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, android.R.anim.fade_out);
    }

    /**
     * This screen holds nothing to release.
     */
    @Override
    protected void releaseResources() {

    }

    @OnClick(R.id.btnBack)
    void onCancelClick() {
        finish();
    }

    @OnClick(R.id.tv)
    void onTvClick() {
        // From page 0 it moves to page 1; on any other page it closes.
        if (mViewPager.getCurrentItem() == 0) {
            mViewPager.setCurrentItem(1);
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_capture_guide);
        // Drops the window background so only the layout draws.
        getWindow().setBackgroundDrawable(null);

        FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Positions outside 0 and 1 return null, and getCount of 2 keeps the pager from
                // asking for them.
                switch (position) {
                    case 0:
                        return new FaceCaptureGuide1();
                    case 1:
                        return new FaceCaptureGuide2();
                    default:
                        return null;
                }
            }

            @Override
            public int getCount() {
                return 2;
            }
        };

        mViewPager.setAdapter(pagerAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the button label in step with the page whether the change came from a
                // swipe or a tap.
                if(position == 0) {
                    mTv.setText(R.string.next_step);
                } else {
                    mTv.setText(R.string.i_know);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
