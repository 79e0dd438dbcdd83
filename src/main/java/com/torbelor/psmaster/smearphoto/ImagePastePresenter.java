/*
 * Lets the user place paste images, with an optional text caption, onto a board laid over a target
 * picture, then write that board into the picture. start() wires three RxJava flows: one shared
 * stream of download status that updates item view models, a load of the target bitmap for
 * display, and the list of paste sections from the data source. Selecting an item queues a
 * download of its preview and marks it pending. When the shared stream reports that URL done,
 * onItemDownloaded builds the pictures, sizes and places them, and adds them to the counter board.
 * attachView must run first, because the view field starts null.
 */
package com.torbelor.psmaster.smearphoto;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.ui.IJalvitiaListItem;
import com.torbelor.buguabase.util.MathUtil;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.IPastePic;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.ITextPasteCounterBoard;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.imagepaste.IImagePasteDataSource;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.LocalPasteImageManager;
import com.torbelor.model.ps.imagepaste.PasteClass;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.model.ps.imagepaste.PasteSection;
import com.torbelor.model.util.SizeUtil;
import com.torbelor.psmaster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

public class ImagePastePresenter implements ImagePasteContract.Presenter,
        PasteTypeViewModel.OnTypeClickListener,
        PasteItemViewModel.IPasteItemCallback,
        AddLocalPasteViewModel.IAddLocalPasteClickListener {
    /**
     * Set by attachView and null until then; the Rx callbacks in apply, start, onBoardSizeChanged
     * and onFaceFileSelected all write to it.
     */
    private ImagePasteContract.View<BitmapCacheFileTarget.BitmapCache> view;
    /**
     * Subscribed separately by apply, start and onBoardSizeChanged, each of which flatMaps the
     * emitted target into that target's own apply or load stream.
     */
    private final Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targetObservable;
    /**
     * Board holding the placed paste pictures: onItemDownloaded adds to it, onBoardSizeChanged
     * sets its size, and apply hands it to the target.
     */
    private final ITextPasteCounterBoard counterBoard;
    private final PastePicFactory picFactory;
    private final IImagePasteDataSource dataSource;
    private final IJalvitiaDownloadManager downloadManager;
    private final FileManager fileManager;
    private final LocalPasteImageManager localImageManager;
    private final IImagePasteInitLocation initLocation;
    private final Resources resources;
    /**
     * Maps each remote preview URL to every view model showing it, so one download event updates
     * them all. A URL maps to several models when items in different sections share a preview.
     * loadSections rebuilds it and the download stream in start reads it. Items of the local
     * section (id -1) are never entered, so download events never reach them.
     */
    private Map<String, List<PasteItemViewModel>> modelsByUrl = new HashMap<>();
    /**
     * Funnel for all per-URL download streams: loadSections subscribes each URL stream into it,
     * and start subscribes once to read it. A PublishSubject passes on only events that arrive
     * after a subscriber is attached.
     */
    private Subject<JalvitiaDownloadTask, JalvitiaDownloadTask> downloadSubject
            = PublishSubject.create();
    /**
     * Long-lived subscriptions, ended together in unsubscribe. After that, a CompositeSubscription
     * unsubscribes anything added to it at once.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Per-URL download observations of the current section list. They are replaced whenever the
     * sections are rebuilt.
     */
    private CompositeSubscription urlSubscriptions = new CompositeSubscription();
    /**
     * Board size scaled against the target bitmap by onBoardSizeChanged; null until that first
     * runs.
     */
    @Nullable
    private JalvitiaSize targetSize;
    /**
     * Item the user last selected, whose preview download has not yet been reported done. A newer
     * selection replaces it, so only the latest choice is pasted. It is cleared once pasted.
     */
    @Nullable
    private PasteItem pendingItem;

    /**
     * Only stores collaborators. Resources is taken from the Application because onItemDownloaded
     * reads the caption's dimension resources from it.
     */
    public ImagePastePresenter(
            Application application,
            Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> targetObservable,
            ITextPasteCounterBoard counterBoard,
            PastePicFactory picFactory,
            IImagePasteDataSource dataSource,
            IJalvitiaDownloadManager downloadManager,
            FileManager fileManager,
            LocalPasteImageManager localImageManager,
            IImagePasteInitLocation initLocation
    ) {
        this.resources = application.getResources();
        this.targetObservable = targetObservable;
        this.counterBoard = counterBoard;
        this.picFactory = picFactory;
        this.dataSource = dataSource;
        this.downloadManager = downloadManager;
        this.fileManager = fileManager;
        this.localImageManager = localImageManager;
        this.initLocation = initLocation;
    }

    /**
     * Writes the board into the target. It flatMaps the target into target.apply(counterBoard) on
     * the io scheduler. Then, on the main thread, it hides loading and finishes editing, or shows
     * the error message as a toast and logs it.
     */
    @Override
    public void apply() {
        view.showLoading(false);
        targetObservable
                .flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                        return target.apply(counterBoard);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        view.hideLoading();
                        view.finishEditing();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        view.showToast(throwable.getMessage());
                        Logger.t("ImagePasterPresenter").e(throwable, "Apply paste board");
                    }
                });
    }

    @Override
    public void onTypeClick(PasteClass pasteClass) {
    }

    /**
     * Fetches the paste sections on io and turns them into view sections with item view models. It
     * also registers download tracking for every remote preview. Because observeOn(mainThread)
     * comes before map, the mapping runs on the main thread, the same thread that reads
     * modelsByUrl in start's download callback.
     */
    private void loadSections() {
        Subscription subscription = dataSource.getPasteSections()
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<PasteSection>, List<PasteSectionView.Section>>() {
                    @Override
                    public List<PasteSectionView.Section> call(List<PasteSection> pasteSections) {
                        // Dropping the old models and unsubscribing their URL streams first keeps
                        // a rebuilt list from also receiving progress for stale models. clear,
                        // unlike unsubscribe, leaves urlSubscriptions usable for the adds below.
                        modelsByUrl.clear();
                        urlSubscriptions.clear();
                        List<PasteSectionView.Section> sections = new ArrayList<>();

                        for (PasteSection pasteSection : pasteSections) {
                            List<IJalvitiaListItem> items = new ArrayList<>();
                            // id -1 marks the section of locally added paste images
                            if (pasteSection.getId() == -1L) {
                                // The add-local tile always leads this section; clicking it
                                // reaches onAddLocalPaste.
                                items.add(new AddLocalPasteViewModel(ImagePastePresenter.this));
                                for (PasteItem pasteItem : pasteSection.getItems()) {
                                    PasteItemViewModel pasteItemViewModel
                                            = new PasteItemViewModel(pasteItem, ImagePastePresenter.this);
                                    // The preview URL is parsed as a URI and its path is used
                                    // directly as the already available file, so no download
                                    // stream is observed for these items.
                                    Uri uri = Uri.parse(pasteItem.getPreviewUrl());
                                    pasteItemViewModel.setDownloadedFile(new File(uri.getPath()));
                                    items.add(pasteItemViewModel);
                                }
                            } else {
                                for (final PasteItem item : pasteSection.getItems()) {
                                    // Each remote item opens its own download-task stream for its
                                    // preview URL, piped into downloadSubject. Two items with the
                                    // same URL therefore open two streams.
                                    Subscription subscription = downloadManager.observeTaskByUrl
                                            (item.getPreviewUrl())
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(downloadSubject);
                                    urlSubscriptions.add(subscription);

                                    PasteItemViewModel model
                                            = new PasteItemViewModel(item, ImagePastePresenter.this);
                                    items.add(model);

                                    // Items sharing a preview URL collect in one list, so one
                                    // event fans out to each of them.
                                    List<PasteItemViewModel> models;
                                    if (modelsByUrl.containsKey(item.getPreviewUrl())) {
                                        models = modelsByUrl.get(item.getPreviewUrl());
                                    } else {
                                        models = new ArrayList<>();
                                        modelsByUrl.put(item.getPreviewUrl(), models);
                                    }

                                    models.add(model);
                                }
                            }

                            sections.add(new PasteSectionView.Section(
                                    pasteSection.getTitle(),
                                    pasteSection.getUrl(),
                                    pasteSection.getSelectedUrl(),
                                    items
                            ));
                        }
                        return sections;
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<PasteSectionView.Section>>() {
                    @Override
                    public void call(List<PasteSectionView.Section> pasteSectionList) {
                        view.setPasteSections(pasteSectionList);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("ImagePasterPresenter").e(throwable, "getData");
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Stops the long-lived and per-URL subscriptions and closes the local image manager.
     */
    @Override
    public void unsubscribe() {
        subscriptions.unsubscribe();
        urlSubscriptions.clear();
        localImageManager.close();
    }

    /**
     * Reached from the add-local tile that loadSections places at the head of the local section.
     */
    @Override
    public void onAddLocalPaste() {
        view.openImagePicker();
    }

    /**
     * Must come before start, apply and the other callbacks that use the view.
     */
    @Override
    public void attachView(ImagePasteContract.View<BitmapCacheFileTarget.BitmapCache> view) {
        this.view = view;
    }

    /**
     * The shared download stream is subscribed before loadSections pipes URL streams into the
     * subject. This order matters because the PublishSubject would otherwise drop their early
     * events. Then the target bitmap is loaded for display and the sections are built.
     */
    @Override
    public void start() {
        Subscription downloadSubscription = downloadSubject.asObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaDownloadTask>() {
                    @Override
                    public void call(JalvitiaDownloadTask downloadTask) {
                        String downloadUrl = downloadTask.getUrl();
                        // Events for URLs with no model, such as URLs dropped by a section
                        // rebuild, are ignored.
                        if (modelsByUrl.containsKey(downloadUrl)) {
                            for (PasteItemViewModel model : modelsByUrl.get(downloadUrl)) {
                                switch (downloadTask.getStatus()) {
                                    case WAITING:
                                        model.setProgress(0);
                                        break;
                                    case EXECUTING:
                                        // Progress is currentSize / totalSize as a float, so 300
                                        // of 1200 bytes gives 0.25. A null or zero total leaves
                                        // progress unchanged, and a null current size counts as 0.
                                        Long totalSize = downloadTask.getTotalSize();
                                        if (totalSize != null && totalSize > 0) {
                                            Long currentSize = downloadTask.getCurrentSize();
                                            if (currentSize == null) {
                                                currentSize = 0L;
                                            }
                                            model.setProgress((float) currentSize / totalSize);
                                        }
                                        break;
                                    case DONE:
                                        File file = new File(downloadTask.getFilePath());
                                        model.setDownloadedFile(file);

                                        // This runs inside the loop over the URL's models, so
                                        // clearing pendingItem after the first match means a URL
                                        // shared by several models still pastes only once.
                                        if (pendingItem != null && pendingItem.getPreviewUrl().equals(downloadUrl)) {
                                            onItemDownloaded(pendingItem, file);
                                            pendingItem = null;
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("ImagePasterPresenter").e(throwable, "监听下载进度");
                    }
                });
        subscriptions.add(downloadSubscription);

        // Loads the target's bitmap cache and hands it to the view as the result image.
        Subscription targetSubscription = targetObservable
                .flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
                    @Override
                    public Observable<BitmapCacheFileTarget.BitmapCache> call(
                            ITarget<BitmapCacheFileTarget.BitmapCache> target) {
                        return target.load();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
                    @Override
                    public void call(BitmapCacheFileTarget.BitmapCache cache) {
                        view.showResult(cache);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "Load target bitmap.");
                    }
                });
        subscriptions.add(targetSubscription);

        loadSections();
    }

    /**
     * Loads the target again and takes the dimensions of its first bitmap. SizeUtil.scaleSize
     * combines them with the board size, and the result goes to the counter board and the view.
     * placeCentered and placeRandomly in onItemDownloaded then work within that board size.
     */
    @Override
    public void onBoardSizeChanged(final JalvitiaSize boardSize) {
        targetObservable
                .flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
                    @Override
                    public Observable<BitmapCacheFileTarget.BitmapCache> call(
                            ITarget<BitmapCacheFileTarget.BitmapCache> target
                    ) {
                        return target.load();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
                    @Override
                    public void call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
                        Bitmap bitmap = bitmapCache.getFirstBitmap();
                        JalvitiaSize cacheSize
                                = new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight());
                        targetSize = SizeUtil.scaleSize(cacheSize, boardSize);
                        counterBoard.setSize(targetSize);
                        view.setBoardSize(targetSize);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "Get target size.");
                    }
                });
    }

    /**
     * Saves the chosen file as a local paste image on io, then reloads the sections so it appears
     * in the local section. Loading is hidden on error or completion, not in onNext, and
     * loadSections runs once for each emission.
     */
    @Override
    public void onFaceFileSelected(File file) {
        view.showLoading(false);
        localImageManager.savePasteImage(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<Void>() {
                            @Override
                            public void call(Void s) {
                                loadSections();
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                view.hideLoading();
                                view.showToast(throwable.getMessage() + "");
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                                view.hideLoading();
                            }
                        }
                );
    }

    /**
     * Queues a high-priority download of the preview into the file manager's download file for
     * that URL and marks the item pending. The paste itself happens in the DONE branch of the
     * download stream set up in start.
     */
    @Override
    public void onItemSelected(PasteItem item) {
        downloadManager.insertTask(
                item.getPreviewUrl(),
                WebFilePriority.HIGH,
                fileManager.getDownloadFile(item.getPreviewUrl()),
                null,
                null,
                null
        );
        this.pendingItem = item;
    }

    /**
     * Builds a selected image paste picture from the file, plus a caption text picture when the
     * board is empty and the item has a label. It then sizes the pictures, picks a location for
     * each, adds them to the board, and refreshes the view.
     */
    @Override
    public void onItemDownloaded(PasteItem item, File file) {
        // Id -1 marks local items (see loadSections), and no click is posted for those.
        if (item.getId() != -1L) {
            dataSource.postPasteClick(item.getId());
        }

        List<IPastePic> pastePics = new ArrayList<>();

        IPastePic imagePastePic = picFactory.createImagePastePic(counterBoard, file);
        imagePastePic.setSelected(true);
        pastePics.add(imagePastePic);

        String label = item.getLabel();

        // The caption is added only to the first paste: the board count must be below 1 and the
        // label non-empty.
        if (counterBoard.getCount() < 1 && !TextUtils.isEmpty(label)) {
            ITextPastePic textPastePic = picFactory.createTextPastePic(counterBoard,
                    resources.getDimensionPixelSize(R.dimen.text_paste_size),
                    resources.getDimensionPixelSize(R.dimen.text_stroke_width),
                    true);

            textPastePic.setText(label);
            // If either color fails to parse, the error is logged and the caption is still added.
            // It keeps any color already set, and its border is not enabled, because
            // setBorder comes after both parse calls.
            try {
                textPastePic.setTextColor(MathUtil.parseColor(item.getColor()));
                textPastePic.setStrokeColor(MathUtil.parseColor(item.getBorderColor()));
                textPastePic.setBorder(true);
            } catch (Exception e) {
                Logger.t("ImagePasterPresenter").e(e, "");
            }

            pastePics.add(textPastePic);
        }

        // Each size is the first frame times the picture's scale, truncated to int; a 200x150
        // frame at scale 1.5 gives 300x225. Index i of picSizes matches index i of pastePics.
        JalvitiaSize[] picSizes = new JalvitiaSize[pastePics.size()];
        int i = 0;
        for (IPastePic pic : pastePics) {
            Bitmap firstFrame = pic.getFrame(0);
            int width = (int) (firstFrame.getWidth() * pic.getScale());
            int height = (int) (firstFrame.getHeight() * pic.getScale());
            picSizes[i] = new JalvitiaSize(width, height);
            i++;
        }

        JalvitiaPoint[] picTopLeftPoints;
        // An empty board centers the new pictures; otherwise they go to random spots. The returned
        // points are read by the same index as picSizes.
        if (counterBoard.getPastePics().size() > 0) {
            picTopLeftPoints = initLocation
                    .placeRandomly(counterBoard.getSize(), picSizes);
        } else {
            picTopLeftPoints = initLocation.placeCentered(counterBoard.getSize(), picSizes);
        }

        // Walks the list backwards, so when there is a caption it is added and moved before the
        // image at index 0.
        for (int j = pastePics.size()-1; j >= 0; j--) {
            IPastePic pic = pastePics.get(j);
            JalvitiaPoint topLeftPoint = picTopLeftPoints[j];
            counterBoard.add(pic);
            pic.moveTo(topLeftPoint.getX(), topLeftPoint.getY());
        }

        view.refreshBoard();
        view.hidePasteLibIfVisible();
    }
}
