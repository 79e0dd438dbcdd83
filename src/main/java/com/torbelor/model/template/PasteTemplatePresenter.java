/*
 * Drives a screen that lays downloaded sticker images and one text layer over a template bitmap.
 * start shows the cached bitmap and fetches the template's sticker list for templateId, while
 * setSize scales that bitmap to the view and sizes the board. Once both have finished,
 * startDownloads queues each sticker's preview download, routes its progress through one subject,
 * and places each finished file on the board at a random spot. The text layer is added by
 * whichever of those two callbacks finds both the response and the board size present. View
 * updates are observed on the main thread.
 */
package com.torbelor.model.template;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.util.MathUtil;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.model.R;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.BitmapCacheFileTarget;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.IImagePastePic;
import com.torbelor.model.ps.IPastePicBoard;
import com.torbelor.model.ps.ITarget;
import com.torbelor.model.ps.ITextPastePic;
import com.torbelor.model.ps.PastePicFactory;
import com.torbelor.model.ps.imagepaste.IImagePasteInitLocation;
import com.torbelor.model.ps.imagepaste.PasteItem;
import com.torbelor.model.template.network.PasteTemplateResponse;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.SizeUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class PasteTemplatePresenter extends BasePresenter<PasteTemplateContract.View>
        implements PasteTemplateContract.Presenter {
    private final Application context;

    private final ITemplateCenterDataSource templateDataSource;


    /**
     * Each use flatMaps this source into a fresh load, apply or reset call on the target, so every
     * method here subscribes to it again.
     */
    private final Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> bitmapCacheTarget;
    private final IJalvitiaDownloadManager downloadManager;
    private final FileManager fileManager;
    private final Long templateId;


    /**
     * Stickers still waiting to be placed, keyed by preview URL; an entry is removed as soon as
     * its download finishes, so each URL is placed once.
     */
    private Map<String, PasteItem> pasteItems = new ConcurrentHashMap<>();
    private final PastePicFactory pastePicFactory;
    private final IPastePicBoard pastePicBoard;

    private JalvitiaSize pasteSize;
    /**
     * Merges the task events of every sticker URL into one stream. A PublishSubject does not
     * replay, so only events sent after startDownloads subscribes reach the view.
     */
    private Subject<JalvitiaDownloadTask, JalvitiaDownloadTask> downloadSubject = PublishSubject.create();
    /**
     * Kept so setSize can still add the text layer when the sticker list arrives first.
     */
    private PasteTemplateResponse response;

    /**
     * Set on the main thread by setSize; together with itemsLoaded it gates startDownloads.
     */
    private boolean sizeReady = false;
    /**
     * 贴纸列表是否加载完成
     */
    private boolean itemsLoaded = false;
    private final IImagePasteInitLocation initLocation;

    @Inject
    public PasteTemplatePresenter(Application context,
                                  Observable<ITarget<BitmapCacheFileTarget.BitmapCache>> bitmapCacheTarget,
                                  IPastePicBoard pastePicBoard,
                                  ITemplateCenterDataSource templateDataSource,
                                  IJalvitiaDownloadManager downloadManager,
                                  FileManager fileManager,
                                  PastePicFactory pastePicFactory,
                                  Long templateId,
                                  IImagePasteInitLocation initLocation) {
        this.context = context;
        this.bitmapCacheTarget = bitmapCacheTarget;
        this.pastePicBoard = pastePicBoard;
        this.templateDataSource = templateDataSource;
        this.downloadManager = downloadManager;
        this.fileManager = fileManager;
        this.pastePicFactory = pastePicFactory;
        this.templateId = templateId;
        this.initLocation = initLocation;
    }

    /**
     * Called from both the size and the item-list callbacks, and does nothing until both flags are
     * true. Whichever callback finishes second runs the body, normally once.
     */
    private void startDownloads() {
        // 等待 “是否已经获取到贴纸尺寸” && “是否已经获取到贴纸列表” 这两件事都完成才开始下载贴纸
        if (!itemsLoaded || !sizeReady) {
            return;
        }

        // The subject gets its subscriber before any task stream is forwarded into it, so early
        // progress events are not lost.
        addSubscription(downloadSubject.onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaDownloadTask>() {
                    @Override
                    public void call(JalvitiaDownloadTask webFile) {
                        String url = webFile.getUrl();
                        switch (webFile.getStatus()) {
                            case EXECUTING:
                                Long totalSize = webFile.getTotalSize();
                                // An unknown or zero total would make the division meaningless, so
                                // no progress is shown for that event.
                                if (totalSize == null || totalSize <= 0) {
                                    break;
                                }

                                Long downloadedSize = webFile.getCurrentSize();
                                if (downloadedSize == null) {
                                    downloadedSize = 0L;
                                }
                                // For example, 512 of 2048 bytes gives 0.25; a missing current
                                // size counts as 0, giving 0.
                                float progress = downloadedSize / (float) totalSize;
                                view.showProgress(url, progress);
                                break;
                            case DONE:
                                File file = new File(webFile.getFilePath());
                                view.showFile(url, file);
                                // Besides showing the file, this places the sticker on the board,
                                // but only the first time this URL finishes.
                                pasteDownloaded(url, file);
                                break;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("PasteTemplatePresenter").e(throwable, "");
                    }
                }));

        // Each URL's task is observed before it is inserted, so this loop starts a download for
        // every pending sticker.
        for (PasteItem item : pasteItems.values()) {
            addSubscription(downloadManager.observeTaskByUrl(item.getPreviewUrl())
                    .subscribeOn(Schedulers.io())
                    .subscribe(downloadSubject));
            onItemClick(item);
        }
    }

    /**
     * Loads the bitmap cache through the template target. It is used both to show the image and to
     * read its size.
     */
    private Observable<BitmapCacheFileTarget.BitmapCache> getBitmapCache() {
        return bitmapCacheTarget
                .flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
                    @Override
                    public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> template) {
                        return template.load();
                    }
                });
    }

    /**
     * Applies the board to the template. Only an emitted item or an error hides the loading
     * indicator; each emitted item also shows the no-template state.
     */
    @Override
    public void loadItems() {
        view.showLoading(false);
        bitmapCacheTarget.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<Void>>() {
            @Override
            public Observable<Void> call(ITarget<BitmapCacheFileTarget.BitmapCache> template) {
                return template.apply(pastePicBoard);
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void bitmapCache) {
                view.hideLoading();
                view.showNoTemplate();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideLoading();
                view.showError(throwable);
                Logger.t("PasteTemplatePresenter").e(throwable, "");
            }
        });
    }

    /**
     * Closes the view and does nothing more.
     */
    @Override
    public void onSave() {
        view.close();
    }

    /**
     * Asks the template to reset and hides the loading indicator when a cache is emitted; errors
     * are shown and logged.
     */
    @Override
    public void onPaste() {
        view.showLoading(false);
        bitmapCacheTarget.flatMap(new Func1<ITarget<BitmapCacheFileTarget.BitmapCache>, Observable<BitmapCacheFileTarget.BitmapCache>>() {
            @Override
            public Observable<BitmapCacheFileTarget.BitmapCache> call(ITarget<BitmapCacheFileTarget.BitmapCache> template) {
                return template.reset();
            }
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
            @Override
            public void call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
                view.hideLoading();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                view.hideLoading();
                view.showError(throwable);
                Logger.e(throwable, "");
            }
        });
    }

    /**
     * Scales the template bitmap to fit targetSize, then sizes the board and the view, adds the
     * text layer if the sticker list is already known, and marks the size as ready.
     */
    @Override
    public void setSize(final JalvitiaSize targetSize) {
        // A zero or negative dimension is ignored, which happens while the view has not been
        // measured yet, and sizeReady stays false.
        if (targetSize.getHeight() <= 0 || targetSize.getWidth() <= 0) {
            return;
        }

        addSubscription(getBitmapCache()
                .map(new Func1<BitmapCacheFileTarget.BitmapCache, JalvitiaSize>() {
                    @Override
                    public JalvitiaSize call(BitmapCacheFileTarget.BitmapCache bitmapCache) {
                        // The size is taken from the cache's first bitmap, which must not be null.
                        Bitmap bitmap = bitmapCache.getFirstBitmap();
                        return new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaSize>() {
                    @Override
                    public void call(JalvitiaSize bitmapSize) {
                        // The board size is set before addTextLayers, which returns early while
                        // the board has no size.
                        pasteSize = SizeUtil.scaleSize(bitmapSize, targetSize);
                        pastePicBoard.setSize(pasteSize);
                        view.setSize(pasteSize);
                        addTextLayers(response);
                        sizeReady = true;
                        startDownloads();
                    }
                }, new Action1<Throwable>() {
                    // Without a size the screen cannot be used, so the error is shown and the view
                    // closes.
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(throwable, "");
                        view.showError(throwable);
                        view.close();
                    }
                }));
    }

    /**
     * containsKey and remove make later DONE events for the same URL do nothing.
     */
    private void pasteDownloaded(String url, File file) {
        if (pasteItems.containsKey(url)) {
            final PasteItem item = pasteItems.remove(url);
            onItemSaved(item, file);
        }
    }

    /**
     * Queues the sticker's preview at high priority into the download file that fileManager picks
     * for that URL. startDownloads uses this for every pending sticker.
     */
    @Override
    public void onItemClick(PasteItem item) {
        downloadManager.insertTask(item.getPreviewUrl(), WebFilePriority.HIGH, fileManager.getDownloadFile(item.getPreviewUrl())
                , null, null, null);
    }

    /**
     * Adds the sticker file to the board as a selected image and then moves it to a random spot
     * sized by its scaled first frame.
     */
    @Override
    public void onItemSaved(PasteItem item, File file) {
        IImagePastePic imagePastePic = pastePicFactory.createImagePastePic(pastePicBoard, file);
        imagePastePic.setSelected(true);
        pastePicBoard.add(imagePastePic);

        // The picture is already on the board at this point; a null first frame only skips the
        // placement and reports the failure.
        Bitmap bitmap = imagePastePic.getFrame(0);
        if (bitmap != null) {
            // For example, a 200×100 frame at scale 0.5 gives 100×50, and the random spot keeps
            // that size inside the board.
            int width = (int) (bitmap.getWidth() * imagePastePic.getScale());
            int height = (int) (bitmap.getHeight() * imagePastePic.getScale());

            JalvitiaPoint[] points = initLocation.placeRandomly(pastePicBoard.getSize(), new JalvitiaSize(width, height));
            imagePastePic.moveTo(points[0].getX(), points[0].getY());
            view.hideEmpty();
        } else {
            MobclickAgent.reportError(context, "点击贴纸bitmap为空: id = " + item.getId() + ", url = " + item.getPreviewUrl());
            view.showToast(R.string.add_item_failed);
        }
    }

    /**
     * Starts two independent loads: the template bitmap for display and the sticker list for
     * templateId.
     */
    @Override
    public void start() {
        addSubscription(getBitmapCache()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BitmapCacheFileTarget.BitmapCache>() {
                    @Override
                    public void call(BitmapCacheFileTarget.BitmapCache image) {
                        view.showBitmap(image);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("PasteTemplatePresenter").e(throwable, "");
                        view.showError(throwable);
                    }
                }));

        // On success this fills pasteItems, shows the list, stores the response, tries to add the
        // text layer and then opens the download gate.
        addSubscription(templateDataSource.getPasteItems(templateId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PasteTemplateResponse>() {
                    @Override
                    public void call(PasteTemplateResponse response) {
                        // Items sharing a preview URL collapse into one entry, so only the last of
                        // them is downloaded and placed.
                        pasteItems.clear();

                        List<PasteItem> items = response.getItems();
                        for (PasteItem item : items) {
                            pasteItems.put(item.getPreviewUrl(), item);
                        }
                        view.showItems(items);

                        PasteTemplatePresenter.this.response = response;
                        addTextLayers(response);

                        itemsLoaded = true;
                        startDownloads();
                    }
                }, new Action1<Throwable>() {
                    // On failure an empty list is shown and itemsLoaded stays false, so
                    // startDownloads never runs.
                    @Override
                    public void call(Throwable throwable) {
                        Logger.t("PasteTemplatePresenter").e(throwable, "");
                        view.showToast(context.getString(R.string.get_face_image_failed));
                        view.showItems(new ArrayList<PasteItem>());
                    }
                }));
    }

    /**
     * Adds one text sticker built from the response's word and colours, placed from the bottom of
     * the board. It returns early until both the response and the board size exist.
     */
    private void addTextLayers(final PasteTemplateResponse response) {
        if (response == null) {
            return;
        }

        if (pastePicBoard.getSize() == null) {
            return;
        }

        // Wrapped in defer so that creating and measuring the text runs on the io scheduler when
        // subscribed, not on the caller's thread.
        Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                Resources resources = context.getResources();
                ITextPastePic textPastePic = pastePicFactory.createTextPastePic(pastePicBoard,
                        resources.getDimensionPixelSize(R.dimen.text_paste_size),
                        resources.getDimensionPixelSize(R.dimen.text_stroke_width),
                        true);
                textPastePic.setText(response.getWord());
                // If a colour fails to parse, the error is logged, any later colour is not set and
                // the border is never turned on.
                try {
                    textPastePic.setTextColor(MathUtil.parseColor(response.getColor()));
                    textPastePic.setStrokeColor(MathUtil.parseColor(response.getBorderColor()));
                    textPastePic.setBorder(true);
                } catch (Exception e) {
                    Logger.t("PasteTemplatePresenter").e(e, "");
                }

                Bitmap bitmap;
                // With no word, a placeholder text is rendered only to measure the size used for
                // placement.
                if (TextUtils.isEmpty(textPastePic.getText())) {
                    bitmap = ImageFileUtil.renderTextBitmap(resources.getDimensionPixelOffset(R.dimen.text_paste_width),
                            resources.getDimensionPixelOffset(R.dimen.text_paste_height),
                            resources.getString(R.string.tap_to_modify_text),
                            textPastePic.createPaint(),
                            textPastePic.getBackgroundColor(),
                            textPastePic.hasBorder(),
                            textPastePic.getStrokeColor(),
                            textPastePic.getStrokeWidth(),
                            resources.getDimensionPixelSize(R.dimen.text_paste_max_size)).getImage();
                } else {
                    bitmap = textPastePic.getFrame(0);
                }

                // Uses the first returned point as the sticker's top-left position.
                JalvitiaPoint[] locations = initLocation.placeFromBottom(pastePicBoard.getSize(), new JalvitiaSize(bitmap.getWidth(), bitmap.getHeight()));
                textPastePic.moveTo(locations[0].getX(), locations[0].getY());
                pastePicBoard.add(textPastePic);
                // Returning an empty stream means onNext never fires; only completion, which hides
                // the empty state, follows.
                return Observable.empty();
            }
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.t("PasteTemplatePresenter").e(throwable, "");
            }
        }, new Action0() {
            // Runs after the text sticker has been added, so the empty state can be hidden.
            @Override
            public void call() {
                view.hideEmpty();
            }
        });
    }
}
