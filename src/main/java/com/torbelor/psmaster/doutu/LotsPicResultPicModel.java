/*
 * Holds one rendered result: its file, the id of its template, and the emotion made from it, which
 * stays null until toEmotion converts it and then serves as a cache.
 */
package com.torbelor.psmaster.doutu;

import java.io.File;

public class LotsPicResultPicModel {
    private Emotion emotion;
    private final File file;
    private final long templateId;

    public LotsPicResultPicModel(File file, long templateId) {
        this.file = file;
        this.templateId = templateId;
    }

    public Emotion getEmotion() {
        return emotion;
    }

    public File getFile() {
        return file;
    }

    public long getTemplateId() {
        return templateId;
    }

    public void setEmotion(Emotion emotion) {
        this.emotion = emotion;
    }
}
