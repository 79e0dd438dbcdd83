/*
 * Carries the file argument into and out of ChooseMusicActivity under one bundle key. getIntent,
 * start and startWithFlags put the file in as a serializable extra. save writes it into the
 * instance state, and fill reads it back, preferring saved state over the intent.
 */
package com.torbelor.psmaster.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;

public final class ChooseMusicActivityStarter {

    public static void fill(ChooseMusicActivity target, Bundle state) {
        Intent intent = target.getIntent();
        // Saved state is checked first so a recreated activity keeps its value. If neither bundle
        // has the key, file is left unchanged.
        if (state != null && state.containsKey("com.torbelor.psmaster.share.fileStarterKey")) {
            target.file = (File)state.getSerializable("com.torbelor.psmaster.share.fileStarterKey");
        } else if (intent.hasExtra("com.torbelor.psmaster.share.fileStarterKey")) {
            target.file = (File)intent.getSerializableExtra("com.torbelor.psmaster.share.fileStarterKey");
        }
    }

    public static Intent getIntent(Context context, File file) {
        Intent intent = new Intent(context, ChooseMusicActivity.class);
        intent.putExtra("com.torbelor.psmaster.share.fileStarterKey", file);
        return intent;
    }

    public static void save(ChooseMusicActivity target, Bundle state) {
        state.putSerializable("com.torbelor.psmaster.share.fileStarterKey", target.file);
    }

    public static void start(Context context, File file) {
        context.startActivity(getIntent(context, file));
    }

    public static void startWithFlags(Context context, File file, int flags) {
        Intent intent = getIntent(context, file);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

}
