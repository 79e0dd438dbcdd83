/*
 * Shows the finished file once editing is done. onViewReady copies the file from the intent extra
 * to the SD card, asks the media scanner to index the copy, and previews it with Fresco. The share
 * buttons hand the same file to IShare for the chosen destination, and a banner ad sits in the
 * layout's ad container. Dependencies come from a result component created in onCreate and cleared
 * in releaseResources, and the file extra is read through ResultActivityIntentBuilder.
 */
package com.torbelor.psmaster.result;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.torbelor.model.dagger.module.ShareModule;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileType;
import com.torbelor.model.share.IShare;
import com.torbelor.model.share.ShareDest;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.dagger.component.ComponentManager;
import com.torbelor.psmaster.main.MainActivity;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import se.emilsjolander.intentbuilder.Extra;
import se.emilsjolander.intentbuilder.IntentBuilder;

@IntentBuilder
public class ResultActivity extends BaseNoFragmentActivity implements UnifiedBannerADListener{

  @Inject
  IShare shareService;

  @Inject
  FileManager fileManager;

  /**
   * Filled from the resultFile extra; null when the intent lacks that key.
   */
  @Extra
  JalvitiaFile file;

  @Bind(R.id.result)
  SimpleDraweeView result;

  /**
   * Loading is shown here and hidden in both callbacks, so every share attempt ends with it
   * dismissed.
   */
  private void shareResult(final ShareDest dest) {
    showLoading(false);

    // defer makes shareService.share run at subscription time on the io scheduler rather than on
    // the clicking thread. The single null item then triggers the success callback exactly once.
    Observable.defer(new Func0<Observable<Void>>() {
      @Override
      public Observable<Void> call() {
        shareService.share(file, dest);

        return Observable.just(null);
      }
    })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Action1<Void>() {
        @Override
        public void call(Void aVoid) {
          hideLoading();

          // Only a GIF sent to moments gets the extra toast; any other file type or destination
          // finishes silently.
          if (file.getFileDesc().getFileType() == FileType.GIF && dest == ShareDest.MOMENTS) {
            showToast(R.string.send_mp4_moments);
          }
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          hideLoading();

          showToast(getString(R.string.share_failed));
          Logger.t("ResultActivity").e(throwable, "");
        }
      });
  }

  @UiThread
  @OnClick(R.id.wechat)
  public void wechatClick(View view) {
    shareResult(ShareDest.WECHAT);
  }

  @UiThread
  @OnClick(R.id.moments)
  public void momentsClick(View view) {
    shareResult(ShareDest.MOMENTS);
  }

  @UiThread
  @OnClick(R.id.qq)
  public void qqClick(View view) {
    shareResult(ShareDest.QQ);
  }

  @UiThread
  @OnClick(R.id.qzone)
  public void qzoneClick(View view) {
    shareResult(ShareDest.QZONE);
  }

  @UiThread
  @OnClick(R.id.home)
  public void homeClick(View view) {
    Intent intent = new Intent(ResultActivity.this, MainActivity.class);
    // CLEAR_TOP finishes the activities above an existing MainActivity in the task, this one
    // included, before MainActivity is shown.
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  @UiThread
  @OnClick(R.id.back)
  public void backClick(View view) {
    finish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection and reading the extra both happen before super.onCreate, so shareService,
    // fileManager and file are already set when the base class's onCreate runs.
    ComponentManager.getInstance()
      .createResultComponent(ComponentManager.getInstance().getApplicationComponent(),
        new ShareModule(this)).inject(this);
    ResultActivityIntentBuilder.injectExtras(getIntent(), this);

    super.onCreate(savedInstanceState);
  }

  @Override
  public void onViewReady() {
    super.onViewReady();
    showLoading(false);

    // The copy and the media scan run on the io scheduler, and the scan registers the copied file
    // with the media store. The preview is then built on the main thread.
    Observable.just(file)
      .map(new Func1<JalvitiaFile, File>() {
        @Override
        public File call(JalvitiaFile jalvitiaFile) {
          return fileManager.copyToSdCard(jalvitiaFile);
        }
      })
      .doOnNext(new Action1<File>() {
        @Override
        public void call(File file) {
          MediaScannerConnection
            .scanFile(ResultActivity.this, new String[]{file.getAbsolutePath()}, null,
              null);
        }
      })
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(new Action1<File>() {
        @Override
        public void call(File jalvitiaFile) {
          // The preview loads the SD-card copy rather than the original JalvitiaFile.
          AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
            .setUri(Uri.fromFile(jalvitiaFile))
            .setAutoPlayAnimations(true)
            .build();
          result.setController(controller);

          hideLoading();
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          // On failure, loading is hidden and the error is shown, leaving the preview empty.
          hideLoading();
          showError(throwable);

          Logger.e(throwable, "");
        }
      });
  }

  @Override
  protected void releaseResources() {
    // Pairs with createResultComponent in onCreate, so the component is dropped when this screen
    // releases its resources.
    ComponentManager.getInstance()
      .clearResultComponent();
  }

  @Override
  protected void initFeatures() {
  }

  @Override
  protected void initBundle(Bundle bundle) {
  }

  @Override
  protected void initContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // With attach set to true, inflate returns the parent viewGroup, so the ad container is looked
    // up under it.
    FrameLayout adContainer = (FrameLayout) layoutInflater
      .inflate(R.layout.activity_result, viewGroup, true).findViewById(R.id.ad_container);

    // A banner left over from an earlier call is detached and destroyed before it is replaced, so
    // only one banner exists at a time.
    if (bannerView != null) {
      adContainer.removeAllViews();

      bannerView.destroy();
    }

    bannerView = new UnifiedBannerView(this, "1106808331", "3040968858839423", this);

    bannerView.setRefresh(0);

    adContainer.removeAllViews();

    adContainer.addView(bannerView);

    bannerView.loadAD();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // The null check covers the case where initContentView never created a banner.
    if (bannerView != null) {
      bannerView.destroy();
    }
  }

  /**
   * Set only in initContentView; destroyed there when it is replaced, and again in onDestroy.
   */
  private UnifiedBannerView bannerView;

  @Override
  public void onNoAD(AdError adError) {
    Logger.t("制作结果页面Banner").e(adError.getErrorMsg());
  }

  @Override
  public void onADReceive() {
    // The remaining listener callbacks only log, under the same tag.
    Logger.t("制作结果页面Banner").d("onADReceive");
  }

  @Override
  public void onADExposure() {
    Logger.t("制作结果页面Banner").d("onADExposure");
  }

  @Override
  public void onADClosed() {
    Logger.t("制作结果页面Banner").d("onADClosed");
  }

  @Override
  public void onADClicked() {
    Logger.t("制作结果页面Banner").d("onADClicked");
  }

  @Override
  public void onADLeftApplication() {
    Logger.t("制作结果页面Banner").d("onADLeftApplication");
  }

  @Override
  public void onADOpenOverlay() {
    Logger.t("制作结果页面Banner").d("onADOpenOverlay");
  }

  @Override
  public void onADCloseOverlay() {
    Logger.t("制作结果页面Banner").d("onADCloseOverlay");
  }
}
