/*
 * Shows the album's videos in a swipeable pager and opens it on the item equal to image. onCreate
 * attaches this view to the presenter, and onViewReady starts its query. The presenter answers
 * with showImages, exit, or refreshPages after a delete. Every page selection goes through
 * selectPage, which keeps the presenter's index, the title and the adapter's playing page in step.
 */
package com.torbelor.psmaster.preview;

import activitystarter.Arg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.image.Image;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.share.ShareActivityStarter;

import java.util.List;

/**
 * 预览相册中的视频
 */
public class AlbumPreviewActivity extends BaseNoFragmentActivity
    implements AlbumPreviewContract.View {
  @Bind(R.id.view_pager) ViewPager mViewPager;

  // 页码
  @Bind(R.id.title_tv) TextView mTitleTv;

  @Bind(R.id.cover) View mCoverView;

  // Image selected when the page opens.
  @Arg Image image;

  /**
   * Null until showImages runs, so refreshPages and selectPage rely on the list having been shown
   * first.
   */
  private PreviewPagerAdapter pagerAdapter;
  /**
   * Makes the jump to the opening image happen only on the first showImages call.
   */
  private boolean pendingInitialPosition = true;
  private AlbumPreviewContract.Presenter presenter;

  /**
   * 选择第 {@code index} 页作为可见的页面
   */
  private void selectPage(int index) {
    presenter.setIndex(index);
    // The title counts pages from one: with index 2 and 5 images it passes 3 and 5 to the page
    // string.
    mTitleTv.setText(getString(R.string.page, index + 1, presenter.getCount()));
    pagerAdapter.onPageChanged(index);
  }

  @Override public void showImages(List<Image> images) {
    pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager(), images);
    mViewPager.setAdapter(pagerAdapter);

    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      @Override public void onPageSelected(int position) {
        selectPage(position);
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });

    if (pendingInitialPosition) {
      mViewPager.setCurrentItem(images.indexOf(image));
      pendingInitialPosition = false;
    }

    // 恰好选中了第一页
    if (mViewPager.getCurrentItem() == 0) {
      // A pager already at item 0 fires no onPageSelected when set to item 0, so page 0 is
      // selected here by hand.
      selectPage(0);
    }
  }

  @Override public void refreshPages() {
    pagerAdapter.notifyDataSetChanged();
    // The title is rebuilt from the pager's current item and the presenter's count, which is
    // already one lower after a delete.
    mTitleTv.setText(getString(R.string.page, mViewPager.getCurrentItem() + 1, presenter.getCount()));
  }

  @Override public void exit() {
    finish();
  }

  @Override protected void initBundle(Bundle savedInstanceState) {

  }

  @Override protected void initContentView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    inflater.inflate(R.layout.activity_album_preview, container);
  }

  @Override protected void initFeatures() {

  }

  @Override public void onViewReady() {
    presenter.start();
  }

  @Override protected void releaseResources() {

  }

  @OnClick(R.id.back_btn) void onBackClick() {
    finish();
  }

  @Override protected void onCreate(@Nullable Bundle extraData) {
    // Created and attached before super.onCreate so that presenter is already set if the base
    // class calls onViewReady during creation.
    presenter = new AlbumPreviewPresenter(getContentResolver());
    presenter.attachView(this);

    super.onCreate(extraData);
  }

  @OnClick(R.id.delete_btn) void onDeleteClick() {
    presenter.deleteCurrent();
  }

  @OnClick(R.id.share_btn) void onShareClick() {
    ShareActivityStarter.start(this, presenter.getCurrentImage().getPath());
  }
}
