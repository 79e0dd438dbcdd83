/*
 * Launch and state helper for TemplateCenterActivity that carries its optional tabId under one
 * fixed key. getIntent and the start methods put the id into the launch intent, save copies it
 * into a saved-state bundle, and fill reads it back into the activity, preferring saved state.
 */
package com.torbelor.psmaster.face;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class TemplateCenterActivityStarter {

    /**
     * Fill fields with extras from bundle parameters
     */
    public static void fill(final TemplateCenterActivity target, final Bundle state) {
        Intent intent = target.getIntent();
        boolean restoring = state != null;

        // Saved state wins over the launch intent; if neither holds the key, tabId keeps its
        // current value.
        if (restoring && state.containsKey("com.torbelor.psmaster.face.tabIdStarterKey")) {
            target.tabId = (Integer) state.getSerializable("com.torbelor.psmaster.face.tabIdStarterKey");
        } else if (intent.hasExtra("com.torbelor.psmaster.face.tabIdStarterKey")) {
            target.tabId = (Integer) intent.getSerializableExtra("com.torbelor.psmaster.face.tabIdStarterKey");
        }
    }
    
    public static Intent getIntent(Context context, Integer tabId) {
        Intent intent = new Intent(context, TemplateCenterActivity.class);
        intent.putExtra("com.torbelor.psmaster.face.tabIdStarterKey", tabId);
        return intent;
    }

    /**
     * Save all the fields to bundle
     */
    public static void save(final TemplateCenterActivity target, final Bundle state) {
        final Bundle bundle = state;
        // A null tabId is stored as well, so a later fill from this bundle sets tabId back to
        // null.
        bundle.putSerializable("com.torbelor.psmaster.face.tabIdStarterKey", target.tabId);
    }

    public static void start(Context context, Integer tabId) {
        context.startActivity(getIntent(context, tabId));
    }

    public static void start(Context context) {
        Intent intent = getIntent(context);
        context.startActivity(intent);
    }
    
    public static void startWithFlags(Context context, Integer tabId, int flags) {
        Intent intent = getIntent(context, tabId);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void startWithFlags(Context context, int flags) {
        Intent intent = getIntent(context);
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    /**
     * This overload adds no extra, so fill leaves tabId unset and the activity adds its fragment
     * without a tab id.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, TemplateCenterActivity.class);
        return intent;
    }
}
