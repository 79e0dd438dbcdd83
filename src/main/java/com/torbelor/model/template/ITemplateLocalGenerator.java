package com.torbelor.model.template;

import android.graphics.Bitmap;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.template.model.Template;

import java.io.File;

import rx.Observable;

/**
 * Renders a template on the device: the template media file is the background, and the item
 * bitmaps are drawn over it in item order. Emits the finished file.
 */
public interface ITemplateLocalGenerator {
    Observable<JalvitiaFile> generate(Template template, File file, Bitmap... bitmaps);
}
