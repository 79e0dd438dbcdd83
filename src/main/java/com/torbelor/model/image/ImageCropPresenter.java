/*
 * Drives the crop screen. It scales the source image to the display size the view reports and
 * keeps an ImageCropScope holding the crop rectangle in display coordinates. On save it decodes
 * the file, maps that rectangle back to bitmap pixels and writes the cut as a PNG cache file.
 * setupImage must run before zoom, moveCrop or save, because they use cropScope directly. save
 * also needs a prior resizeCrop, because it reads targetSize. Save work runs on an IO thread and
 * its results return on the main thread.
 */
package com.torbelor.model.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.ps.JalvitiaSize;
import com.torbelor.model.ps.imageedit.ImageCropScope;
import com.torbelor.model.util.SizeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageCropPresenter extends BasePresenter<ImageCropContract.View>
        implements ImageCropContract.Presenter {
    private final FileManager fileManager;
    /**
     * Image that gets cropped; when built by ImageCropModule, this is the smear-filtered cache
     * copy.
     */
    private final File sourceFile;
    /**
     * 已裁剪的图片的大小
     */
    private JalvitiaSize cropSize = new JalvitiaSize(0, 0);
    /**
     * 图片的大小
     */
    private JalvitiaSize imageSize = new JalvitiaSize(0, 0);
    /**
     * Crop rectangle in displayed-image coordinates; it stays null until setupImage runs.
     */
    private ImageCropScope cropScope;
    /**
     * Requested output size. setupImage applies it as the crop limit when resizeCrop came first,
     * and save uses it to choose the decode sample size.
     */
    private JalvitiaSize targetSize;

    @Inject
    public ImageCropPresenter(File sourceFile, FileManager fileManager) {
        this.sourceFile = sourceFile;
        this.fileManager = fileManager;
    }

    /**
     * Converts the scope's right and bottom edges into insets for the view; for example, an image
     * shown 800 wide with the crop's right edge at 600 gives a right value of 200.
     */
    private void refreshCropArea() {
        view.showCropArea(
                cropScope.getLeft(),
                cropScope.getTop(),
                imageSize.getWidth() - cropScope.getRight(),
                imageSize.getHeight() - cropScope.getBottom()
        );
    }

    @Override
    public void zoom(float zoom) {
        int cropWidth = cropScope.getRight() - cropScope.getLeft();
        int cropHeight = cropScope.getBottom() - cropScope.getTop();
        // Each side moves by half of the growth. For example, a 200-wide crop at zoom 1.5 gives
        // 50, so left moves 50 out and right moves 50 out. A zoom below 1 gives negative values
        // and shrinks the crop.
        int incWidthAndHeight = (int) (cropWidth * (zoom - 1) / 2F);
        int incHeightAndHeight = (int) (cropHeight * (zoom - 1) / 2F);

        cropScope.onBarDrag(ImageCropScope.OperateBar.LEFT_TOP,
                -incWidthAndHeight, -incHeightAndHeight);
        cropScope.onBarDrag(ImageCropScope.OperateBar.RIGHT_BOTTOM,
                incWidthAndHeight, incHeightAndHeight);
        refreshCropArea();
    }

    @Override
    public void resizeCrop(int width, int height) {
        // Before setupImage there is no scope yet, so only the target size is recorded.
        if (cropScope != null) {
            cropScope.setSizeLimit(width, height);
            refreshCropArea();
        }

        targetSize = new JalvitiaSize(width, height);
    }

    @Override
    public void save() {
        view.showLoading(false);
        Observable
                .just(sourceFile)
                .map(file -> {
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    // The first pass reads only the image dimensions, so the sample size can be
                    // computed without decoding any pixels.
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(file.getAbsolutePath(), opts);

                    int inSampleSize = SizeUtil.calculateInSampleSize(opts,
                            targetSize.getWidth(), targetSize.getHeight());

                    opts.inJustDecodeBounds = false;
                    // The second pass decodes the pixels, using the computed value as the
                    // subsample rate.
                    opts.inSampleSize = inSampleSize;
                    Bitmap originBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), opts);

                    // Ratio from display coordinates to decoded pixels; for example, a 2000-pixel
                    // decode shown 800 wide gives 2.5, so a crop left of 100 maps to x 250. Only
                    // the width ratio is computed, and it is applied to both axes.
                    float originViewRatio = originBitmap.getWidth() / (float) imageSize.getWidth();
                    int x = Math.max(0, (int) (cropScope.getLeft() * originViewRatio));
                    int y = Math.max(0, (int) (cropScope.getTop() * originViewRatio));
                    // The origin is clamped at zero and the far edges at the bitmap size, so the
                    // cut never extends past the decoded bitmap.
                    int width = Math.min(originBitmap.getWidth(),
                            (int) (cropScope.getRight() * originViewRatio)) - x;
                    int height = Math.min(originBitmap.getHeight(),
                            (int) (cropScope.getBottom() * originViewRatio)) - y;

                    Bitmap cropBitmap = Bitmap.createBitmap(
                            originBitmap, x, y, width, height
                    );

                    JalvitiaFile target = fileManager.createFile(
                            JalvitiaFileDesc.builder()
                                    .setFileDir(FileDir.CACHE)
                                    .setFileSource(FileSource.TEMPLATE)
                                    .setFileType(FileType.PNG)
                                    .build()
                    );

                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(target.getFile());
                        // A false return from compress becomes an exception, so the subscriber's
                        // error path runs.
                        if (!cropBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                            throw new IllegalStateException("Bitmap compress failed");
                        }
                    } catch (FileNotFoundException e) {
                        Logger.e(e, "");
                        throw new RuntimeException(e);
                    }
                    finally {
                        // The stream is closed on every path; a close failure is only printed and
                        // does not fail the save.
                        if (fos != null) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    return target;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(jalvitiaFile -> {
                    // On success the loading state is cleared, the saved file is reported and the
                    // screen is closed, in that order.
                    view.hideLoading();
                    view.showSavedFile(jalvitiaFile);
                    view.close();
                }, e -> {
                    // Any failure in decoding, cropping or writing ends here: loading is hidden
                    // and the error is shown, while the screen stays open.
                    view.hideLoading();
                    view.showError(e);
                    Logger.e(e, "");
                });
    }

    @Override
    public void start() {
        // Nothing to load yet: the crop needs the view's size, so setupImage starts it.
    }

    @Override
    public void setupImage(JalvitiaSize imageSize) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // Reads only the source dimensions; no pixels are decoded here.
        BitmapFactory.decodeFile(sourceFile.getAbsolutePath(), opts);
        JalvitiaSize scaledSize = SizeUtil.scaleSize(
                new JalvitiaSize(opts.outWidth, opts.outHeight), imageSize
        );
        view.showImageSize(scaledSize);
        // imageSize is updated in place, and that same object is handed to the new scope below.
        this.imageSize.setWidth(scaledSize.getWidth());
        this.imageSize.setHeight(scaledSize.getHeight());

        // Each call replaces any earlier scope, which discards its crop position.
        cropScope = new ImageCropScope(this.imageSize, cropSize);
        // A target size set by an earlier resizeCrop is applied now that the scope exists.
        if (targetSize != null) {
            cropScope.setSizeLimit(targetSize.getWidth(), targetSize.getHeight());
            refreshCropArea();
        }

        // The image file goes to the view last, after its display size and any crop area.
        view.showImageFile(sourceFile);
    }

    @Override
    public void moveCrop(int moveX, int moveY) {
        cropScope.moveBy(moveX, moveY);
        refreshCropArea();
    }

    @Override
    public void cancel() {
        // Closes the screen without writing anything.
        view.close();
    }
}
