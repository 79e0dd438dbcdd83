/*
 * Holds the image being edited as one current file plus its frame count, and replaces that file
 * after every edit. The constructor and reset run the filter on the source file into a fresh cache
 * file, and save(file) adopts a file handed in from outside. Pasting a board, drawing a bitmap,
 * cropping or overlaying writes the result as a PNG, or as a GIF when the base or any pic has
 * several frames. Every replacement deletes the old file and sets frameCount to match the new one,
 * so the two fields always change together. The public edit methods run inside Observable.defer,
 * so their work happens on subscription and sees whatever file is current at that moment.
 */
package com.torbelor.model.ps;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.jalvitia.fight.gif.GifUtil;
import com.orhanobut.logger.Logger;
import com.torbelor.buguabase.util.MathUtil;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.ps.photofilter.ISmearPhotoFileFilter;
import com.torbelor.model.util.ImageFileUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.functions.Func0;

public class FileTarget implements ITarget<JalvitiaFile> {
    private final FileManager fileManager;
    private final File sourceFile;
    private final ISmearPhotoFileFilter filter;
    /**
     * Shared by every draw call in this class.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The current file is owned here, and each file it replaces is deleted. frameCount is 1 for a
     * still image and the GIF's frame count otherwise; apply starts its lcm from it.
     */
    private JalvitiaFile currentFile;
    private int frameCount;

    public FileTarget(File sourceFile, FileManager fileManager, ISmearPhotoFileFilter filter) {
        this.sourceFile = sourceFile;
        this.fileManager = fileManager;
        this.filter = filter;

        this.currentFile = createCacheFile();
        // The filter writes its result into the new cache file, and its return value is taken as
        // the frame count.
        frameCount = filter.apply(sourceFile, currentFile.getFile());
    }

    @Override
    public Observable<JalvitiaFile> reset() {
        return Observable.defer(new Func0<Observable<JalvitiaFile>>() {
            @Override
            public Observable<JalvitiaFile> call() {
                // Discards the current file and reruns the filter from the untouched source file,
                // which drops every edit made since.
                currentFile.getFile().delete();
                currentFile = createCacheFile();
                frameCount = filter.apply(sourceFile, currentFile.getFile());

                return Observable.just(currentFile);
            }
        });
    }

    private JalvitiaFile createCacheFile() {
        return fileManager.createFile(JalvitiaFileDesc.builder()
                .setFileType(FileType.JPEG)
                .setFileSource(FileSource.SMEAR_PHOTO)
                .setFileDir(FileDir.CACHE)
                .build());
    }

    @Override
    public Observable<JalvitiaFile> save() {
        // Observable.just captures currentFile when this method is called, not when the result is
        // subscribed, unlike the deferred methods.
        return Observable.just(currentFile);
    }

    /**
     * Draws the first frame of each pic onto a copy of bitmap and saves it as a PNG, which becomes
     * the current file. ratio converts board coordinates into image pixels, so the board size must
     * be set.
     */
    private void drawBoardOnBitmap(Bitmap bitmap, final IPastePicBoard board) {
        int boardWidth = board.getSize().getWidth();
        float ratio = (float) bitmap.getWidth() / boardWidth;

        // decodeFile gives an immutable bitmap by default and Canvas needs a mutable one, hence
        // the ARGB_8888 copy.
        Bitmap newBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(newBitmap);

        Matrix matrix = new Matrix();
        for (IPastePic pic : board.getPastePics()) {
            float scale = pic.getScale() * ratio;
            Bitmap picBitmap = pic.getFrame(0);

            // The pre calls apply before the earlier postTranslate. The pic is scaled about its
            // center, with negative x when flipped, then rotated about that center, then moved so
            // the center lands at the board center times ratio. Example: a 500-wide board over a
            // 1000-wide image gives ratio 2, so an 80x60 pic centered at (100, 50) is translated
            // by (160, 70).
            matrix.reset();
            JalvitiaPoint center = pic.getCenter();
            matrix.postTranslate(center.getX() * ratio - picBitmap.getWidth() / 2,
                    center.getY() * ratio - picBitmap.getHeight() / 2);
            matrix.preRotate(pic.getDegree(), picBitmap.getWidth() / 2, picBitmap.getHeight() / 2);

            matrix.preScale(((pic.isFlipped() ? -1 : 1) * scale), scale,
                    picBitmap.getWidth() / 2, picBitmap.getHeight() / 2);

            canvas.drawBitmap(picBitmap, matrix, paint);
        }

        saveAsPng(newBitmap);
    }

    /**
     * Captures the file at call time, as save() does.
     */
    @Override
    public Observable<JalvitiaFile> load() {
        return Observable.just(currentFile);
    }

    @Override
    public Observable<Void> save(final JalvitiaFile file) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                // The given file takes over ownership, and the old current file is deleted first.
                currentFile.getFile().delete();

                currentFile = file;

                // GIFs are decoded only to count their frames; any other file counts as one frame.
                if (ImageFileUtil.isGif(currentFile.getFile())) {
                    GifUtil gifUtil = new GifUtil();
                    gifUtil.decode(currentFile.getFile().getAbsolutePath());
                    frameCount = gifUtil.getFrameCount();
                    gifUtil.finish();
                } else {
                    frameCount = 1;
                }

                return Observable.just(null);
            }
        });
    }

    @Override
    public Observable<Void> apply(final IPastePicBoard board) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                // Folds each pic's frame count in with MathUtil.lcm. A still base (1) with pics of
                // 2 and 3 frames gives lcm(lcm(1, 2), 3) = 6 output frames.
                int resultFrameCount = frameCount;
                for (IPastePic pic : board.getPastePics()) {
                    resultFrameCount = MathUtil.lcm(resultFrameCount, pic.getFrameCount());
                }

                // A still PNG is produced only when the base and every pic have one frame; any
                // other count builds a GIF.
                if (resultFrameCount == 1) {
                    Bitmap originalBitmap = BitmapFactory.decodeFile(currentFile.getFile()
                            .getAbsolutePath());
                    drawBoardOnBitmap(originalBitmap, board);
                } else {
                    generateGif(resultFrameCount, board);
                }

                return Observable.just(null);
            }
        });
    }

    @Override
    public Observable<Void> save(final Bitmap bitmap) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                Bitmap originalBitmap = BitmapFactory.decodeFile(currentFile.getFile()
                        .getAbsolutePath());
                // Scales bitmap to the image's width. A 540-wide drawing over a 1080-wide image
                // gives ratio 2, and the height is scaled by the same ratio.
                float ratio = (float) originalBitmap.getWidth() / bitmap.getWidth();
                Bitmap newBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

                Canvas canvas = new Canvas(newBitmap);

                Matrix matrix = new Matrix();
                matrix.preScale(ratio, ratio);

                canvas.drawBitmap(bitmap, matrix, paint);
                saveAsPng(newBitmap);
                return Observable.just(null);
            }
        });
    }

    @Override
    public Observable<Void> cropBitmap(final Bitmap bitmap, final JalvitiaPoint point,
            final JalvitiaSize size) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                // Width and height are clipped to what remains past point. For a 100-wide bitmap,
                // x = 80 and a requested width of 50, the width becomes 20. The current file is
                // not read; the crop of bitmap replaces it.
                int widthToCut = Math.min(size.getWidth(), bitmap.getWidth() - point.getX());
                int heightToCut = Math.min(size.getHeight(), bitmap.getHeight() - point.getY());

                Bitmap newBitmap = Bitmap.createBitmap(bitmap, point.getX(), point.getY(),
                        widthToCut, heightToCut);
                saveAsPng(newBitmap);
                return Observable.just(null);
            }
        });
    }

    @Override
    public Observable<Void> drawBitmapWithPics(final Bitmap overlay, final IPastePicBoard board) {
        return Observable.defer(new Func0<Observable<Void>>() {
            @Override
            public Observable<Void> call() {
                Bitmap originalBitmap = BitmapFactory.decodeFile(currentFile.getFile()
                        .getAbsolutePath());

                float ratio = (float) originalBitmap.getWidth() / overlay.getWidth();
                Bitmap newBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);

                Canvas canvas = new Canvas(newBitmap);

                Matrix matrix = new Matrix();
                matrix.preScale(ratio, ratio);

                canvas.drawBitmap(overlay, matrix, paint);
                // drawBoardOnBitmap copies newBitmap again and writes the only PNG of this call.
                drawBoardOnBitmap(newBitmap, board);

                return Observable.just(null);
            }
        });
    }

    private void generateGif(int resultFrameCount, IPastePicBoard board) {
        // The GIF goes into the SD_CARD directory, unlike the CACHE files used for stills.
        JalvitiaFile resultFile = fileManager.createFile(JalvitiaFileDesc.builder()
                .setFileType(FileType.GIF)
                .setFileSource(FileSource.SMEAR_PHOTO)
                .setFileDir(FileDir.SD_CARD)
                .build());

        // A GIF base supplies its frames from the decoder. For a still base, the one decoded
        // bitmap is reused for every frame and sets the output size.
        boolean isSrcFileGif = ImageFileUtil.isGif(currentFile.getFile());
        GifUtil gifHelper = new GifUtil();
        Bitmap baseBitmap = null;
        if (isSrcFileGif) {
            gifHelper.decode(currentFile.getFile().getAbsolutePath());
        } else {
            baseBitmap = BitmapFactory.decodeFile(currentFile.getFile().getAbsolutePath());
            gifHelper.setSize(baseBitmap.getWidth(), baseBitmap.getHeight());
        }

        // All frames are kept as full ARGB_8888 bitmaps until encoding, so memory grows with the
        // frame count times the image size.
        Bitmap[] resultFrames = new Bitmap[resultFrameCount];

        for (IPastePic pic : board.getPastePics()) {
            resultFrameCount = MathUtil.lcm(resultFrameCount, pic.getFrameCount());
        }
        int boardWidth = board.getSize().getWidth();

        for (int i = 0; i < resultFrameCount; i++) {
            Logger.t("FileTarget").d("生成第%d帧", i);
            Bitmap srcGifBitmap;
            if (isSrcFileGif) {
                // frameCount still holds the base's own count here, so i % frameCount cycles the
                // base frames. With 6 output frames and a 2-frame base, the frames used are 0, 1,
                // 0, 1, 0, 1.
                srcGifBitmap = gifHelper.getFrame(i % frameCount);
            } else {
                srcGifBitmap = baseBitmap;
            }
            resultFrames[i] = Bitmap.createBitmap(srcGifBitmap.getWidth(),
                    srcGifBitmap.getHeight(), Bitmap.Config.ARGB_8888);

            float ratio = (float) srcGifBitmap.getWidth() / boardWidth;
            Canvas canvas = new Canvas(resultFrames[i]);
            // The base is drawn at its own size at the origin, and the pics follow with the same
            // matrix steps as drawBoardOnBitmap.
            canvas.drawBitmap(srcGifBitmap, 0, 0, paint);
            Matrix matrix = new Matrix();
            for (IPastePic pic : board.getPastePics()) {
                float scale = pic.getScale() * ratio;
                // The raw index is passed on; ImagePastePic wraps it by its own frame count.
                Bitmap picBitmap = pic.getFrame(i);

                matrix.reset();
                JalvitiaPoint center = pic.getCenter();
                matrix.postTranslate(center.getX() * ratio - picBitmap.getWidth() / 2,
                        center.getY() * ratio - picBitmap.getHeight() / 2);

                matrix.preRotate(pic.getDegree(), picBitmap.getWidth() / 2,
                        picBitmap.getHeight() / 2);

                matrix.preScale(((pic.isFlipped() ? -1 : 1) * scale), scale,
                        picBitmap.getWidth() / 2, picBitmap.getHeight() / 2);

                canvas.drawBitmap(picBitmap, matrix, paint);
            }
        }

        // Encoding starts only once every frame is built. A GIF base adds frames with the
        // one-argument form, while a still base also passes 100.
        gifHelper.start(resultFile.getFile().getAbsolutePath());
        for (Bitmap frame : resultFrames) {
            if (isSrcFileGif) {
                gifHelper.addFrame(frame);
            } else {
                gifHelper.addFrame(frame, 100);
            }
        }

        gifHelper.finish();


        // The old file is deleted only after the GIF is finished, and then the GIF and its frame
        // count become current.
        currentFile.getFile().delete();

        currentFile = resultFile;
        frameCount = resultFrameCount;
    }

    private void saveAsPng(Bitmap bitmap) {
        JalvitiaFile newFile = createCacheFile();

        FileOutputStream outputStream = null;
        try {
            // Writes into a new cache file first. If opening it fails, the exception leaves before
            // the old file is deleted, so the current file stays in place.
            outputStream = new FileOutputStream(newFile.getFile());
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
        } catch (FileNotFoundException e) {
            Logger.e(e, "generatePngFile");
            // The exception is rethrown unchecked, and defer delivers it to the subscriber as
            // onError.
            throw new RuntimeException(e);
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException e) {
                // A failed close is only printed, and the new file is still adopted.
                e.printStackTrace();
            }
        }

        currentFile.getFile().delete();
        currentFile = newFile;
        frameCount = 1;
    }
}
