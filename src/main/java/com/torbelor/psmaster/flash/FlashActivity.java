/*
 * Shows an image with a flashing subtitle in a FlashView and lets the user cycle subtitles, hide
 * the text, pause or resume, and save. Saving exports a GIF on an IO thread into the private
 * "flash" directory, then opens the result screen with request code 2; when that screen returns
 * OK, this activity also finishes with OK. The subtitle index and image path are kept across
 * recreation through Icepick.
 */
package com.torbelor.psmaster.flash;

import activitystarter.Arg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.psmaster.BaseNoFragmentActivity;
import com.torbelor.psmaster.R;
import com.torbelor.psmaster.result.ResultActivityIntentBuilder;

import icepick.Icepick;
import icepick.State;

import java.io.File;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FlashActivity extends BaseNoFragmentActivity {

  private static final String[] SUBTITLES = { "闪瞎你们的狗眼", "闪瞎你的钛合金狗眼",
      "秒杀你们这群装逼佬", "让你知道什么叫闪瞎", "不闪瞎你不知道我是你爹", "帅的人发的图都闪",
      "闪你MB起来嗨", "眼睛！我的眼睛！！", "闭上你的狗眼吧！", "Interesting吧？",
      "请允许我闪一回！", "闪的你怀孕了吧？" };

  @Arg
  @State
  String mTargetImagePath;

  @State
  int mTextIndex;

  @Bind(R.id.target)
  FlashView mFlashView;

  @Bind(R.id.change_text)
  ImageView mChangeTextIv;

  @Bind(R.id.eye)
  ImageView mEyeIv;

  @Bind(R.id.btnSwitch)
  ImageView mSwitchIv;

  private Context mContext;

  @Override
  protected void initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    inflater.inflate(R.layout.activity_flash, container);
  }

  @Override
  protected void initFeatures() {

  }

  @Override
  protected void initBundle(Bundle savedInstanceState) {

  }

  @Override
  protected void releaseResources() {

  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // State is restored before setupFlashView so a recreated screen shows the same subtitle;
    // mFlashView must already be bound by super.onCreate.
    Icepick.restoreInstanceState(this, savedInstanceState);

    mContext = this;
    setupFlashView();
  }

  /**
   * 设置闪图效果
   */
  private void setupFlashView() {
    mFlashView.setImage(mTargetImagePath);
    mFlashView.setText(SUBTITLES[mTextIndex]);
  }

  @OnClick(R.id.back)
  public void backClick(View view) {
    finish();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Icepick.saveInstanceState(this, outState);
  }

  @OnClick(R.id.change_text)
  public void changeText() {
    // Wraps around: with the 12 subtitles, index 11 becomes 12 and is reset to 0.
    mTextIndex++;
    if (mTextIndex >= SUBTITLES.length) {
      mTextIndex = 0;
    }

    mFlashView.setText(SUBTITLES[mTextIndex]);
  }

  @OnClick({R.id.eye})
  public void onEyeClick() {
    // The change-text button's enabled state doubles as the text-visible flag: if it was enabled,
    // this click disables it, hides the text and shows the open-eye icon.
    boolean isVisible = !mChangeTextIv.isEnabled();
    mChangeTextIv.setEnabled(isVisible);
    if (isVisible) {
      mEyeIv.setImageResource(R.drawable.btn_eye_close);
    } else {
      mEyeIv.setImageResource(R.drawable.btn_eye_open);
    }

    mFlashView.setTextVisibility(isVisible);
  }

  @OnClick(R.id.btnSwitch)
  public void switchClick(View view) {
    // toggle reports whether the view is now playing, and the button then shows the opposite
    // action, pause while playing.
    boolean isPlay = mFlashView.toggle();
    if (isPlay) {
      mSwitchIv.setImageResource(R.drawable.icon_pause);
    } else {
      mSwitchIv.setImageResource(R.drawable.icon_play);
    }
  }

  @OnClick(R.id.save)
  public void saveClick(View view) {
    showLoading(false);

    // The export runs off the main thread and the callbacks return to it, where hideLoading and
    // the navigation must happen.
    Observable.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        // 生成闪图并保存到文件系统，返回文件路径
        String parentPath = getDir("flash", Context.MODE_PRIVATE).getPath();

        // 导出为GIF格式
        String filePath = mFlashView.exportGif(parentPath);

        return filePath;
      }
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<String>() {
      @Override
      public void call(String filePath) {
        hideLoading();
        // 把闪图展示到结果画面
        JalvitiaFile bf = JalvitiaFile.builder()
            .setFileDesc(JalvitiaFileDesc.builder()
                .setFileDir(FileDir.INTERNAL)
                .setFileName(System.currentTimeMillis() + "")
                .setFileSource(FileSource.FLASH)
                .setFileType(FileType.GIF)
                .build())
            .setFile(new File(filePath))
            .build();
        // The GIF is described as an internal flash file named after the current time; the request
        // code 2 is matched in onActivityResult.
        startActivityForResult(new ResultActivityIntentBuilder(bf).createIntent(mContext), 2);
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        hideLoading();
        // On any error the loading indicator is still hidden, so the screen is never left blocked.
        Toast.makeText(mContext, "保存失败", Toast.LENGTH_SHORT).show();
      }
    });


  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only an OK result for request 2 closes this screen and passes OK upward; cancels and other
    // requests leave it open.
    if (requestCode == 2 && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  public void finish() {
    super.finish();
  }
}
