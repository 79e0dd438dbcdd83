/*
 * Coordinates data for the text emotion screen. start() loads hot lines off the main thread and
 * hands them to the view, stop() cancels that load, and make() turns the view's bitmap into a GIF
 * file. The constructor stores the view and registers this presenter with it, so the view holds
 * the presenter before its own lifecycle calls start(). Nested Action1 classes map a WebFile's
 * download progress onto a cached font and print errors.
 */
package com.torbelor.psmaster.doutu;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.jalvitia.fight.gif.GifUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class TextEmotionPresenter implements TextEmotionContract.Presenter {
    final TextEmotionContract.View view;
    private final TextEmotionRepository repository;
    private final WebFileLocalDataSource localDataSource;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Looked up by WebFile id in FontProgressUpdate; entries without a match are ignored there.
     */
    final Map<Long, FontWithImage> fontImages = new HashMap<>();

    TextEmotionPresenter(TextEmotionContract.View view, TextEmotionRepository repository,
                         WebFileLocalDataSource localDataSource) {
        this.view = view;
        this.repository = repository;
        this.view.setPresenter(this);
        this.localDataSource = localDataSource;
    }

    @Override
    public void start() {
        // The fetch runs on the io scheduler and delivers on the main thread, so showTexts and
        // showError touch views safely. The subscription is kept so stop() can cancel it.
        Subscription subscription = repository.fetchHotLines()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TextEmotionRjo>() {
                    @Override
                    public void call(TextEmotionRjo rjo) {
                        TextEmotionPresenter.this.view.showTexts(rjo.getHotLine());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        TextEmotionPresenter.this.view.showError(throwable);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void stop() {
        subscriptions.unsubscribe();
    }

    /**
     * Runs synchronously on the caller's thread. The GIF is named by the current time in
     * milliseconds inside combDir, and the same name is reused in externalDir.
     */
    @Override
    public void make(File combDir, File externalDir) {
        Bitmap bitmap = view.getEmotionBitmap();

        File f = new File(combDir, System.currentTimeMillis() + ".gif");

        GifUtil gifUtil = new GifUtil();
        gifUtil.makeTextGif(f.getAbsolutePath(), bitmap);

        // With no external directory, the export step and the scan are skipped, and only the save
        // and the preview happen.
        if (externalDir != null) {
            File transparentFile = new File(externalDir, f.getName());
            GifHelper.recolorGif(f.getAbsolutePath(), transparentFile.getAbsolutePath(), Color.WHITE);
            view.showExportedFile(transparentFile);
        }

        // showSavedFile comes before showPreview because the preview intent reads the id that the
        // save stores.
        view.showSavedFile(f);
        view.showPreview(f);
    }

    static class FontProgressUpdate implements Action1<WebFile> {
        TextEmotionPresenter presenter;

        @Override
        public void call(WebFile webFile) {
            FontWithImage fontWithImage = presenter.fontImages.get(webFile.getId());
            if (fontWithImage != null) {
                Font font = fontWithImage.getFont();

                Long cs = webFile.getCurrentSize();
                Long ts = webFile.getTotalSize();

                // Null sizes become -1, so the status check below leaves the status unchanged. For
                // example, 50 of 100 sets DOWNLOADING, 100 of 100 sets DOWNLOADED, and 0 of 100
                // changes nothing, though the sizes are still stored and shown.
                long currentSize = cs != null ? cs : -1;
                long totalSize = ts != null ? ts : -1;

                font.setDownloadedSize(currentSize);
                font.setTotalSize(totalSize);
                if (currentSize > 0 && totalSize > 0) {
                    if (currentSize < totalSize) {
                        font.setStatus(Font.Status.DOWNLOADING);
                    } else {
                        font.setStatus(Font.Status.DOWNLOADED);
                    }
                }

                presenter.view.showEmotion(fontWithImage);
            }
        }
    }

    static class PrintError implements Action1<Throwable> {
        @Override
        public void call(Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
