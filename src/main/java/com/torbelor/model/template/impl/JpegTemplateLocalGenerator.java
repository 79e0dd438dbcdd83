/*
 * Produces a JPEG from a still image plus face bitmaps. On subscription it decodes the source
 * file, copies it into a mutable ARGB_8888 bitmap, and has TemplateFrameProcessor compose it as
 * frame 0. The result is written at quality 100 into a new internal file from FileManager. The
 * stream emits that file once, or an error if the output cannot be opened or compression reports
 * failure.
 */
package com.torbelor.model.template.impl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.file.JalvitiaFileDesc;
import com.torbelor.model.file.FileDir;
import com.torbelor.model.file.FileManager;
import com.torbelor.model.file.FileSource;
import com.torbelor.model.file.FileType;
import com.torbelor.model.template.ITemplateLocalGenerator;
import com.torbelor.model.template.TemplateFrameProcessor;
import com.torbelor.model.template.model.Template;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func0;

public class JpegTemplateLocalGenerator implements ITemplateLocalGenerator {
    private final TemplateFrameProcessor frameProcessor;
    private final FileManager fileManager;

    @Inject
    public JpegTemplateLocalGenerator(TemplateFrameProcessor frameProcessor, FileManager fileManager) {
        this.frameProcessor = frameProcessor;
        this.fileManager = fileManager;
    }

    @Override
    public Observable<JalvitiaFile> generate(final Template template, final File file, final Bitmap... bitmaps) {
        // 异步进行
        return Observable.defer(new Func0<Observable<JalvitiaFile>>() {
            @Override
            public Observable<JalvitiaFile> call() {
                // Because of defer, decoding waits until subscription, and calling generate alone
                // does no work.
                Bitmap faceImage = BitmapFactory.decodeFile(file.getAbsolutePath());
                // The copy gives composeFrame a mutable ARGB_8888 bitmap of the same size to draw
                // on.
                Bitmap source = Bitmap.createBitmap(faceImage.getWidth(), faceImage.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(source);
                canvas.drawBitmap(faceImage, 0, 0, new Paint());
                // Index 0 is passed because a still image is a single frame.
                Bitmap processed = frameProcessor.composeFrame(source, 0, template.items(), bitmaps);

                JalvitiaFile target = fileManager.createFile(
                        JalvitiaFileDesc.builder().setFileType(FileType.JPEG).setFileDir(FileDir.INTERNAL).setFileSource(FileSource.TEMPLATE).build());

                FileOutputStream stream = null;

                try {
                    stream = new FileOutputStream(target.getFile());
                    // A false return from compress becomes an IOException error instead of
                    // emitting the file.
                    if (!processed.compress(Bitmap.CompressFormat.JPEG, 100, stream)) {
                        return Observable.error(new IOException("Bitmap compress failed"));
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return Observable.error(e);
                } finally {
                    // The stream is closed on every path, including the early error returns. A
                    // failure to close is only printed.
                    try {
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                return Observable.just(target);
            }
        });

    }
}
