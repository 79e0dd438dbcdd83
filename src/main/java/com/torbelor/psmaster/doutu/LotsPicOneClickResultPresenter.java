/*
 * Fetches the templates for the query, then renders them one at a time into pictures that it hands
 * to the view. Rendering runs through a subject whose filter and download steps run on one
 * single-thread executor, while results and template loads arrive on the main thread. The shared
 * state is the template list, currentIndex (the next template to render) and the loading flag,
 * which keeps only one render in flight. Each shown result advances currentIndex and calls
 * checkJob again, so rendering chains through the list until the next slot is not yet in view or
 * the list ends. stop cancels the work and clears the temporary render folder.
 */
package com.torbelor.psmaster.doutu;

import android.content.Context;
import android.net.Uri;

import com.orhanobut.logger.Logger;
import com.torbelor.psmaster.util.SubscriptionUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class LotsPicOneClickResultPresenter implements LotsPicOneClickResultContract.Presenter {
    /**
     * Single thread, so the filter, the rendering and the index emissions never overlap one
     * another.
     */
    private Executor executor = Executors.newSingleThreadExecutor();
    private final Context appContext;
    private final LotsPicOneClickResultContract.View view;
    private ILotsPicOneClickRepository repository;
    private final String query;
    /**
     * True from the moment the filter lets an index through until its result or error arrives;
     * cancelPending also clears it.
     */
    private boolean loading;
    /**
     * Position of the next template to render; reset to 0 when a new template list arrives.
     */
    private int currentIndex;
    private List<MakeModuleRjo.Template> templates;
    /**
     * Built lazily by checkJob and set back to null after a new template list or a render error,
     * so the next checkJob builds a fresh pipeline.
     */
    private Subject<Integer, Integer> subject;
    private Subscription subscription;
    private Subscription loadSubscription;

    public LotsPicOneClickResultPresenter(Context context,
                                          LotsPicOneClickResultContract.View view,
                                          String query) {

        this.query = query;
        this.appContext = context.getApplicationContext();
        this.view = view;
        this.repository = LotsPicOneClickRepositoryFactory.create(context);
    }

    @Override
    public void refresh() {
        // Loads a new template list and scrolls the grid back to the top.
        loadTemplates();
        view.toTop();
    }

    /**
     * Rendered pictures are written here, and stop deletes the files in it.
     */
    private File getTempDir() {
        return appContext.getDir("lotsPicTmp", Context.MODE_PRIVATE);
    }

    private void loadTemplates() {
        view.showLoading();
        // Cancels any render or template load still running so that their results cannot land in
        // the new list.
        cancelPending();

        loadSubscription = repository.getTemplates(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                // 加载成功
                .subscribe(new Action1<List<MakeModuleRjo.Template>>() {
                    @Override
                    public void call(List<MakeModuleRjo.Template> templates) {
                        LotsPicOneClickResultPresenter.this.templates = templates;
                        currentIndex = 0;
                        view.hideLoading();
                        // The view makes one blank slot per template before rendering starts.
                        view.setItemCount(templates.size());
                        // Dropping the subject makes checkJob build a new pipeline, since
                        // cancelPending unsubscribed the old one.
                        subject = null;
                        checkJob();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // On failure the previous templates and subject stay as they were; only
                        // the error is shown.
                        view.hideLoading();
                        view.showError(e);
                    }
                });
    }

    private void cancelPending() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            Logger.t("LPOCRPresenter").d("unSubscribe:" + subscription);
            subscription.unsubscribe();
        }
        SubscriptionUtil.unsubscribe(loadSubscription);
        // Cleared so that a cancelled render cannot block the next one in the filter.
        loading = false;
    }

    @Override
    public void stop() {
        cancelPending();
        // Deletion runs on the executor, after any task already queued there; only plain files at
        // the top level of the folder are removed.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File tempDir = getTempDir();
                if (tempDir != null) {
                    for (File file : tempDir.listFiles()) {
                        if (file.isFile()) {
                            file.delete();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void checkJob() {
        Logger.t("LPOCRPresenter").d("checkJob");
        // 订阅器仅在初始化时调用一次
        if (subject == null) {
            Logger.t("LPOCRPresenter").d("new subject");
            subject = PublishSubject.create();
            subscription = subject
                    .subscribeOn(Schedulers.from(executor))
                    .observeOn(Schedulers.from(executor))
                    // 判断当前项是否是可见项并未在加载中，防止无效的重复加载
                    .filter(new Func1<Integer, Boolean>() {
                        @Override
                        public Boolean call(Integer integer) {
                            Logger.t("LPOCRPresenter")
                                    .d("判断：" + currentIndex + ", " + Thread.currentThread().toString());
                            // Passes an index only when nothing is rendering, templates exist, the
                            // index is in range and the slot at currentIndex is visible or
                            // scrolled past. With 9 templates and last visible position 5, indices
                            // 0 to 5 render one after another and 6 waits until a scroll calls
                            // checkJob.
                            boolean shouldLoad = !loading &&
                                    templates != null &&
                                    integer < templates.size() &&
                                    view.isPositionLoaded(currentIndex);
                            if (shouldLoad) {
                                // Set here on the executor thread, before rendering starts, so a
                                // second emission of the same index is filtered out.
                                loading = true;
                            }

                            return shouldLoad;
                        }
                    })
                    // 下载图片
                    .flatMap(new Func1<Integer, Observable<LotsPicResultPicModel>>() {
                        @Override
                        public Observable<LotsPicResultPicModel> call(Integer position) {
                            Logger.t("LPOCRPresenter")
                                    .d("下载图片：" + currentIndex + ", " + Thread.currentThread().toString());
                            // Uses the emitted position, which was read from currentIndex when the
                            // emission ran.
                            final MakeModuleRjo.Template template = templates.get(position);
                            // fresco网络缓存管理器
                            FrescoCacheFileManager fileManager =
                                    new FrescoCacheFileManager(appContext, template.getId(), template.getPic());

                            return fileManager.observeCacheFile()
                                    .flatMap(new Func1<FrescoCacheFileManager.FrescoCacheFile,
                                            Observable<LotsPicResultPicModel>>() {
                                        @Override
                                        public Observable<LotsPicResultPicModel> call(
                                                FrescoCacheFileManager.FrescoCacheFile frescoCacheFile) {

                                            // GIF templates go through renderGif and the others
                                            // through renderPng, both writing into the temp
                                            // folder; the returned path becomes the result file.
                                            boolean isGif = template.isGif();
                                            CombUtil combUtil = new CombUtil(appContext, getTempDir());
                                            String savePath = isGif ?
                                                    combUtil.renderGif(frescoCacheFile.getFile().getAbsolutePath(), query, template) :
                                                    combUtil.renderPng(frescoCacheFile.getFile().getAbsolutePath(), query, template);

                                            return Observable.just(new LotsPicResultPicModel(
                                                    new File(savePath), template.getId()));
                                        }
                                    });
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    // 显示图片
                    .subscribe(new Action1<LotsPicResultPicModel>() {
                        @Override
                        public void call(LotsPicResultPicModel s) {
                            Logger.t("LPOCRPresenter")
                                    .d("显示结果：" + currentIndex + ", " + Thread.currentThread().toString());
                            view.showResult(s);
                            // Advancing and clearing loading before checkJob lets the next
                            // template through the filter.
                            currentIndex++;
                            loading = false;
                            checkJob();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Rx ends a pipeline after an error, so clearing the subject lets the
                            // next checkJob build a working one.
                            loading = false;
                            subject = null;
                            Logger.t("LPOCRPresenter").d(Thread.currentThread().toString());
                            view.showError(throwable);
                        }
                    });
            Logger.t("LPOCRPresenter").d("subscription:" + subscription + ", subject:" + subject);
        }
        // Captures the current subject so the emission goes to it even if subject is reset before
        // the task runs.
        final Subject<Integer, Integer> target = subject;
        // currentIndex is read when the task runs on the executor, not when checkJob is called.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // 发射事件，让订阅者开始工作。
                target.onNext(currentIndex);
            }
        });
    }

    @Override
    public void start() {
        loadTemplates();
    }

    /**
     * 将结果图转换为临时的表情对象。
     *
     * 如果这个对象之前已经转换过，则返回生成好的表情对象。
     * 否则，把图片复制到上传目录，生成表情对象并返回。
     */
    @Override
    public Emotion toEmotion(LotsPicResultPicModel pic) throws IOException {
        if (pic.getEmotion() != null) {
            // 这个表情已经被转换过了，直接返回
            return pic.getEmotion();
        }

        File cacheFile = pic.getFile();
        // The copy keeps the rendered file's name in the upload folder; a failed copy throws
        // IOException and leaves the model without an emotion, so a later call tries again.
        File emotionFile = new File(getUploadDir(appContext), cacheFile.getName());
        ArchiveUtils.copyFile(cacheFile, emotionFile);
        final Emotion emotion = new Emotion(-1,
                Uri.fromFile(emotionFile), Uri.fromFile(emotionFile), pic.getTemplateId());
        pic.setEmotion(emotion);

        return emotion;
    }

    /**
     * 存放一键斗图临时生成的表情的文件夹。
     */
    public static File getUploadDir(Context context) {
        // Private to the app and separate from the render folder, so the cleanup in stop does not
        // delete converted emotions.
        return context.getDir("lotsPicUpload", Context.MODE_PRIVATE);
    }
}
