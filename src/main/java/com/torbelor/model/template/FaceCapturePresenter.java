/*
 * Lets the user circle a face on an image by hand, cuts the circled region out with a GrabCut
 * mask, and returns the result file. attachView, start and then prepareSize must run before any
 * touch, because prepareSize sets targetSize, which the decode step needs. Touch callbacks feed
 * the path manager and redraw the stroke; a finished stroke runs runGrabCut, which decodes the
 * image at targetSize, builds a labelled mask from the path in buildMaskFile, and shows the
 * clipped result as a preview. confirm then copies that result to internal storage, or returns the
 * source file if no cut exists, and reset discards the cut and the path.
 */
package com.torbelor.model.template;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.Nullable;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.util.SharedPrefsWrapper;
import com.torbelor.buguabase.util.SharedPrefsWrapperFactory;
import com.torbelor.model.R;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.ps.JalvitiaPoint;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.template.db.TemplateDBManager;
import com.torbelor.model.util.ImageFileUtil;
import com.torbelor.model.util.SizeUtil;

import java.io.File;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaceCapturePresenter implements FaceCaptureContract.Presenter {
    private final File sourceFile;
    private final FileManager fileManager;
    private final TemplateDBManager templateDbManager;
    private final IFaceCapturePathManager pathManager;
    /**
     * Optional hint string resource; start shows it only when it is set, while reset falls back to
     * a default hint.
     */
    @Nullable
    private final Integer hintRes;
    /**
     * When true, confirm also records the copied result in the template database.
     */
    private final boolean saveToDb;
    private final ContourClipOpenCV contourClipper;
    private final SharedPrefsWrapperFactory prefsFactory;

    private FaceCaptureContract.View view;
    /**
     * Clipped result of the last stroke; it is null until a cut finishes and again after reset,
     * and confirm's choice of what to return depends on it.
     */
    private JalvitiaFile maskFile;
    /**
     * Display size of the image, set by prepareSize; decodeScaledBitmap decodes to exactly this
     * size.
     */
    private JalvitiaSize targetSize;
    /**
     * Offset returned by the clipper, in the half-size pixels the clipper works on; runGrabCut
     * doubles it to place the preview.
     */
    private JalvitiaPoint cropOffset;

    public FaceCapturePresenter(File sourceFile,
                                FileManager fileManager,
                                TemplateDBManager templateDbManager,
                                IFaceCapturePathManager pathManager,
                                ContourClipOpenCV contourClipper,
                                SharedPrefsWrapperFactory prefsFactory,
                                @Nullable Integer hintRes,
                                boolean saveToDb) {
        this.sourceFile = sourceFile;
        this.fileManager = fileManager;
        this.templateDbManager = templateDbManager;
        this.pathManager = pathManager;
        this.contourClipper = contourClipper;
        this.prefsFactory = prefsFactory;

        this.hintRes = hintRes;
        this.saveToDb = saveToDb;
    }

    @Override
    public void onPathStart(PointF point) {
        pathManager.onPathStart(point);
        view.drawPath(pathManager.getPath(), pathManager.getPaint(), false);
    }

    @Override
    public void onPathMove(PointF point) {
        pathManager.onPathMove(point);
        view.drawPath(pathManager.getPath(), pathManager.getPaint(), false);
    }

    @Override
    public void onPathEnd(PointF point) {
        pathManager.onPathEnd(point);
        view.drawPath(pathManager.getPath(), pathManager.getPaint(), false);
        // Only a finished stroke starts a cut; start and move just redraw.
        runGrabCut();
    }

    @Override
    public void unsubscribe() {

    }

    public void setBrushSize(float size) {
        pathManager.setStrokeWidth(size);
    }

    public void confirm() {
        // The cut result is shown at once as the source while the copy runs in the background.
        if (maskFile != null) {
            view.showLoading(false);
            view.showSource(maskFile.getFile());
            Observable.just(maskFile)
                    // 把蒙版图片拷贝至内部存储文件夹中
                    .flatMap(source -> Observable.defer(() ->
                            Observable.just(fileManager.copyToDir(source, FileDir
                                    .INTERNAL))))
                    // 把拷贝的位置作为最终结果返回，需要时将它保存至模版数据库中
                    .map(maskFile -> {
                        if (saveToDb) {
                            // 保存模版到数据库中
                            templateDbManager.insertImage(maskFile.getFile());
                        }

                        return maskFile.getFile();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        view.hideLoading();
                        view.returnResult(file);
                    }, throwable -> {
                        view.hideLoading();
                        view.showToast(throwable.getMessage());
                    });
        } else {
            // 没有生成蒙版，直接返回原图
            view.returnResult(sourceFile);
        }
    }

    public void reset() {
        // Clears the stroke and locks editing, so the screen looks as it did before any stroke.
        view.drawPath(null, null, false);
        view.setEditable(false);
        view.showIdle();
        if (hintRes != null) {
            view.setHint(hintRes);
        } else {
            view.setHint(R.string.capture_face_by_hand);
        }

        pathManager.reset();
        maskFile = null;
    }

    public void attachView(FaceCaptureContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        if (hintRes != null) {
            view.setHint(hintRes);
        }

        view.showImage(sourceFile);

        // 显示指导弹窗
        SharedPrefsWrapper prefs = prefsFactory.create("FaceCapture");
        // The guide opens on the first start only, because the flag is stored as false right
        // after.
        if (prefs.getBoolean("showFaceCaptureGuide", true)) {
            view.showGuide();
            prefs.putBoolean("showFaceCaptureGuide", false);
        }
    }

    public void prepareSize(JalvitiaSize size) {
        // Reads the image bounds only, without decoding pixels, then scales them against the given
        // size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        ImageFileUtil.decodeOrientedBitmap(sourceFile.getAbsolutePath(), options);
        targetSize = SizeUtil.scaleSize(new JalvitiaSize(options
                .outWidth, options.outHeight), size);
        view.setImageSize(targetSize);
        // The path manager gets the same size, so stroke coordinates match the decoded bitmap.
        pathManager.setSize(targetSize);
    }

    private void runGrabCut() {
        view.showLoading(false);
        // Runs on the io scheduler; buildMaskFile sets both maskFile and cropOffset before the
        // preview step reads them.
        decodeScaledBitmap().map(bitmap -> {
            long start = System.currentTimeMillis();
            maskFile = buildMaskFile(bitmap);
            long end = System.currentTimeMillis();

            Logger.t("FaceCapturePresenter").d("GrabCut cost time:%d", end - start);
            Bitmap maskBitmap = BitmapFactory
                    .decodeFile(maskFile.getFile().getAbsolutePath());

            // The clipper worked at half size, so its result is doubled back to display scale; a
            // 200x150 result becomes 400x300.
            return Bitmap.createScaledBitmap(maskBitmap,
                    (int) (maskBitmap.getWidth() * 2F),
                    (int) (maskBitmap.getHeight() * 2F),
                    true);
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    view.hideLoading();
                    view.drawPath(null, null, true);
                    view.setEditable(true);

                    // The preview is placed at the path's crop corner plus the doubled clip
                    // offset: a corner of (100, 200) with an offset of (10, 5) gives (120, 210).
                    JalvitiaPoint point = pathManager.getPoint();
                    point.setLocation(
                            (int) (point.getX() + cropOffset.getX() * 2F),
                            (int) (point.getY() + cropOffset.getY() * 2F)
                    );

                    view.showPreview(bitmap, point);
                    view.setHint(R.string.erase_extra_zone);
                }, throwable -> {
                    view.hideLoading();
                    view.showToast(throwable.getMessage());
                });
    }

    private Observable<Bitmap> decodeScaledBitmap() {
        // Deferred so that decoding runs only on subscription, on the scheduler the subscriber
        // picks, which here is the io thread.
        return Observable.defer(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the bounds so inSampleSize can be chosen against
            // targetSize; the second pass decodes the reduced image, which is then scaled to
            // exactly targetSize.
            options.inJustDecodeBounds = true;
            ImageFileUtil.decodeOrientedBitmap(sourceFile.getAbsolutePath(), options);
            options.inJustDecodeBounds = false;
            options.inSampleSize = SizeUtil.calculateInSampleSize(options, targetSize.getWidth(),
                    targetSize.getHeight());

            Bitmap bitmap = ImageFileUtil.decodeOrientedBitmap(sourceFile.getAbsolutePath(), options);
            return Observable.just(Bitmap.createScaledBitmap(bitmap,
                    targetSize.getWidth(),
                    targetSize.getHeight(),
                    true));
        });
    }

    // 生成 mask 文件，并且在路径区域中用特殊的值填充，使之成为可以初始化 GrabCut 的 mask 图
    private JalvitiaFile buildMaskFile(Bitmap source) {
        // The path manager supplies the corner and size of the region to cut, in targetSize
        // coordinates; the region must lie inside the bitmap, or createBitmap throws.
        JalvitiaPoint point = pathManager.getPoint();
        JalvitiaSize size = pathManager.getSize();

        // 获取需要的部分
        Bitmap src = Bitmap.createBitmap(source,
                point.getX(),
                point.getY(),
                size.getWidth(),
                size.getHeight());

        // 生成mask图
        Bitmap mask = Bitmap
                .createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mask);

        // 转换至裁剪图的坐标系中
        canvas.translate(-point.getX(), -point.getY());

        // 用黑色填充
        canvas.drawColor(Color.rgb(0, 0, 0));

        // Everything outside the stroke stays black, value 0, which GrabCut reads as sure
        // background; the filled path and its outline are then painted with the values 1 and 3.
        Path path = pathManager.getPath();
        // A copy, so these changes leave the paint used for the on-screen stroke untouched.
        Paint paint = new Paint(pathManager.getPaint());
        // With anti-aliasing, dithering and filtering off and SRC replacing pixels outright, each
        // mask pixel gets an exact label value with no blended edges.
        paint.setAntiAlias(false);
        paint.setDither(false);
        paint.setFilterBitmap(false);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        // 用 GC_FGD 填充
        paint.setColor(Color.rgb(1, 1, 1));
        canvas.drawPath(path, paint);

        // 用 GC_PR_FGD 描边，描边宽度和路径宽度一致
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.rgb(3, 3, 3));
        canvas.drawPath(path, paint);

        // 缩小到一半尺寸
        src = Bitmap.createScaledBitmap(src, (int) (size.getWidth() / 2F), (int) (size
                .getHeight() / 2F), false);
        // Both images are halved without filtering, which keeps the mask labels exact; a 400x300
        // region becomes 200x150 for the clipper.
        mask = Bitmap
                .createScaledBitmap(mask, (int) (size.getWidth() / 2F), (int) (size.getHeight() /
                        2F), false);

        // 构造文件并写入裁剪的结果
        JalvitiaFileDesc targetDesc = JalvitiaFileDesc.builder()
                .setFileDir(FileDir.CACHE)
                .setFileName(System.currentTimeMillis() + "")
                .setFileSource(FileSource.LOCAL_FACE_PASTE)
                .setFileType(FileType.PNG)
                .build();
        JalvitiaFile targetFile = fileManager.createFile(targetDesc);

        // The clipper writes its result into the new file and returns the offset of that result
        // within the halved region; the half-size bitmaps are then freed.
        cropOffset = contourClipper.clipContour(src, mask, targetFile.getFile());

        src.recycle();
        mask.recycle();

        return targetFile;
    }
}
