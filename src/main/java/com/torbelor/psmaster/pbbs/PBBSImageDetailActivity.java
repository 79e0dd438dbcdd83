/*
 * Full-screen pager over a set of before images followed by a set of after images.
 * PBBSImageDetailActivityStarter.fill sets beforeImages, afterImages and index, and onViewReady
 * joins the two arrays into one list for a PBBSPagerAdapter, opens the pager at index and keeps
 * two labels matched to the visible page. indexTv shows the one-based position over the total, and
 * hintTv shows the before label while the position is below beforeImages.length and the after
 * label otherwise.
 */
package com.torbelor.psmaster.pbbs;

import activitystarter.Arg;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PBBSImageDetailActivity extends BaseNoFragmentActivity {

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    @Bind(R.id.index)
    TextView indexTv;

    @Bind(R.id.hint)
    TextView hintTv;

    /**
     * Occupies pager positions 0 to beforeImages.length - 1; its length is the boundary both label
     * checks use.
     */
    @Arg
    String[] beforeImages;
    @Arg
    String[] afterImages;
    /**
     * Zero-based position in the joined list of before then after images.
     */
    @Arg
    int index;

    private PBBSPagerAdapter adapter;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        PBBSImageDetailActivityStarter.fill(this, savedInstanceState);
    }

    @Override
    protected void initContentView(LayoutInflater inflater, ViewGroup contentView, Bundle savedInstanceState) {
        inflater.inflate(R.layout.activity_p_bbs_preview, contentView);
    }

    @Override
    protected void initFeatures() {

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    public void onViewReady() {
        // Before images go first, which is what makes position < beforeImages.length mean a before
        // page. Example: with 2 before and 3 after, position 2 is the first after image.
        List<String> images = new ArrayList<>();
        images.addAll(Arrays.asList(beforeImages));
        images.addAll(Arrays.asList(afterImages));
        adapter = new PBBSPagerAdapter(getSupportFragmentManager(), images);
        mViewPager.setAdapter(adapter);
        // The page listener is added only afterwards, so the labels for this first page are set by
        // hand below.
        mViewPager.setCurrentItem(index);
        // Evaluated left to right, so index + 1 is added as numbers before joining strings: index
        // 0 with 2 + 3 images shows "1/5".
        indexTv.setText(index + 1 + "/" + (beforeImages.length + afterImages.length));
        if (index < beforeImages.length) {
            hintTv.setText("P图前");
        } else {
            hintTv.setText("P图后");
        }
        // Updates both labels on every page change, using the same rules as the first page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position < beforeImages.length) {
                    hintTv.setText("P图前");
                } else {
                    hintTv.setText("P图后");
                }
                indexTv.setText(position + 1 + "/" + (beforeImages.length + afterImages.length));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.btnBack)
    void onBackClick() {
        finish();
    }

}
