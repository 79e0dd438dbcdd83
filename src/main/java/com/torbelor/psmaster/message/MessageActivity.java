package com.torbelor.psmaster.message;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.BaseActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.sp.MessageCountSp;

public class MessageActivity extends BaseActivity {
    @Bind(R.id.root)
    View mRoot;
    @Bind(R.id.comment)
    TextView mCommentTv;
    @Bind(R.id.like)
    TextView mLikeTv;
    @Bind(R.id.indicator)
    View mIndicatorView;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.comment_count_tv)
    TextView mCommentCountTv;
    @Bind(R.id.like_count_tv)
    TextView mLikeCountTv;

    private int[] indicatorOffsets = new int[2];

    private void selectTab(int index) {
        mIndicatorView.setTranslationX(indicatorOffsets[index]);
        switch (index) {
            case 0:
                mCommentCountTv.setVisibility(View.GONE);
                mCommentTv.setSelected(true);
                mLikeTv.setSelected(false);
                break;
            case 1:
                mLikeCountTv.setVisibility(View.GONE);
                mCommentTv.setSelected(false);
                mLikeTv.setSelected(true);
                break;
        }
    }

    private void updateCommentCount() {
        MessageCountSp countSp = new MessageCountSp(this);
        if (countSp.getCommentCount() == 0) {
            mCommentCountTv.setVisibility(View.GONE);
        } else {
            int count = Math.min(countSp.getCommentCount(), 99);
            mCommentCountTv.setText(String.valueOf(count));
            mCommentCountTv.setVisibility(View.VISIBLE);
        }
    }

    private void updateLikeCount() {
        MessageCountSp countSp = new MessageCountSp(this);
        if (countSp.getLikeCount() == 0) {
            mLikeCountTv.setVisibility(View.GONE);
        } else {
            int count = Math.min(countSp.getLikeCount(), 99);
            mLikeCountTv.setText(String.valueOf(count));
            mLikeCountTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        final FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new CommentMessageFragment();
                    case 1:
                        return new LikeMessageFragment();
                    default:
                        return null;
                }
            }
        };
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                moveIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mRoot.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup tabsContainer = (ViewGroup) mCommentTv.getParent();
                indicatorOffsets[0] = tabsContainer.getLeft() + (mCommentTv.getWidth()
                        - mIndicatorView.getWidth()) / 2;
                indicatorOffsets[1] = tabsContainer.getLeft() + mLikeTv.getLeft() + (mLikeTv
                        .getWidth() - mIndicatorView.getWidth()) / 2;
                selectTab(mViewPager.getCurrentItem());
                mIndicatorView.setVisibility(View.VISIBLE);

                mCommentCountTv.setTranslationX(tabsContainer.getLeft() + mCommentTv
                        .getPaddingLeft() + measureTextWidth(mCommentTv) + SizeUtil.dpToPx(2.0F, MessageActivity.this));

                mLikeCountTv.setTranslationX(tabsContainer.getLeft() + mLikeTv.getLeft() +
                        mLikeTv.getPaddingLeft() + measureTextWidth(mLikeTv) + SizeUtil.dpToPx(2.0F, MessageActivity.this));

                updateCommentCount();
                updateLikeCount();
            }
        });
    }

    @OnClick({R.id.comment, R.id.like})
    void onTabClick(View view) {
        switch (view.getId()) {
            case R.id.comment:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.like:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void releaseResources() {

    }

    private void moveIndicator(int position, float positionOffset) {
        float translationX =
                indicatorOffsets[0] + (indicatorOffsets[1] - indicatorOffsets[0]) *
                        (position + positionOffset);
        mIndicatorView.setTranslationX(translationX);
    }

    private int measureTextWidth(TextView tv) {
        Rect bounds = new Rect();
        Paint paint = tv.getPaint();
        paint.getTextBounds(tv.getText().toString(), 0, tv.getText().length(), bounds);
        return bounds.width();
    }
}
