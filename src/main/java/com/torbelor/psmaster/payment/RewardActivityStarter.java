/*
 * Carries RewardActivity's three arguments under fixed keys. getIntent puts templateId, avatarUrl
 * and userName into extras, start and startWithFlags launch that intent, fill copies the values
 * back into the activity's fields, and save writes the current fields into a state bundle. fill
 * checks the saved bundle before the intent, so after a save the saved values replace those the
 * activity was started with.
 */
package com.torbelor.psmaster.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class RewardActivityStarter {
    /**
     * The same keys serve both the intent extras and the saved-state bundle, which is what lets
     * fill read either source the same way.
     */
    private static final String AVATAR_URL_ARG = "com.torbelor.psmaster.payment.avatarStarterKey";
    private static final String NAME_ARG = "com.torbelor.psmaster.payment.nameStarterKey";
    private static final String TEMPLATE_ID_ARG = "com.torbelor.psmaster.payment.templateIdStarterKey";

    /**
     * Each field is taken from the saved state when the key is there, otherwise from the intent;
     * with neither, the field keeps its current value, which on a new activity is 0 or null.
     */
    public static void fill(RewardActivity target, Bundle savedInstanceState) {
        Intent intent = target.getIntent();
        if (savedInstanceState != null && savedInstanceState.containsKey(TEMPLATE_ID_ARG)) {
            target.templateId = savedInstanceState.getInt(TEMPLATE_ID_ARG);
        } else if (intent.hasExtra(TEMPLATE_ID_ARG)) {
            // Because hasExtra was checked first, the 0 default only applies if the extra exists
            // under a type other than int.
            target.templateId = intent.getIntExtra(TEMPLATE_ID_ARG, (int) 0);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(AVATAR_URL_ARG)) {
            target.avatarUrl = savedInstanceState.getString(AVATAR_URL_ARG);
        } else if (intent.hasExtra(AVATAR_URL_ARG)) {
            target.avatarUrl = intent.getStringExtra(AVATAR_URL_ARG);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(NAME_ARG)) {
            target.userName = savedInstanceState.getString(NAME_ARG);
        } else if (intent.hasExtra(NAME_ARG)) {
            target.userName = intent.getStringExtra(NAME_ARG);
        }
    }

    public static Intent getIntent(Context context, int templateId, String avatarUrl, String userName) {
        Intent intent = new Intent(context, RewardActivity.class);
        intent.putExtra(TEMPLATE_ID_ARG, templateId);
        intent.putExtra(AVATAR_URL_ARG, avatarUrl);
        intent.putExtra(NAME_ARG, userName);
        return intent;
    }

    /**
     * Writes all three keys every time, so once save has run, fill takes every value from the
     * bundle and none from the intent.
     */
    public static void save(RewardActivity target, Bundle savedInstanceState) {
        savedInstanceState.putInt(TEMPLATE_ID_ARG, target.templateId);
        savedInstanceState.putString(AVATAR_URL_ARG, target.avatarUrl);
        savedInstanceState.putString(NAME_ARG, target.userName);
    }

    public static void start(Context context, int templateId, String avatarUrl, String userName) {
        context.startActivity(getIntent(context, templateId, avatarUrl, userName));
    }

    /**
     * addFlags adds to the intent's flags rather than replacing them; getIntent itself sets none.
     */
    public static void startWithFlags(Context context, int templateId, String avatarUrl, String userName, int flags) {
        Intent intent = getIntent(context, templateId, avatarUrl, userName);
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
