/*
 * Chooses the generator by file format. A file that ImageFileUtil reports as GIF goes to the GIF
 * generator and becomes an MP4. Any other file goes to the JPEG generator. The template and face
 * bitmaps pass through unchanged, and the returned Observable is the chosen generator's own.
 */
package com.torbelor.model.template.impl;

import android.graphics.Bitmap;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.template.ITemplateLocalGenerator;
import com.torbelor.model.template.model.Template;
import com.torbelor.model.util.ImageFileUtil;

import java.io.File;

import javax.inject.Inject;

import rx.Observable;

public class TemplateLocalGeneratorImpl implements ITemplateLocalGenerator {
    private final GifTemplateLocalGenerator gifGenerator;
    private final JpegTemplateLocalGenerator jpegGenerator;

    @Inject
    public TemplateLocalGeneratorImpl(GifTemplateLocalGenerator gifTemplateLocalGenerator,
                                      JpegTemplateLocalGenerator jpegTemplateLocalGenerator) {
        this.gifGenerator = gifTemplateLocalGenerator;
        this.jpegGenerator = jpegTemplateLocalGenerator;
    }

    @Override
    public Observable<JalvitiaFile> generate(Template template, File file, Bitmap... faceBitmap) {
        // The check happens when generate is called. Any file not detected as GIF is handed to the
        // JPEG path, which decodes it with BitmapFactory.
        if (ImageFileUtil.isGif(file)) {
            return gifGenerator.generate(template, file, faceBitmap);
        } else {
            return jpegGenerator.generate(template, file, faceBitmap);
        }
    }
}
