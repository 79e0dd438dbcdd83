package com.torbelor.psmaster.doutu;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One shared background thread for small jobs such as database writes, run in posting order.
 */
public final class BackgroundThread {
    private static HandlerThread thread;
    private static Handler handler;

    private BackgroundThread() {
    }

    private static synchronized Handler getHandler() {
        if (handler == null) {
            thread = new HandlerThread("BackgroundThread");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void post(Runnable runnable) {
        getHandler().post(runnable);
    }
}
