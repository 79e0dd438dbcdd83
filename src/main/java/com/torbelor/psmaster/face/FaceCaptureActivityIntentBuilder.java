/*
 * Fluent builder for the FaceCaptureActivity intent. The image file is required in the
 * constructor, while the next intent, title and history flag are optional setters that return this
 * for chaining. createIntent writes all four under fixed keys, and populateExtras reads the same
 * keys back into the activity's fields.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.imagepicker.INextIntent;

import java.io.File;

public final class FaceCaptureActivityIntentBuilder {
    /**
     * The optional values stay null unless a setter is called. createIntent still writes their
     * keys, with null values.
     */
    private INextIntent nextIntent;
    private Integer title;
    private Boolean saveCaptureToFaceHistory;
    private final File imageFile;

    public FaceCaptureActivityIntentBuilder(File imageFile) {
        this.imageFile = imageFile;
    }

    public FaceCaptureActivityIntentBuilder setNextIntent(INextIntent nextIntent) {
        this.nextIntent = nextIntent;
        return this;
    }

    public FaceCaptureActivityIntentBuilder setTitle(Integer title) {
        this.title = title;
        return this;
    }

    public FaceCaptureActivityIntentBuilder setSaveCaptureToFaceHistory(Boolean saveCaptureToFaceHistory) {
        this.saveCaptureToFaceHistory = saveCaptureToFaceHistory;
        return this;
    }

    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, FaceCaptureActivity.class);
        intent.putExtra("imageFile", imageFile);
        intent.putExtra("nextIntent", nextIntent);
        intent.putExtra("title", title);
        intent.putExtra("saveCaptureToFaceHistory", saveCaptureToFaceHistory);
        return intent;
    }

    /**
     * Because createIntent writes every key, values left unset arrive as present keys that hold
     * null, so they read as null just as in the missing-key branches. For example, without
     * setTitle, activity.title ends up null.
     */
    public static void populateExtras(Intent intent, FaceCaptureActivity activity) {
        Bundle extras = intent.getExtras();
        if(extras.containsKey("imageFile")) {
            activity.imageFile = (File) extras.get("imageFile");
        } else {
            activity.imageFile = null;
        }
        if(extras.containsKey("nextIntent")) {
            activity.nextIntent = (INextIntent) extras.get("nextIntent");
        } else {
            activity.nextIntent = null;
        }
        if(extras.containsKey("title")) {
            activity.title = (Integer) extras.get("title");
        } else {
            activity.title = null;
        }
        if(extras.containsKey("saveCaptureToFaceHistory")) {
            activity.saveCaptureToFaceHistory = (Boolean) extras.get("saveCaptureToFaceHistory");
        } else {
            activity.saveCaptureToFaceHistory = null;
        }
    }
}
