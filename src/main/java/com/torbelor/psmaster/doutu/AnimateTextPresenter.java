/*
 * Turns a chosen text style or GIF template into an IAnimateText, previews it, and renders it to a
 * GIF file. applyEnum and applyTemplate build the drawer through AnimateTextFactory, record the
 * mode in type, and call loadPreview, which runs prepare() on the io scheduler and hands the
 * resulting AnimateTextInfo to the view on the main thread. generate() reads the shared
 * animateText and the textInfo stored by that preview, so it must be subscribed only after a
 * preview has been delivered. getDuration files the finished GIF under the template id or the
 * style id, depending on type.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.jalvitia.fight.gif.GifUtil;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;

import java.io.File;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * {@link AnimateTextContract.Presenter}的实现类。
 */
public class AnimateTextPresenter implements AnimateTextContract.Presenter {
  private final AnimateTextContract.View view;
  private final Context context;
  private AnimateTextEnum textStyle;
  private IAnimateText animateText;
  private Subscription subscription;
  private AnimateTextInfo textInfo;
  /**
   * Chooses how createFileName names the output and which id getDuration files it under; set by
   * applyEnum and applyTemplate.
   */
  private Type type;
  // 当前的模板
  private MakeModuleRjo.Template template;
  private String text;
  private final IJalvitiaDownloadManager downloadManager;
  /**
   * 动态文字的样式数组，顺序务必与{@link AnimateTextEnum}中的定义一致。
   */
  private static final AnimateTextEnum[] enums = AnimateTextEnum.values();

  private enum Type {
    TEXT, GIF,
  }

  public AnimateTextPresenter(AnimateTextContract.View view, Context context, IJalvitiaDownloadManager downloadManager) {
    this.view = view;
    this.downloadManager = downloadManager;
    view.setPresenter(this);
    this.context = context;
  }

  @Override
  public void start() {
  }

  @Override
  public void stop() {
  }

  @Override
  public AnimateTextEnum getCurrentEnum() {
    return textStyle;
  }

  @Override
  public AnimateTextEnum[] getEnums() {
    return enums;
  }

  /**
   * TEXT names hash the style plus the text, so the same style and text always give the same path
   * in the comb directory; GIF names hash the current time, so each generation gets a new name.
   */
  private String createFileName() {
    if (type == Type.TEXT) {
      return StringUtils.md5(textStyle.toString() + text);
    } else {
      return StringUtils.md5(System.currentTimeMillis() + "");
    }
  }

  private void loadPreview() {
    // Drops any preparation still running so an earlier, slower prepare() cannot replace textInfo
    // or the shown animation after a newer choice.
    if (subscription != null && !subscription.isUnsubscribed()) {
      subscription.unsubscribe();
    }

    subscription = animateText.prepare()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(animateTextInfo -> {
          this.textInfo = animateTextInfo;
          view.showAnimation(animateText, animateTextInfo);
          view.showStatus(AnimateTextPreviewViewModel.Status.PREVIEW);
        }, view::showError);
  }

  @Override
  public Observable<File> generate() {
    // Deferred so the frames are drawn when the caller subscribes, on the caller's scheduler,
    // rather than when generate() is called.
    return Observable.defer(() -> {
      GifUtil gifUtil = new GifUtil();
      Canvas canvas = new Canvas();
      String fileName = createFileName();
      File photo = new File(ArchiveUtils.getCombDir(context), fileName + ".gif");
      gifUtil.setSize(textInfo.getWidth(), textInfo.getHeight());
      gifUtil.start(photo.getAbsolutePath());

      for (int i = 0; i < textInfo.getFrameCount(); i++) {
        // A new bitmap per frame keeps each frame free of the previous frame's drawing; the single
        // Canvas is only pointed at it.
        Bitmap bitmap = Bitmap.createBitmap(textInfo.getWidth(), textInfo.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);

        animateText.drawText(canvas, textInfo.getFrameProgress(i));
        gifUtil.addFrame(bitmap, textInfo.getInterval());
      }

      gifUtil.finish();

      return Observable.just(photo);
    });
  }

  @Override
  public void applyEnum(AnimateTextEnum textStyle, String text) {
    view.showStatus(AnimateTextPreviewViewModel.Status.PREPARING);
    this.text = text;
    this.textStyle = textStyle;
    this.animateText = AnimateTextFactory.createText(context, text, textStyle);
    loadPreview();
    this.type = Type.TEXT;
  }

  @Override
  public void applyTemplate(MakeModuleRjo.Template template, String text) {
    this.template = template;
    view.showStatus(AnimateTextPreviewViewModel.Status.PREPARING);
    this.animateText = AnimateTextFactory.createGifText(context, template, text, downloadManager);
    this.text = text;
    // A template has no style, so getCurrentEnum reports EMPTY while a template is in use.
    this.textStyle = AnimateTextEnum.EMPTY;
    loadPreview();
    this.type = Type.GIF;
  }

  @Override
  public long getDuration(File photo) {
    // Returns whatever addFileToFolder returns: the template id with 0 for GIF output, the style
    // id with 99 for text output, and 0L when the matching template or style is null.
    switch (type) {
      case GIF:
        if (template != null) {
          return EmotionLocalDataSource.getInstance(context).addFileToFolder(photo, template.getId(), 0);
        }

        break;
      case TEXT:
        if (textStyle != null) {
          return EmotionLocalDataSource.getInstance(context).addFileToFolder(photo, textStyle.getId(), 99);
        }

        break;
    }

    return 0L;
  }
}
