/*
 * Runs the GIF screen. start loads the template on an IO thread and then, on the main thread, sets
 * the title, reuses or starts the download of the template GIF, and shows the preview and input
 * forms. makeGif checks the inputs and the download state, renders on an IO thread through
 * CoolGifHelper, and on success has the view scan, save and open the output in that order.
 * downloadGif writes gifFile and downloadStatus, and validateInputs reads them.
 */
package com.torbelor.psmaster.doutu;

import android.net.Uri;
import android.text.TextUtils;

import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.model.file.FileManager;
import com.torbelor.psmaster.R;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class CoolGifPresenter implements CoolGifContract.Presenter {
    private final CoolGifContract.View view;
    private final CoolGifRepository repository;
    private final long templateId;
    private final WebFileLocalDataSource localDataSource;
    /**
     * Holds the template-load subscription that stop cancels.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Subscription makeSubscription;
    /**
     * Local path of the template GIF, set by downloadGif once a template with a non-empty pic has
     * arrived.
     */
    private File gifFile;
    /**
     * The last status reported by the download observer, or DONE when a finished file already on
     * disk was reused.
     */
    private WebFileStatus downloadStatus;
    private String gifUrl;

    CoolGifPresenter(CoolGifContract.View view, CoolGifRepository repository,
                     long templateId, WebFileLocalDataSource localDataSource) {
        this.view = view;
        // The presenter registers itself on the view, which needs it before it calls start or
        // makeGif.
        this.view.setPresenter(this);

        this.repository = repository;
        this.templateId = templateId;
        this.localDataSource = localDataSource;
    }

    @Override
    public long getTemplateId() {
        return templateId;
    }

    /**
     * Once unsubscribed, a CompositeSubscription also cancels anything added to it later, so start
     * does not work again on this instance.
     */
    @Override
    public void stop() {
        subscriptions.unsubscribe();
    }

    @Override
    public void start() {
        Subscription subscription = repository.fetchTemplate(templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<CoolGifRjo>() {
                       @Override
                       public void call(CoolGifRjo coolGifRjo) {
                           view.setTitle(coolGifRjo.getTitle());
                           // Called before showInputs, so gifFile is set, for a non-empty pic,
                           // before the user can press make.
                           downloadGif(coolGifRjo.getPic());
                           view.showPreview(Uri.parse(coolGifRjo.getPreview()));
                           view.showInputs(coolGifRjo.getFrames());
                       }
                   }, new Action1<Throwable>() {
                       @Override
                       public void call(Throwable throwable) {
                       }
                   }
                );
        subscriptions.add(subscription);
    }

    @Override
    public void makeGif(final File dir, final List<InputModel> inputs) {
        if (!validateInputs(inputs)) {
            return;
        }

        // The file name is the current time in milliseconds followed by .gif.
        final File outputFile = new File(dir, System.currentTimeMillis() + ".gif");
        view.showProgressDialog();
        // renderGif blocks while it decodes and encodes, so it runs on the IO scheduler, and the
        // result comes back on the main thread for the view calls.
        makeSubscription = Single.fromCallable(new Callable<Integer>() {
                @Override
                public Integer call() throws Exception {
                    return CoolGifHelper.renderGif(gifFile.getAbsolutePath(), inputs, outputFile.getAbsolutePath());
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Action1<Integer>() {
                @Override
                public void call(Integer i) {
                    // The order matters: saveToEmotion sets the emotion id that openResult passes
                    // on.
                    view.dismissProgressDialog();
                    view.scanFile(outputFile);
                    view.saveToEmotion(outputFile);
                    view.openResult(outputFile);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    view.showToast(R.string.make_failed);
                    view.dismissProgressDialog();
                }
            });
    }

    /**
     * 下载 Gif 动图到本地
     */
    private void downloadGif(String url) {
        // An empty URL leaves gifFile and gifUrl unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        gifUrl = url;
        Uri uri = Uri.parse(url);
        gifFile = new File(repository.getGifDir(), FileManager.downloadFileName(uri));
        WebFileModel webFileModel = localDataSource.findByDestUri(gifFile.getAbsolutePath());
        // The download is skipped only when the file exists and its record says DONE; in any other
        // case a new download is queued.
        if (gifFile.exists() && webFileModel != null
                && webFileModel.getStatus() == WebFileStatus.DONE) {
            downloadStatus = WebFileStatus.DONE;
            return;
        }

        // The returned id is watched, each emitted status overwrites downloadStatus, and an error
        // counts as FAILED.
        long id = localDataSource.enqueueDownload(url, gifFile, -1L, WebFilePriority.HIGH);
        localDataSource.observeById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<WebFile>() {
                    @Override
                    public void call(WebFile webFile) {
                        downloadStatus = webFile.getStatus();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        downloadStatus = WebFileStatus.FAILED;
                    }
                });
    }

    /**
     * Checks run in order: empty list, each input's own validate, the file on disk, then the
     * download status; only the last checks show a toast here. Expects gifFile to have been set by
     * downloadGif.
     */
    private boolean validateInputs(List<InputModel> inputs) {
        if (inputs.isEmpty()) {
            return false;
        }

        for (InputModel input : inputs) {
            if (!input.validate()) {
                return false;
            }
        }

        if (!gifFile.exists()) {
            view.showToast(R.string.input_gif_not_ready);
            return false;
        }

        // The file existing is not enough: a download still EXECUTING, or one that FAILED and is
        // restarted with the saved gifUrl, blocks making.
        if (downloadStatus == WebFileStatus.EXECUTING) {
            view.showToast(R.string.input_gif_downloading);
            return false;
        }

        if (downloadStatus == WebFileStatus.FAILED) {
            downloadGif(gifUrl);
            view.showToast(R.string.input_gif_downloading);
            return false;
        }

        return true;
    }
}
