/*
 * Watches activity lifecycles through one static callback object, and only onActivityDestroyed
 * acts: it walks the destroyed window's view tree and destroys banner and native express ad views.
 * init and release are synchronized on the class and check the field, so any sequence of calls
 * leaves at most one registration.
 */
package com.torbelor.psmaster.ad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.nativ.NativeExpressADView;

/**
 * 应用级的广告管理：应用启动时 init，结束时 release。
 * 在此期间，页面销毁时它窗口里还留着的广告 View（横幅广告、原生模板广告）一并销毁，广告不会比它所在的页面活得更久。
 */
public class AdManager {
    /**
     * Non-null exactly while the callbacks are registered; read and written only inside the
     * synchronized methods.
     */
    private static Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    /**
     * A second call before release keeps the callbacks already registered.
     */
    public static synchronized void init(Application application) {
        // Keeps a repeated init from registering a second callback object.
        if (lifecycleCallbacks != null) {
            return;
        }

        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // peekDecorView may return null if the activity never built its decor; destroyAds
                // then does nothing.
                if (activity.getWindow() != null) {
                    destroyAds(activity.getWindow().peekDecorView());
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        };
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    /**
     * Expects the Application passed to init. A call without an earlier init does nothing, and
     * init may register again afterwards.
     */
    public static synchronized void release(Application application) {
        if (lifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }

    /**
     * Destroys every ad view in the tree under view; a null view has none.
     */
    static void destroyAds(View view) {
        // An ad view is destroyed without visiting its children; other groups are searched
        // depth-first, child by child.
        if (view instanceof UnifiedBannerView) {
            ((UnifiedBannerView) view).destroy();
        } else if (view instanceof NativeExpressADView) {
            ((NativeExpressADView) view).destroy();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                destroyAds(group.getChildAt(i));
            }
        }
    }
}
