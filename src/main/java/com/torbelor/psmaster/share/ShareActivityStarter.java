/*
 * Moves ShareActivity's path and optional url arguments through intents and saved state, using a
 * separate key for each. The three-argument getIntent, start and startWithFlags set both extras.
 * The two-argument overloads set only path, so url stays absent. save writes both fields, and fill
 * reads each key on its own, preferring saved state over the intent.
 */
package com.torbelor.psmaster.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ShareActivityStarter {

    public static void fill(ShareActivity target, Bundle state) {
        Intent intent = target.getIntent();
        if (state != null && state.containsKey("com.torbelor.psmaster.share.pathStarterKey")) {
            target.path = state.getString("com.torbelor.psmaster.share.pathStarterKey");
        } else if (intent.hasExtra("com.torbelor.psmaster.share.pathStarterKey")) {
            target.path = intent.getStringExtra("com.torbelor.psmaster.share.pathStarterKey");
        }

        // Checked apart from path, so one key can come from saved state while the other comes from
        // the intent. A key missing from both leaves its field untouched.
        if (state != null && state.containsKey("com.torbelor.psmaster.share.urlStarterKey")) {
            target.url = state.getString("com.torbelor.psmaster.share.urlStarterKey");
        } else if (intent.hasExtra("com.torbelor.psmaster.share.urlStarterKey")) {
            target.url = intent.getStringExtra("com.torbelor.psmaster.share.urlStarterKey");
        }

    }

    public static Intent getIntent(Context context, String path, String url) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("com.torbelor.psmaster.share.pathStarterKey", path);
        // A null url is still stored as an extra, so hasExtra returns true and fill sets url to
        // null.
        intent.putExtra("com.torbelor.psmaster.share.urlStarterKey", url);
        return intent;
    }

    public static void save(ShareActivity target, Bundle state) {
        state.putString("com.torbelor.psmaster.share.pathStarterKey", target.path);
        state.putString("com.torbelor.psmaster.share.urlStarterKey", target.url);
    }

    public static void start(Context context, String path, String url) {
        context.startActivity(getIntent(context, path, url));
    }

    public static void startWithFlags(Context context, String path, String url, int flags) {
        Intent intent = getIntent(context, path, url);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void start(Context context, String path) {
        context.startActivity(getIntent(context, path));
    }

    /**
     * Omits the url extra entirely, so fill leaves url at its default null.
     */
    public static Intent getIntent(Context context, String path) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("com.torbelor.psmaster.share.pathStarterKey", path);
        return intent;
    }

    public static void startWithFlags(Context context, String path, int flags) {
        Intent intent = getIntent(context, path);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

}
