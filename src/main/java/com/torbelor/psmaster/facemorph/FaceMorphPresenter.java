/*
 * Builds a face morph between the user's photo and the chosen animal, then saves the morph as a
 * captioned GIF. setAnimal must run before startMorph, which otherwise throws
 * IllegalStateException. buildMesh runs on a computation thread and pairs the detected landmarks
 * with the animal's landmark file. On the main thread the resulting Mesh goes to the view through
 * showMorphPreview. writeGif then runs on a computation thread again and asks that view to draw
 * every frame, so the view must hold the mesh before any frame is drawn. The file or the error is
 * finally handled on the main thread.
 */
package com.torbelor.psmaster.facemorph;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvitia.fight.gif.GifUtil;
import com.orhanobut.logger.Logger;
import com.ster.animal.morph.HamProcessing;
import com.torbelor.buguabase.fragmework.BasePresenter;
import com.torbelor.buguabase.fragmework.JalvitiaException;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.ps.facemorph.FaceMorphAnimal;
import com.torbelor.model.ps.facemorph.FaceMorphContract;
import com.torbelor.opencv.CVUtil;
import com.torbelor.psmaster.R;

import org.opencv.core.Point;
import org.opencv.core.Rect;

import java.io.InputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Morphs the user's face into the chosen animal face: the landmarks of both faces, framed by the
 * picture border, are triangulated once, the view shows the morph, and the frames the view draws
 * for progress 0 to 1 are written to a GIF with the caption under them.
 */
public class FaceMorphPresenter extends BasePresenter<FaceMorphContract.View>
        implements FaceMorphContract.Presenter {
    /**
     * Animal pictures are drawn at this size; their landmark files use the same pixels.
     */
    static final int SIZE = 512;
    /**
     * Frame i is drawn at progress i / (FRAME_COUNT - 1), so with 10 frames the first and last
     * land exactly on 0 and 1; a count of 1 would make it 0f / 0, which is NaN.
     */
    static final int FRAME_COUNT = 10;
    /**
     * Handed to every addFrame call, so the whole GIF spans 10 × 100 = 1000 of GifUtil's delay
     * units.
     */
    static final int FRAME_DELAY = 100;

    private final HamProcessing hamProcessing;
    private final FileManager fileManager;
    /**
     * Stays null until setAnimal is called; startMorph checks it before doing any work.
     */
    private FaceMorphAnimal animal;

    @Inject
    public FaceMorphPresenter(HamProcessing hamProcessing, FileManager fileManager) {
        this.hamProcessing = hamProcessing;
        this.fileManager = fileManager;
    }

    @Override
    public void start() {
    }

    @Override
    public void setAnimal(FaceMorphAnimal animal) {
        this.animal = animal;
    }

    /**
     * other is the user's photo. It is scaled to the animal picture's size, so both meshes share
     * one coordinate space. The caption is read here, on the calling thread.
     */
    @Override
    public void startMorph(final Bitmap other, final Context context, final String detectUrl,
                           EditText edit) {
        // A null EditText yields an empty caption, and writeGif then draws no text on any frame.
        final String caption = edit == null ? "" : edit.getText().toString();
        // A local snapshot, so a setAnimal call during the background work cannot switch the
        // animal partway through this morph.
        final FaceMorphAnimal target = animal;
        if (target == null) {
            throw new IllegalStateException("No animal set.");
        }

        view.showLoading(false);
        addSubscription(Observable.fromCallable(new Callable<Mesh>() {
            @Override
            public Mesh call() throws Exception {
                return buildMesh(other, context, detectUrl, target);
            }
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<Mesh, Observable<JalvitiaFile>>() {
                    @Override
                    public Observable<JalvitiaFile> call(final Mesh mesh) {
                        // The view keeps the mesh; the frames below are drawn by it.
                        view.showMorphPreview(mesh.sourcePoints, mesh.destPoints,
                                mesh.sourceBitmap, mesh.destBitmap, mesh.indices);
                        // The preview is shown before this callable subscribes, so the view
                        // already holds the mesh when writeGif calls drawFrame. Encoding moves
                        // back to a computation thread.
                        return Observable.fromCallable(new Callable<JalvitiaFile>() {
                            @Override
                            public JalvitiaFile call() throws Exception {
                                return writeGif(mesh, caption);
                            }
                        }).subscribeOn(Schedulers.computation());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<JalvitiaFile>() {
                    @Override
                    public void call(JalvitiaFile file) {
                        // Both the success path and the error path hide the loading view, because
                        // fromCallable either emits once or fails.
                        view.hideLoading();
                        view.showFile(file);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        view.hideLoading();
                        // Only JalvitiaException, thrown when no face is found or the point counts
                        // differ, shows the toast; any other failure, such as an IOException, is
                        // only logged.
                        if (throwable instanceof JalvitiaException) {
                            Toast.makeText(context, R.string.face_morph_no_face,
                                    Toast.LENGTH_SHORT).show();
                        }
                        Logger.t("FaceMorphPresenter").e(throwable, "Morph faces.");
                    }
                }));
    }

    Mesh buildMesh(Bitmap other, Context context, String detectUrl, FaceMorphAnimal target)
            throws IOException {
        // The animal drawable is drawn stretched into a SIZE × SIZE bitmap, which matches the
        // pixel space of its landmark file.
        Bitmap destBitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Drawable drawable = ContextCompat.getDrawable(context, target.getDrawableId());
        drawable.setBounds(0, 0, SIZE, SIZE);
        drawable.draw(new Canvas(destBitmap));

        // The photo is stretched to 512 × 512 whatever its aspect ratio, so the detected landmarks
        // share the animal's coordinates.
        Bitmap sourceBitmap = Bitmap.createScaledBitmap(other, SIZE, SIZE, true);
        int[] landmarks = hamProcessing.detectLandmarks(sourceBitmap, detectUrl);
        // A null or empty landmark array means no face was found.
        if (landmarks == null || landmarks.length == 0) {
            throw new JalvitiaException(R.string.face_morph_no_face);
        }

        List<Point> sourcePoints = CVUtil.toPoints(landmarks);
        List<Point> destPoints;
        InputStream is = context.getResources().openRawResource(target.getLandmarkId());
        // The finally block closes the raw resource stream even when readPoints throws.
        try {
            destPoints = CVUtil.readPoints(is);
        } finally {
            is.close();
        }
        // The two point lists are paired by index, so a count mismatch cannot be morphed; it is
        // reported as no face.
        if (destPoints.size() != sourcePoints.size()) {
            throw new JalvitiaException(R.string.face_morph_no_face);
        }

        // The border points keep the picture's edges in place while the faces move.
        CVUtil.addBoundaryPoints(sourceBitmap, sourcePoints);
        // Both bitmaps are SIZE × SIZE, so their border points are taken over the same frame.
        CVUtil.addBoundaryPoints(destBitmap, destPoints);
        // Only the animal's points are triangulated; the same indices address the source list as
        // well, which relies on the index pairing checked above.
        List<Integer> indices = CVUtil.triangulate(new Rect(0, 0, SIZE, SIZE), destPoints);

        return new Mesh(sourcePoints, destPoints, sourceBitmap, destBitmap, indices);
    }

    JalvitiaFile writeGif(Mesh mesh, String caption) {
        JalvitiaFile file = fileManager.createFile(JalvitiaFileDesc.builder()
                .setFileType(FileType.GIF)
                .setFileSource(FileSource.OTHERS)
                .setFileDir(FileDir.SD_CARD)
                .build());

        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        // 512 / 12 ≈ 42.7 px.
        textPaint.setTextSize(SIZE / 12f);
        textPaint.setTextAlign(Paint.Align.CENTER);

        GifUtil gifUtil = new GifUtil();
        gifUtil.setSize(SIZE, SIZE);
        gifUtil.start(file.getFile().getAbsolutePath());
        for (int i = 0; i < FRAME_COUNT; i++) {
            Bitmap frame = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(frame);
            // For example, i = 3 gives 3 / 9 ≈ 0.333. The view draws on this computation thread.
            view.drawFrame(canvas, (float) i / (FRAME_COUNT - 1));
            if (!TextUtils.isEmpty(caption)) {
                // The text is centred at x = 256 with its baseline at 512 − 42.7 ≈ 469.3, one text
                // height above the bottom edge.
                canvas.drawText(caption, SIZE / 2f, SIZE - textPaint.getTextSize(), textPaint);
            }
            gifUtil.addFrame(frame, FRAME_DELAY);
        }
        // Called once after the last frame, before the file is returned to the main thread.
        gifUtil.finish();

        return file;
    }

    /**
     * Carries buildMesh's result to both showMorphPreview and writeGif; indices holds vertex
     * positions valid in both point lists.
     */
    static final class Mesh {
        final List<Point> sourcePoints;
        final List<Point> destPoints;
        final Bitmap sourceBitmap;
        final Bitmap destBitmap;
        final List<Integer> indices;

        Mesh(List<Point> sourcePoints, List<Point> destPoints, Bitmap sourceBitmap,
             Bitmap destBitmap, List<Integer> indices) {
            this.sourcePoints = sourcePoints;
            this.destPoints = destPoints;
            this.sourceBitmap = sourceBitmap;
            this.destBitmap = destBitmap;
            this.indices = indices;
        }
    }
}
