/*
 * Drives the template edit screen. start() loads the template record by id, queues a download of
 * the template file, waits for that download to finish, and then shows the title and items. The
 * view fills per-item bitmaps and texts through setItemBitmap and setItemTexts. generate() renders
 * text items to bitmaps, runs the local generator with the downloaded file and delivers the result
 * file. sketch, itemBitmaps and templateFile are set inside start()'s pipeline and read by the
 * later calls, so setItemBitmap, getItemSize and generate need that pipeline to have run first.
 */
package com.torbelor.model.template;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.fragmework.JalvitiaException;
import com.torbelor.buguabase.util.MathUtil;
import com.torbelor.buguabase.webfile.JalvitiaDownloadTask;
import com.torbelor.buguabase.webfile.IJalvitiaDownloadManager;
import com.torbelor.buguabase.webfile.WebFilePriority;
import com.torbelor.buguabase.webfile.WebFileStatus;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.model.ItemPosition;
import com.torbelor.model.template.model.ItemStyle;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.template.model.TemplateItem;
import com.torbelor.model.template.model.TemplateWithSketch;
import com.torbelor.model.util.ImageFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class TemplateEditPagePresenter extends BasePresenter<TemplateEditPageContract.View> implements TemplateEditPageContract.Presenter {
    private final long templateId;
    private final ITemplateCenterDataSource dataSource;
    private final ITemplateLocalGenerator localGenerator;
    private final IJalvitiaDownloadManager downloadManager;
    private final FileManager fileManager;
    /**
     * Set inside start()'s flatMap, so it is written on an io thread and read later on the main
     * thread. Its template's items list fixes the length of itemBitmaps and what each index means.
     */
    private TemplateWithSketch sketch;
    /** 模板文件 */
    private File templateFile;
    /** 每个模板项的图片 */
    private Bitmap[] itemBitmaps;
    /** 每个文本项的文字 */
    private Map<Integer, String> itemTexts = new HashMap<>();

    /**
     * templateId arrives as a boxed Long and is unboxed into the long field.
     */
    @Inject
    public TemplateEditPagePresenter(Long templateId, ITemplateCenterDataSource dataSource, ITemplateLocalGenerator localGenerator, IJalvitiaDownloadManager downloadManager, FileManager fileManager) {
        this.templateId = templateId;
        this.dataSource = dataSource;
        this.localGenerator = localGenerator;
        this.downloadManager = downloadManager;
        this.fileManager = fileManager;
    }

    /**
     * 检查是否每个图片项都添加完毕
     */
    private boolean allImagesReady() {
        // Walks the items by index in step with itemBitmaps; types 2 and 3 are the slots that need
        // a user-supplied bitmap, the same check renderItems makes. Example: items of types [1, 2]
        // with itemBitmaps [null, bmp] return true, because the type 1 slot is filled later by
        // text rendering.
        for (int i = 0; i < sketch.getTemplate().items().size(); i++) {
            int type = sketch.getTemplate().items().get(i).type();

            if ((type == 2
                    || type == 3)
                    && itemBitmaps[i] == null) {
                return false;
            }
        }

        return true;
    }

    /**
     * 检查是否每个图片项都添加完毕了，如果是，则可以编辑了
     */
    private void refreshEditState() {
        // itemBitmaps is null until start() has loaded the template, so editing stays disabled
        // before then.
        if (itemBitmaps != null) {
            for (int i = 0; i < itemBitmaps.length; i++) {
                int itemType = sketch.getTemplate().items().get(i).type();

                // The first slot whose type TemplateItem.isNotPicture reports and whose bitmap is
                // still null disables editing and ends the scan.
                if (TemplateItem.isNotPicture(itemType) && itemBitmaps[i] == null) {
                    view.setEditEnabled(false);
                    return;
                }
            }

            // Reached only when no such slot was found empty.
            view.setEditEnabled(true);
        } else {
            view.setEditEnabled(false);
        }
    }

    /**
     * 渲染所有的模板项，图片项和视频项必须有值
     *
     * @return 所有已渲染好的模板项图片
     */
    private Observable<Bitmap[]> renderItems() {
        // Called inside defer, so a JalvitiaException thrown here reaches the error callback in
        // generate() rather than the caller.
        for (int i = 0; i < sketch.getTemplate().items().size(); i++) {
            TemplateItem item = sketch.getTemplate().items().get(i);

            // Types 2 and 3 must already hold a bitmap, and type 1 is drawn here from text. Any
            // other type aborts the whole render with unknow_template_item.
            switch (item.type()) {
                case 2:
                case 3:
                    if (itemBitmaps[i] == null) {
                        // The first missing image stops the loop, so text items after it are not
                        // rendered on this call.
                        throw new JalvitiaException(com.torbelor.model.R.string.lack_image_error);
                    }
                    break;
                case 1:
                    // 文本项：按样式把文字渲染成位图
                    ItemStyle style = item.style();
                    // fontName holds the string passed to renderTextBitmap. It is the user's text
                    // for index i when that is non-empty, and otherwise the style's fontName. With
                    // no style and no text it stays null or empty.
                    String fontName = itemTexts.get(i);
                    boolean drawBorder = false;
                    int borderColor = 0;

                    if (TextUtils.isEmpty(fontName) && style != null) {
                        fontName = style.fontName();
                    }

                    Paint textPaint = new Paint();

                    // Without a style the text is drawn white with no border. With a style, a
                    // non-empty borderColor string switches the border on.
                    if (style != null) {
                        textPaint.setColor(MathUtil.parseColor(style.textColor()));

                        drawBorder = !TextUtils.isEmpty(style.borderColor());

                        if (drawBorder) {
                            borderColor = MathUtil.parseColor(style.borderColor());
                        }
                    } else {
                        textPaint.setColor(Color.WHITE);
                    }

                    // Only the first position sizes the text bitmap, so an item with several
                    // positions still gets a single bitmap.
                    ItemPosition position = item.positions().get(0);

                    // The last argument is the smaller side of that position, so a 300x120
                    // position gives 120. The border argument is 4 when a border is drawn and 0
                    // otherwise. The rendered image overwrites slot i of itemBitmaps.
                    itemBitmaps[i] = ImageFileUtil.renderTextBitmap(
                            (int) position.getWidth(),
                            (int) position.getHeight(),
                            fontName,
                            textPaint,
                            Color.TRANSPARENT,
                            drawBorder,
                            borderColor,
                            drawBorder ? 4 : 0,
                            (int) Math.min(position.getWidth(), position.getHeight())
                    ).getImage();

                    break;
                default:
                    throw new JalvitiaException(com.torbelor.model.R.string.unknow_template_item);
            }
        }

        // Returns the same shared array with its text slots filled, so a later generate()
        // re-renders those slots over it.
        return Observable.just(itemBitmaps);
    }

    /**
     * 下载模板
     */
    private void downloadTemplate(Template template) {
        // The template title is passed as the first argument and also names the download file.
        // start() watches the task through observeTaskByUrl with that same title, so both calls
        // must keep using it.
        downloadManager.insertTask(
                template.title(),
                WebFilePriority.HIGH,
                fileManager.getDownloadFile(template.title()),
                null,
                null,
                null
        );
    }

    @Override
    public JalvitiaSize getItemSize(int index) {
        // Returns 0x0 for every type except 3. For type 3 it takes the largest width and the
        // largest height across all positions, each on its own. Example: positions 100x300 and
        // 200x150 give 200x300.
        TemplateItem item = sketch.getTemplate().items().get(index);
        JalvitiaSize size = new JalvitiaSize(0, 0);

        if (item.type() == 3) {
            int width = 0;
            int height = 0;

            for (ItemPosition position : item.positions()) {
                if (width < position.getWidth()) {
                    width = (int) position.getWidth();
                }

                if (height < position.getHeight()) {
                    height = (int) position.getHeight();
                }
            }

            size.setWidth(width);
            size.setHeight(height);
        }

        return size;
    }

    @Override
    public void generate() {
        // showGenerating appears only when every image slot is filled. Otherwise the pipeline
        // still runs, and renderItems fails into the error callback.
        if (allImagesReady()) {
            view.showGenerating();
        }
        // Captured before subscribing, so the 3-second minimum counts from this call and includes
        // the time spent rendering and generating.
        final long startTime = System.currentTimeMillis();
        addSubscription(Observable
                .defer(new Func0<Observable<Bitmap[]>>() {
                    @Override
                    public Observable<Bitmap[]> call() {
                        return renderItems();
                    }
                })
                .flatMap(new Func1<Bitmap[], Observable<JalvitiaFile>>() {
                    @Override
                    public Observable<JalvitiaFile> call(Bitmap[] bitmaps) {
                        // templateFile is the file that start() downloaded; bitmaps is the array
                        // renderItems returned, in item order.
                        return localGenerator.generate(sketch.getTemplate(), templateFile, bitmaps);
                    }
                })
                // 生成过程至少持续 3 秒
                .map(new Func1<JalvitiaFile, JalvitiaFile>() {
                    @Override
                    public JalvitiaFile call(JalvitiaFile file) {
                        long nowTime = System.currentTimeMillis();
                        // Example: if generation finishes after 1200 ms, the stream sleeps 1800
                        // ms; at 3000 ms or later there is no wait.
                        long diff = nowTime - startTime;
                        long waitTime = 3000L - diff;
                        if (diff < 3000L) {
                            Logger.t("TemplateEditPagePresenter").d("补足广告时间：" + waitTime);
                            try {
                                Thread.sleep(waitTime);
                            } catch (InterruptedException e) {
                                // An interrupt cuts the wait short, and the file is still emitted.
                                e.printStackTrace();
                            }
                        }
                        return file;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaFile>() {
                    @Override
                    public void call(JalvitiaFile file) {
                        // hideLoading is called in both callbacks, so the generating state is
                        // cleared on success and on failure alike.
                        view.hideLoading();
                        view.showResultFile(file);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        view.hideLoading();
                        Logger.t("TemplateEditPagePresenter").e(e, "");
                        view.showError(e);
                    }
                })
        );
    }

    @Override
    public void setItemBitmap(int index, Bitmap bitmap) {
        // Needs start() to have created itemBitmaps first. The index follows template item order,
        // and an index outside it throws ArrayIndexOutOfBoundsException.
        itemBitmaps[index] = bitmap;
        refreshEditState();
    }

    @Override
    public void setItemTexts(Map<Integer, String> itemTexts) {
        // Replaces the whole map rather than merging into it. It keeps the caller's map object, so
        // later changes the caller makes show up at the next render. Keys are item indexes.
        this.itemTexts = itemTexts;
    }

    @Override
    public void start() {
        // The loading view stays until the template file has downloaded or the pipeline fails.
        view.showLoading(false);
        addSubscription(dataSource.getTemplate(templateId)
                .flatMap(new Func1<TemplateWithSketch, Observable<JalvitiaDownloadTask>>() {
                    @Override
                    public Observable<JalvitiaDownloadTask> call(TemplateWithSketch sketch) {
                        TemplateEditPagePresenter.this.sketch = sketch;
                        // One slot per template item, all null at first, created before the
                        // download so that slot indexes match item indexes.
                        itemBitmaps = new Bitmap[sketch.getTemplate().items().size()];
                        downloadTemplate(sketch.getTemplate());
                        // Watches the task queued just above under the same title. It keeps only
                        // the first DONE status, which completes this inner stream.
                        return downloadManager.observeTaskByUrl(sketch.getTemplate().title())
                                .filter(new Func1<JalvitiaDownloadTask, Boolean>() {
                                    @Override
                                    public Boolean call(JalvitiaDownloadTask downloadTask) {
                                        // A FAILED status is reset to WAITING and filtered out, so
                                        // start() keeps waiting instead of stopping at the
                                        // failure.
                                        if (downloadTask.getStatus() == WebFileStatus.FAILED) {
                                            downloadManager.updateStatus(downloadTask.getRowId(), WebFileStatus.WAITING);
                                        }

                                        return downloadTask.getStatus() == WebFileStatus.DONE;
                                    }
                                })
                                .first();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaDownloadTask>() {
                    @Override
                    public void call(JalvitiaDownloadTask downloadTask) {
                        // templateFile is set only here, from the finished task's path, and
                        // generate() passes it to the local generator.
                        templateFile = new File(downloadTask.getFilePath());
                        view.hideLoading();
                        // The title shown is the sketch text; template.title() serves as the
                        // download key instead.
                        view.showTemplateTitle(sketch.getSketch());
                        view.showTemplateItems(sketch.getTemplate().items());
                        // Runs after itemBitmaps exists, so the edit state reflects the newly
                        // created empty slots.
                        refreshEditState();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // Errors here are only logged and the loading view hidden. Unlike
                        // generate(), this callback calls no showError.
                        view.hideLoading();
                        Logger.t("TemplateEditPagePresenter").e(e, "");
                    }
                }));
    }
}
