/*
 * Runs the face-paste editor: it sizes the canvas from the target's first bitmap and shows that
 * bitmap beside a blurred copy. It builds the face sections from the server or a JSON cache in the
 * "FacePaste" prefs, with a recently-used section put first. It downloads a picked item's preview
 * file, pastes it centered on the board, and finally draws the board's pics into the target.
 * Network and file work runs off the main thread, and results come back on it. start() must run
 * before applyFace, because it sets the section callbacks that showSections subscribes with;
 * updateSize should also come first, so the board has a size.
 */
package com.torbelor.model.ps.facepaste;

import android.app.Application;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;

import com.facebook.common.util.UriUtil;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.util.SharedPrefsWrapper;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.model.R;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.image.IBitmapBlur;
import com.torbelor.model.network.ApiService;
import com.torbelor.model.network.JalvitiaResponse;
import com.torbelor.model.network.JalvitiaServerError;
import com.torbelor.model.ps.BitmapCacheFileTarget.BitmapCache;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.IImagePastePic;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.PasteDataLastUpdateResponse;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.model.ps.imagepaste.PasteSection;
import com.torbelor.model.util.SizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class FacePastePresenter extends BasePresenter<FacePasteContract.View> implements FacePasteContract.Presenter {

    /**
     * Editor stage; applyStep turns each value into view changes.
     */
    private enum Step {
        STEP_ONE,
        STEP_TWO
    }

    private final Application application;
    /**
     * Emits the editing target; loadCacheObservable and saveImage both flatMap over it, so image
     * loads and the final draw share this one source.
     */
    private final Observable<ITarget<BitmapCache>> targetObservable;
    private final IPastePicBoard pastePicBoard;
    private final ApiService apiService;
    private final IFacePasteService facePasteService;
    private final IJalvitiaDownloadManager downloadManager;
    private final SharedPrefsWrapperFactory prefsFactory;
    private final FileManager fileManager;
    private final IBitmapBlur bitmapBlur;
    private final PastePicFactory pastePicFactory;
    private final IImagePasteInitLocation initLocation;
    private final IRecentFacePaste recentPaste;

    private Step step = Step.STEP_ONE;
    // 是否显示过第二步
    private boolean stepTwoShown = false;
    /**
     * Set true on the first loadPreview call and never reset, so the preview is built at most once
     * per presenter, even if updateSize runs again.
     */
    private boolean previewLoading = false;
    /**
     * Section callbacks assigned in start() and shared by the first load and every later
     * showSections call; they stay null until start() has run.
     */
    private Action1<List<PasteSection>> sectionsSuccessAction;
    private Action1<Throwable> sectionsErrorAction;
    /**
     * One stream that sectionsSuccessAction forwards every item's download-task stream into;
     * start() subscribes to it once. A PublishSubject drops events sent before that subscription,
     * which is why start() subscribes before loading any sections.
     */
    private Subject<JalvitiaDownloadTask, JalvitiaDownloadTask> downloadSubject =
            PublishSubject.create();
    private FacePasteContract.PathType pathType = FacePasteContract.PathType.PEN;
    /**
     * Canvas-fitted image size, set in updateSize and passed to both the board and the view.
     */
    private JalvitiaSize imageSize;
    /**
     * Item waiting for its preview download. It is applied and cleared when the DONE event for its
     * URL arrives, and it is replaced if another item is selected first.
     */
    @Nullable
    private PasteItem pendingItem;

    @Inject
    public FacePastePresenter(Application application,
                              Observable<ITarget<BitmapCache>> targetObservable,
                              IPastePicBoard pastePicBoard,
                              ApiService apiService,
                              IFacePasteService facePasteService,
                              IJalvitiaDownloadManager downloadManager,
                              SharedPrefsWrapperFactory prefsFactory,
                              FileManager fileManager,
                              IBitmapBlur bitmapBlur,
                              PastePicFactory pastePicFactory,
                              IImagePasteInitLocation initLocation,
                              IRecentFacePaste recentPaste) {
        this.application = application;
        this.targetObservable = targetObservable;
        this.pastePicBoard = pastePicBoard;
        this.apiService = apiService;
        this.facePasteService = facePasteService;
        this.downloadManager = downloadManager;
        this.prefsFactory = prefsFactory;
        this.fileManager = fileManager;
        this.bitmapBlur = bitmapBlur;
        this.pastePicFactory = pastePicFactory;
        this.initLocation = initLocation;
        this.recentPaste = recentPaste;
    }

    /**
     * Turns each emitted target into the BitmapCache that its load() produces; updateSize and
     * loadPreview both read the first bitmap from it.
     */
    private Observable<BitmapCache> loadCacheObservable() {
        return targetObservable.flatMap(new Func1<ITarget<BitmapCache>, Observable<BitmapCache>>() {
            @Override
            public Observable<BitmapCache> call(ITarget<BitmapCache> target) {
                return target.load();
            }
        });
    }

    /**
     * Rebuilds the list from the cached JSON only, never from the network, so the recently-used
     * section reflects the latest addRecentItem. Results go to the callbacks set in start().
     */
    private void showSections() {
        loadCachedSections()
                .flatMap(new Func1<List<PasteSection>, Observable<List<PasteSection>>>() {
                    @Override
                    public Observable<List<PasteSection>> call(List<PasteSection> sections) {
                        return addRecentSection(sections);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sectionsSuccessAction, sectionsErrorAction);
    }

    /**
     * Runs on every setStep, even when the step is unchanged, so returning to step one always
     * clears blur paths and rechecks help.
     */
    private void applyStep() {
        switch (step) {
            case STEP_ONE:
                showHelpIfNeeded();
                view.clearBlurPaths();
                break;
            case STEP_TWO:
                view.showEraser();
                view.hideToolbar();
                break;
        }
    }

    /**
     * Shows loading, then on the computation scheduler pairs the full first bitmap with a blurred
     * copy. That copy is sized by SizeUtil.scaleSize against 360 by 360 and blurred with 25f. Both
     * go to view.showPreview. An error is logged and shown, but the editor stays open.
     */
    private void loadPreview() {
        if (!previewLoading) {
            previewLoading = true;
            view.showLoading(false);
            addSubscription(
                    loadCacheObservable()
                            .map(new Func1<BitmapCache, Bitmap[]>() {
                                @Override
                                public Bitmap[] call(BitmapCache bitmapCache) {
                                    Bitmap bitmap = bitmapCache.getFirstBitmap();
                                    JalvitiaSize canvasSize = new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight());
                                    JalvitiaSize maxSize = new JalvitiaSize(360, 360);

                                    canvasSize = SizeUtil.scaleSize(canvasSize, maxSize);

                                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, canvasSize.getWidth(), canvasSize.getHeight(), true);

                                    // Index 0 is the untouched original and index 1 the blurred
                                    // copy; the subscriber relies on this order.
                                    return new Bitmap[]{bitmap,
                                            bitmapBlur.blur(scaledBitmap, 25f)
                                    };
                                }
                            })
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<Bitmap[]>() {
                                @Override
                                public void call(Bitmap[] bitmaps) {
                                    view.hideLoading();
                                    view.showPreview(bitmaps[0], bitmaps[1]);
                                }
                            }, new Action1<Throwable>() {
                                @Override
                                public void call(Throwable throwable) {
                                    view.hideLoading();
                                    Logger.t("FacePastePresenter").e(throwable, "");
                                    view.showError(throwable);
                                }
                            }));
        }
    }

    /**
     * Parses the JSON that fetchSections stored under "cache". The read and parse run as soon as
     * this method is called, not on subscription, because Observable.just receives a finished
     * value. Inside start()'s flatMap that is the io thread; from showSections it is the caller's
     * thread.
     */
    private Observable<List<PasteSection>> loadCachedSections() {
        SharedPrefsWrapper prefs = prefsFactory.getPrefs("FacePaste");
        String sectionJson = prefs.getString("cache");

        return Observable.just(apiService.createGson().fromJson(sectionJson, FacePasteDataResponse.class).getSections());
    }

    /**
     * The map comes after observeOn, so it runs on the main thread. A response with rt false
     * becomes a JalvitiaServerError that reaches sectionsErrorAction. Otherwise the whole response
     * is cached as JSON, together with its time, which start() later compares with the server's
     * last update time.
     */
    private Observable<List<PasteSection>> fetchSections() {
        return facePasteService.getAllFacePasteData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<FacePasteDataResponse, List<PasteSection>>() {
                    @Override
                    public List<PasteSection> call(FacePasteDataResponse response) {
                        if (!response.getRt()) {
                            throw new JalvitiaServerError(response.message());
                        }
                        // Serialised before addRecentSection inserts into this same list, so the
                        // cache never holds the recently-used section, and re-reading it cannot
                        // duplicate that section.
                        String sectionJson = apiService.createGson().toJson(response);
                        SharedPrefsWrapper prefs = prefsFactory.getPrefs("FacePaste");
                        prefs.putString("cache", sectionJson);
                        prefs.putLong("updateTime", response.getTime());

                        return response.getSections();
                    }
                });
    }

    /**
     * "showHelp" defaults to true, so the picker shows on start and on each entry to step one
     * until dismissHelp stores false.
     */
    private void showHelpIfNeeded() {
        SharedPrefsWrapper prefs = prefsFactory.getPrefs("FacePaste");
        if (prefs.getBoolean("showHelp", true)) {
            view.showPicker();
        }
    }

    /**
     * Scales the first bitmap's size against the canvas size the view offers, and makes the result
     * the board and canvas size before the preview loads. applyFace later centers new pics within
     * this board size. If the image cannot be read, the error is shown and the editor closes.
     */
    public void updateSize(final JalvitiaSize canvasSize) {
        addSubscription(loadCacheObservable()
                .map(new Func1<BitmapCache, JalvitiaSize>() {
                    @Override
                    public JalvitiaSize call(BitmapCache bitmapCache) {
                        Bitmap bitmap = bitmapCache.getFirstBitmap();

                        return new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaSize>() {
                    @Override
                    public void call(JalvitiaSize mayBeLargeJalvitiaSize) {
                        imageSize = SizeUtil.scaleSize(mayBeLargeJalvitiaSize, canvasSize);
                        pastePicBoard.setSize(imageSize);
                        view.setCanvasSize(imageSize);
                        loadPreview();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "");
                        view.showError(throwable);
                        view.close();
                    }
                }));
    }

    /**
     * Draws the board's pics onto the view's original bitmap through the target. getOriginalBitmap
     * is read inside the flatMap, when the target emits, not when saveImage is called. Success
     * closes the editor; failure leaves it open.
     */
    public void saveImage() {
        view.showLoading(false);
        targetObservable.flatMap(new Func1<ITarget<BitmapCache>, Observable<Void>>() {
            @Override
            public Observable<Void> call(ITarget<BitmapCache> target) {
                return target.drawBitmapWithPics(view.getOriginalBitmap(), pastePicBoard);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        view.hideLoading();
                        view.close();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("FacePastePresenter").e(throwable, "");
                        view.showError(throwable);
                        view.hideLoading();
                    }
                });
    }

    public void closeEditor() {
        view.close();
    }

    /**
     * Storing false stops showHelpIfNeeded from showing the picker on later starts and step-one
     * entries.
     */
    public void dismissHelp() {
        SharedPrefsWrapper prefs = prefsFactory.getPrefs("FacePaste");
        prefs.putBoolean("showHelp", false);

        this.view.showEraser();
    }

    /**
     * undoBlur runs only on the first entry to step two; stepTwoShown keeps later returns from
     * step one from undoing again.
     */
    public void goToStepTwo() {
        setStep(Step.STEP_TWO);
        if (!stepTwoShown) {
            this.view.undoBlur();

            stepTwoShown = true;
        }
    }

    public void goToStepOne() {
        setStep(Step.STEP_ONE);
    }

    /**
     * Only the latest selection is kept. If another item is picked before this download finishes,
     * this item's DONE event still reaches showExportedFile, but applyFace runs only for the newer
     * item.
     */
    public void selectItem(final PasteItem item) {
        // 开始下载
        downloadManager.insertTask(item.getPreviewUrl(), WebFilePriority.HIGH, fileManager.getDownloadFile(item.getPreviewUrl()), null, null, null);
        this.pendingItem = item;
    }

    /**
     * Adds the downloaded file to the board as a selected pic and moves it to a centered point. It
     * then switches the view to the pen, records the item as recent and reports the click; the
     * report's result is only logged.
     */
    public void applyFace(final PasteItem item, File file) {
        IImagePastePic pastePic = pastePicFactory.createImagePastePic(pastePicBoard, file);
        pastePic.setSelected(true);
        pastePicBoard.add(pastePic);

        Bitmap firstFrame = pastePic.getFrame(0);
        // Only frame 0 sets the size used for placement, and only the first of the returned points
        // is used.
        JalvitiaPoint[] initLocations = initLocation.placeCentered(pastePicBoard.getSize(), new JalvitiaSize(firstFrame.getWidth(), firstFrame.getHeight()));
        JalvitiaPoint firstLocation = initLocations[0];
        pastePic.moveTo(firstLocation.getX(), firstLocation.getY());
        view.showSaveDialog();

        view.showPen();

        recentPaste.addRecentItem(item);
        // Runs after addRecentItem so that the refreshed recently-used section includes this item;
        // it needs the callbacks from start().
        showSections();

        facePasteService.postFacePasteClick(item.getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaResponse>() {
                    @Override
                    public void call(JalvitiaResponse jalvitiaResponse) {
                        Logger.t("FacePastePresenter").d("上报表情点击：%s ", jalvitiaResponse.toString());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("FacePastePresenter").e(throwable, "");
                    }
                });
    }

    @Override
    public void start() {
        showHelpIfNeeded();

        // Handles the download events of every listed item in one place. EXECUTING updates that
        // URL's progress. DONE shows the file and, for the pending selection, pastes it. Other
        // statuses are ignored.
        addSubscription(downloadSubject.asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaDownloadTask>() {
                    @Override
                    public void call(JalvitiaDownloadTask task) {
                        String url = task.getUrl();
                        switch (task.getStatus()) {
                            case EXECUTING:
                                Long totalSize = task.getTotalSize();

                                // Progress is shown only when the total is known and positive,
                                // which also avoids dividing by zero; a null current size counts
                                // as 0. For example, 512 of 2048 gives 0.25.
                                if (totalSize != null && totalSize > 0) {
                                    Long currentSize = task.getCurrentSize();
                                    if (currentSize == null) {
                                        currentSize = 0L;
                                    }
                                    float progress = (float) currentSize / totalSize;
                                    view.showTextAt(url, progress);
                                }
                                break;
                            case DONE:
                                File file = new File(task.getFilePath());

                                view.showExportedFile(url, file);
                                // The URL match ties this event to the selected item; events for
                                // other items only reach showExportedFile.
                                if (pendingItem != null && pendingItem.getPreviewUrl().equals(url)) {
                                    applyFace(pendingItem, file);
                                    pendingItem = null;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("FacePastePresenter").e(throwable, "");
                    }
                }));

        // Shows the sections, then forwards each item's download-task stream into downloadSubject,
        // so the single handler above receives events for every listed item, recent items
        // included. Each call, including every showSections refresh, subscribes again for every
        // item.
        sectionsSuccessAction = new Action1<List<PasteSection>>() {
            @Override
            public void call(List<PasteSection> sections) {
                view.showSections(sections);

                for (PasteSection section : sections) {
                    for (final PasteItem pasteItem : section.getItems()) {
                        addSubscription(downloadManager.observeTaskByUrl(pasteItem.getPreviewUrl())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(downloadSubject));
                    }
                }
            }
        };

        // On failure the list is replaced with an empty one rather than left as it was, and a
        // toast reports the error.
        sectionsErrorAction = new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.t("FacePastePresenter").e(throwable, "");
                view.showToast(application.getString(R.string.get_face_image_failed));
                view.showSections(new ArrayList<PasteSection>());
            }
        };

        // Chooses the source of the sections. A server time newer than the stored one fetches the
        // full data, an equal or older time reads the cache, and a failed check (rt false) fetches
        // anyway. With no stored time the default is 0, so for example a server time of 1500 is
        // newer and fetches.
        addSubscription(facePasteService.getFacePasteDataLastUpdateTime()
                .flatMap(new Func1<PasteDataLastUpdateResponse, Observable<List<PasteSection>>>() {
                    @Override
                    public Observable<List<PasteSection>> call(PasteDataLastUpdateResponse response) {
                        if (response.getRt()) {
                            long updateTime = prefsFactory.getPrefs("FacePaste").getLong("updateTime", 0);

                            if (response.getTime() > updateTime) {
                                // need update, call api
                                return fetchSections();
                            }

                            return loadCachedSections();
                        }

                        return fetchSections();
                    }
                })
                .flatMap(new Func1<List<PasteSection>, Observable<List<PasteSection>>>() {
                    @Override
                    public Observable<List<PasteSection>> call(List<PasteSection> sections) {
                        return addRecentSection(sections);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sectionsSuccessAction, sectionsErrorAction));
    }


    /**
     * Mutates and returns the same list. When recent items exist, it inserts a section with id -1
     * at index 0, built from the recently-used string and the two recent icons as resource URIs,
     * so that section leads the list.
     */
    private Observable<List<PasteSection>> addRecentSection(List<PasteSection> sections) {
        // 有则添加最近使用section
        List<PasteItem> recentItems = recentPaste.getRecentItems();

        if (recentItems != null && recentItems.size() > 0) {
            sections.add(0, PasteSection.create(-1l, application.getString(R.string.recently_used),
                    UriUtil.getUriForResourceId(R.drawable.icon_recent_normal).toString(),
                    UriUtil.getUriForResourceId(R.drawable.icon_recent_selected).toString(),
                    recentItems));
        }


        return Observable.just(sections);
    }

    private void setStep(Step step) {
        this.step = step;

        applyStep();
    }

}
