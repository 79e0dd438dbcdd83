/*
 * Carries PBBSImageDetailActivity's arguments under fixed keys. getIntent puts the beforeImages
 * and afterImages arrays and the start index into extras, start and startWithFlags launch that
 * intent, fill copies the values back into the activity's fields, and save writes the current
 * fields into a state bundle. fill prefers the saved bundle over the intent, so saved values
 * replace those the activity was started with once save has run.
 */
package com.torbelor.psmaster.pbbs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PBBSImageDetailActivityStarter {
    private static final String AFTER_IMAGES_ARG = "com.torbelor.psmaster.pbbs.afterImagesStarterKey";
    private static final String BEFORE_IMAGES_ARG = "com.torbelor.psmaster.pbbs.beforeImagesStarterKey";
    private static final String INDEX_ARG = "com.torbelor.psmaster.pbbs.indexStarterKey";

    /**
     * Each field comes from the saved state when the key is there, otherwise from the intent; with
     * neither, the field keeps its current value, null for the arrays and 0 for index on a new
     * activity.
     */
    public static void fill(PBBSImageDetailActivity target, Bundle savedInstanceState) {
        Intent intent = target.getIntent();
        if (savedInstanceState != null && savedInstanceState.containsKey(BEFORE_IMAGES_ARG)) {
            target.beforeImages = savedInstanceState.getStringArray(BEFORE_IMAGES_ARG);
        } else if (intent.hasExtra(BEFORE_IMAGES_ARG)) {
            target.beforeImages = intent.getStringArrayExtra(BEFORE_IMAGES_ARG);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(AFTER_IMAGES_ARG)) {
            target.afterImages = savedInstanceState.getStringArray(AFTER_IMAGES_ARG);
        } else if (intent.hasExtra(AFTER_IMAGES_ARG)) {
            target.afterImages = intent.getStringArrayExtra(AFTER_IMAGES_ARG);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(INDEX_ARG)) {
            target.index = savedInstanceState.getInt(INDEX_ARG);
        } else if (intent.hasExtra(INDEX_ARG)) {
            // Because hasExtra was checked first, the 0 default only applies if the extra exists
            // under a type other than int.
            target.index = intent.getIntExtra(INDEX_ARG, (int) 0);
        }
    }

    public static Intent getIntent(Context context, String[] beforeImages, String[] afterImages, int index) {
        Intent intent = new Intent(context, PBBSImageDetailActivity.class);
        // Stored as String[] extras, matching the getStringArrayExtra calls in fill; another array
        // type under these keys would not be read back.
        intent.putExtra(BEFORE_IMAGES_ARG, beforeImages);
        intent.putExtra(AFTER_IMAGES_ARG, afterImages);
        intent.putExtra(INDEX_ARG, index);
        return intent;
    }

    /**
     * Writes all three keys every time, so once save has run, fill takes every value from the
     * bundle and none from the intent.
     */
    public static void save(PBBSImageDetailActivity target, Bundle savedInstanceState) {
        savedInstanceState.putStringArray(BEFORE_IMAGES_ARG, target.beforeImages);
        savedInstanceState.putStringArray(AFTER_IMAGES_ARG, target.afterImages);
        savedInstanceState.putInt(INDEX_ARG, target.index);
    }

    public static void start(Context context, String[] beforeImages, String[] afterImages, int index) {
        context.startActivity(getIntent(context, beforeImages, afterImages, index));
    }

    /**
     * addFlags adds to the intent's flags rather than replacing them; getIntent itself sets none.
     */
    public static void startWithFlags(Context context, String[] beforeImages, String[] afterImages, int index, int flags) {
        Intent intent = getIntent(context, beforeImages, afterImages, index);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
