/*
 * Counts showings of the template screen ad in private SharedPreferences, while canShowAd answers
 * false whatever the count.
 */
package com.torbelor.psmaster.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class TemplateScreenAdManager {
    private final Context context;

    public TemplateScreenAdManager(Context context) {
        this.context = context;
    }

    public void incrementShowTimes() {
        SharedPreferences shareAdPreference = context.getSharedPreferences("TemplateScreenAd", Context.MODE_PRIVATE);
        int times = shareAdPreference.getInt("times", 0);
        // Reads the stored count (0 when absent) and writes it back plus one; apply saves
        // asynchronously.
        shareAdPreference.edit().putInt("times", times + 1).apply();
    }

    public boolean canShowAd() {
        return false;
    }
}
