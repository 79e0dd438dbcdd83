/*
 * Adds a fragment to the given container through a single fragment transaction.
 */
package com.torbelor.psmaster.doutu;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class ActivityUtils {
    public static void addFragment(@NonNull FragmentManager fragmentManager,
                                   @NonNull Fragment fragment,
                                   int frameLayoutId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameLayoutId, fragment);
        // commit schedules the transaction, so the fragment is attached on a later pass rather
        // than before this method returns.
        transaction.commit();
    }
}
