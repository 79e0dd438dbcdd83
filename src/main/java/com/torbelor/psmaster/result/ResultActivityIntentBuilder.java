/*
 * Moves the result file into and out of an Intent for ResultActivity. createIntent stores it under
 * the resultFile key, and injectExtras reads that same key back into the activity's field.
 */
package com.torbelor.psmaster.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.file.JalvitiaFile;

public final class ResultActivityIntentBuilder {
    private final com.torbelor.model.file.JalvitiaFile file;

    public ResultActivityIntentBuilder(com.torbelor.model.file.JalvitiaFile file) {
        this.file = file;
    }

    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, ResultActivity.class);

        intent.putExtra("resultFile", file);

        return intent;
    }

    public static void injectExtras(Intent intent, ResultActivity target) {
        Bundle extras = intent.getExtras();
        // A missing key sets the field to null rather than leaving any earlier value in place.
        if (extras.containsKey("resultFile")) {
            target.file = (com.torbelor.model.file.JalvitiaFile) extras.get("resultFile");
        } else {
            target.file = null;
        }
    }
}
