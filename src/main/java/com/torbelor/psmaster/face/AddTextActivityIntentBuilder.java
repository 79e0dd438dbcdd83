/*
 * Builds the intent that opens AddTextActivity with originFile and template extras, and copies
 * those extras back into the activity's fields on the receiving side. The key strings written in
 * createIntent must match the ones read in populateExtras.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torbelor.model.file.JalvitiaFile;
import com.torbelor.model.template.model.Template;

public final class AddTextActivityIntentBuilder {
    private final JalvitiaFile file;
    private final Template template;

    public AddTextActivityIntentBuilder(JalvitiaFile file, Template template) {
        this.file = file;
        this.template = template;
    }

    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, AddTextActivity.class);
        intent.putExtra("originFile", file);
        intent.putExtra("template", template);
        return intent;
    }

    /**
     * A missing key sets the field to null, so no earlier value survives. Intent.getExtras returns
     * null for an intent with no extras at all, so the intent must carry extras.
     */
    public static void populateExtras(Intent intent, AddTextActivity activity) {
        Bundle extras = intent.getExtras();
        if(extras.containsKey("originFile")) {
            activity.originFile = (JalvitiaFile) extras.get("originFile");
        } else {
            activity.originFile = null;
        }

        if(extras.containsKey("template")) {
            activity.template = (Template) extras.get("template");
        } else {
            activity.template = null;
        }
    }
}
