/*
 * Writes the initial text under the "text" key when opening EditTextActivity, and reads it back
 * into the activity's text field, or null when the key is absent. createIntent and populateExtras
 * must use the same key.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class EditTextActivityIntentBuilder {
    private final String text;

    public EditTextActivityIntentBuilder(String text) {
        this.text = text;
    }

    public Intent createIntent(Context context) {
        Intent intent = new Intent(context, EditTextActivity.class);
        intent.putExtra("text", text);
        return intent;
    }

    /**
     * getExtras returns null for an intent without extras, so this expects the intent made by
     * createIntent.
     */
    public static void populateExtras(Intent intent, EditTextActivity activity) {
        Bundle extras = intent.getExtras();
        if(extras.containsKey("text")) {
            activity.text = (String) extras.get("text");
        } else {
            activity.text = null;
        }
    }
}
